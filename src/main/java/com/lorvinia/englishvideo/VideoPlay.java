/*
 * Plays one YouTube video whose id and title arrive as intent extras. onCreate shows the title,
 * wires the share button and starts player initialization with this activity as listener. The
 * player then reports success, where the video is loaded, or failure, where an error is shown.
 * Leaving the screen takes two back presses within two seconds.
 */
package com.lorvinia.englishvideo;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.lorvinia.englishvideo.data.VideoItem;

public class VideoPlay extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
	private YouTubePlayerView playerView;
    String videoId;
    String title;
    ImageView shareButton;
    CheckBox likeCheckBox;
    /**
     * Static, so the last press time is shared by every instance of this screen for the life of
     * the process.
     */
    private static long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at time t shows the toast and records t; a press at t+1500 ms passes
        // the check and closes the screen, while one at t+2500 shows the toast again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Press back once again exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplay);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        shareButton = (ImageView) findViewById(R.id.btnShare);
        likeCheckBox = (CheckBox) findViewById(R.id.cbLike);
        Bundle bundle = getIntent().getExtras();
        // These keys must match the extras VideoClickListener puts; if the intent has no extras,
        // bundle is null and this line throws.
        videoId = bundle.getString("videoid");
        title = bundle.getString("title");
        txtTitle.setText(title);
        playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        VideoItem item = new VideoItem();
        item.setVideoId(videoId);
        item.setTitle(title);
        
        // Listner
        shareButton.setOnClickListener(new VideoShareListener(this));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player already holds its previous video and position, so the video is loaded
        // only on a fresh start.
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
    }
}
