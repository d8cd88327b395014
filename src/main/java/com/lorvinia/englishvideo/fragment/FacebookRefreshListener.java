package com.lorvinia.englishvideo.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class FacebookRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentFacebook facebook;

    FacebookRefreshListener(FragmentFacebook facebook) {
        this.facebook = facebook;
    }

    @Override
    public void onRefresh() {
        // The Handler uses the calling thread's looper.
        Handler handler = new Handler();
        Runnable r = new RefreshStopper(this);
        // After 3000 ms (3 s) it stops the spinner and reloads the page.
        handler.postDelayed(r, 3000);
    }
}
