// Stand-in for the YouTube Android Player API (not served by any registry): the outcome of
// looking for the YouTube service.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    /**
     * Ignores requestCode; the real dialog offers to install or update YouTube.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube app is missing: install it to play videos.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
