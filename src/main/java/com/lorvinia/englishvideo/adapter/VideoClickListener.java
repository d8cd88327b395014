/*
 * Opens VideoPlay for the tapped video after checking that the YouTube API service is available;
 * otherwise it only shows a toast and stays on the list.
 */
package com.lorvinia.englishvideo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.lorvinia.englishvideo.VideoPlay;

class VideoClickListener implements View.OnClickListener {
    final VideoAdapter videoAdapter;
    final int position;

    VideoClickListener(VideoAdapter videoAdapter, int position) {
        this.videoAdapter = videoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        YouTubeInitializationResult versionResult = YouTubeApiServiceUtil
                .isYouTubeApiServiceAvailable(videoAdapter.context);
        // Any result other than SUCCESS ends here, including the recoverable ones.
        if (!versionResult.equals(YouTubeInitializationResult.SUCCESS)) {
            Toast.makeText(videoAdapter.context, "You must install app Youtube", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(videoAdapter.context, VideoPlay.class);
            // The keys videoid and title must match what VideoPlay.onCreate reads.
            intent.putExtra("videoid", videoAdapter.videos.get(position).getVideoId());
            intent.putExtra("title", videoAdapter.videos.get(position).getTitle());
            videoAdapter.context.startActivity(intent);
        }
    }
}
