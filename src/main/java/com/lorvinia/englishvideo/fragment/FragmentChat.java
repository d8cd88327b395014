/*
 * Supplies the chat screen's view by inflating its layout.
 */
package com.lorvinia.englishvideo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvinia.englishvideo.R;

public class FragmentChat extends Fragment implements View.OnClickListener{
    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself; passing true would attach it twice.
        return inflater.inflate(R.layout.layout_fragment_chat,container,false);
    }
}
