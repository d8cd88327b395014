/*
 * Forwards each edit of the search text to FragmentVideo.filter, so the grid narrows as the user
 * types.
 */
package com.lorvinia.englishvideo.fragment;

import android.support.v7.widget.SearchView;
import android.util.Log;

import java.util.Locale;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final FragmentVideo video;

    SearchQueryListener(FragmentVideo video) {
        this.video = video;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks the submit as handled, so pressing search adds nothing beyond the
        // live filtering.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        s = s.toLowerCase(Locale.getDefault());
        Log.d("kiemtra", s);
        video.filter(s);
        return false;
    }

}
