/*
 * Shares the current video as plain text through the system chooser, reading the title and video
 * id fields that VideoPlay set in onCreate.
 */
package com.lorvinia.englishvideo;

import android.content.Intent;
import android.view.View;

class VideoShareListener implements View.OnClickListener {
    final VideoPlay videoPlay;

    VideoShareListener(VideoPlay videoPlay) {
        this.videoPlay = videoPlay;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, videoPlay.getString(R.string.app_name));
        // The text names the title, then a short YouTube link built from the video id, then the
        // store page link built from this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT,
                "I'm watching video " + videoPlay.title + " " + "https://youtu.be/" + videoPlay.videoId
                        + " on application "
                        + "https://play.google.com/store/apps/details?id=" + videoPlay.getPackageName());
        videoPlay.startActivity(Intent.createChooser(intent, videoPlay.getString(R.string.app_name)));
    }
}
