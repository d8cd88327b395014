/*
 * Resets the search when its field loses focus by collapsing the menu item and clearing the query
 * without submitting it. The cleared text reaches SearchQueryListener as empty, so FragmentVideo
 * shows every item again.
 */
package com.lorvinia.englishvideo.fragment;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final FragmentVideo video;
    final MenuItem item;
    final SearchView searchView;

    SearchFocusListener(FragmentVideo video, MenuItem item, SearchView searchView) {
        this.video = video;
        this.item = item;
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            item.collapseActionView();
            searchView.setQuery("", false);
        }
    }
}
