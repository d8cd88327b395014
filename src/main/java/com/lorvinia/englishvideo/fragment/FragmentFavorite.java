/*
 * Shows a three-column grid of videos that arrive through the VideoLoadCallback interface. A
 * LessonLoader is built with this fragment as its callback. It is asked to load when the view is
 * created and again on each resume. onVideosLoaded then replaces the grid's adapter with one over
 * the list it was given.
 */
package com.lorvinia.englishvideo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvinia.englishvideo.R;
import com.lorvinia.englishvideo.VideoLoadCallback;
import com.lorvinia.englishvideo.adapter.CategoryAdapter;
import com.lorvinia.englishvideo.presenter.LessonLoader;
import com.lorvinia.englishvideo.data.VideoItem;

import java.util.List;

public class FragmentFavorite extends Fragment implements VideoLoadCallback {
    RecyclerView recyclerView;
    CategoryAdapter adapter;
    boolean viewCreated = false;

    LessonLoader presenter;

    @Override
    public void onVideosLoaded(List<VideoItem> videoItems) {
        Log.d("kiemtrasize", "" + videoItems.size());
        // A fresh adapter and layout manager are set on every delivery, so each result replaces
        // the previous grid entirely rather than updating it.
        adapter = new CategoryAdapter(getContext(), videoItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_fragment_video, container, false);
        setHasOptionsMenu(true);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_video);

        presenter = new LessonLoader(this);
        presenter.loadVideos(getContext());
        viewCreated = true;
        Log.d("checkresum", "oncreateView");
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("checkresum", "onResume1");
        // The flag keeps onResume from calling presenter before onCreateView has built it. Once
        // set it stays true, so the first resume after creation loads a second time.
        if (viewCreated) {
            presenter.loadVideos(getContext());
        }
    }
}
