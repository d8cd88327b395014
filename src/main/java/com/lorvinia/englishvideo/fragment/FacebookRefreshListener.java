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
        // The Handler uses the calling thread's looper. After 3000 ms (3 s) it stops the spinner
        // and reloads the page.
        new Handler().postDelayed(new RefreshStopper(this), 3000);
    }
}
