package com.lorvinia.englishvideo.fragment;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back's key-down steps through WebView history and is consumed only when there is a page to go
 * back to. Returning false lets the activity handle it.
 */
class WebBackKeyListener implements View.OnKeyListener {
    final FragmentFacebook facebook;

    WebBackKeyListener(FragmentFacebook facebook) {
        this.facebook = facebook;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && facebook.webView.canGoBack()) {
            facebook.webView.goBack();
            return true;
        }
        return false;
    }
}
