/*
 * Shows the main screen's ad view when an ad loads and hides it when loading fails, whatever the
 * error code; the other callbacks are empty.
 */
package com.lorvinia.englishvideo;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        // Visibility follows the latest load result, so a later failure hides the view again.
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }
}
