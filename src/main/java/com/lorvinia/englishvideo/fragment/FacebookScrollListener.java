/*
 * Enables pull-to-refresh only while the Facebook WebView is scrolled to its very top, so dragging
 * down lower on the page scrolls the page instead of reloading it.
 */
package com.lorvinia.englishvideo.fragment;

import android.view.ViewTreeObserver;

class FacebookScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final FragmentFacebook facebook;

    FacebookScrollListener(FragmentFacebook facebook) {
        this.facebook = facebook;
    }

    @Override
    public void onScrollChanged() {
        if (facebook.webView.getScrollY() == 0)
            facebook.swipeRefreshLayout.setEnabled(true);
        else
            facebook.swipeRefreshLayout.setEnabled(false);
    }
}
