/*
 * Makes a clicked view act like the system back key by forwarding the click to the list activity's
 * onBackPressed.
 */
package com.lorvinia.englishvideo;

import android.view.View;

class ListVideoBackListener implements View.OnClickListener {
    final ListVideoActivity activity;

    ListVideoBackListener(ListVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
