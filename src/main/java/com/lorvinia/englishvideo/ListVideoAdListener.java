/*
 * Keeps the list screen's ad view shown only after an ad loads, and hides it when loading fails;
 * the other ad callbacks do nothing.
 */
package com.lorvinia.englishvideo;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ListVideoAdListener extends AdListener {
    final ListVideoActivity activity;

    ListVideoAdListener(ListVideoActivity listVideoActivity) {
        activity = listVideoActivity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is ignored, so every kind of failure hides the view the same way.
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }
}
