package com.lorvinia.englishvideo;

import android.support.v7.widget.RecyclerView;

class ListVideoScrollListener extends RecyclerView.OnScrollListener {
    final ListVideoActivity activity;

    ListVideoScrollListener(ListVideoActivity listVideoActivity) {
        activity = listVideoActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scrolling down (dy > 0) hides the button and scrolling up shows it. A dy of 0 leaves the
        // button unchanged.
        if (dy > 0) {
            activity.floatButton.hide();
        } else if (dy < 0) {
            activity.floatButton.show();
        }
    }
}
