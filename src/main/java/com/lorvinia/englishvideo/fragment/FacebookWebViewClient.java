/*
 * Ties the swipe spinner to WebView page loads and keeps navigation inside the view: a page start
 * shows the spinner, a finish hides it, and a load error shows a toast and swaps in a blank page.
 */
package com.lorvinia.englishvideo.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lorvinia.englishvideo.R;

public class FacebookWebViewClient extends WebViewClient {
    final FragmentFacebook facebook;
    public FacebookWebViewClient(FragmentFacebook facebook){
        this.facebook = facebook;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (facebook.swipeRefreshLayout.isRefreshing()) {
            facebook.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        facebook.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(facebook.getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        // Loading about:blank is itself a page load, so the spinner starts and stops once more.
        view.loadUrl("about:blank");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loading the link here keeps navigation in this WebView rather than
        // handing it to another app.
        return true;
    }
}
