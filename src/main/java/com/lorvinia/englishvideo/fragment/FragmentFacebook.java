/*
 * Hosts a Facebook page in a WebView with pull-to-refresh. onCreateView builds the views and then
 * passes this fragment to four helper listeners, which read its package-private webView and
 * swipeRefreshLayout fields. The WebView client drives the spinner from page loads, the scroll
 * listener allows a pull only at the top, the refresh listener reloads after a pull, and the key
 * listener steps back through history. The scroll listener is kept in a field so onDestroyView can
 * unregister it.
 */
package com.lorvinia.englishvideo.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvinia.englishvideo.R;

public class FragmentFacebook extends Fragment {

    WebView webView;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout swipeRefreshLayout = null;
    FacebookScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social, container, false);

        String socialURL=getResources().getString(R.string.facebook_url);

        webView = (WebView) view.findViewById(R.id.webview1);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        swipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);

        webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE makes every load and reload fetch from the network instead of the WebView
        // cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The client is set before loadUrl so the first load already drives the spinner.
        webView.setWebViewClient(new FacebookWebViewClient(this));
        webView.loadUrl(socialURL);

        webView.setOnKeyListener(new WebBackKeyListener(this));
        scrollListener = new FacebookScrollListener(this);
        webView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        swipeRefreshLayout.setOnRefreshListener(new FacebookRefreshListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        // The observer is the window's, so the listener is removed before the view goes.
        webView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }
}
