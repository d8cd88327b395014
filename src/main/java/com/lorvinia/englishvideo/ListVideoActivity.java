/*
 * Shows one lesson category as a scrolling list of videos, picked by the integer "id" extra of the
 * launching intent. It also shows a banner ad, shows an interstitial ad on back press, and has a
 * floating button that adds or removes the category as a favorite. onCreate wires the views, reads
 * the extras and passes the category to a LessonLoader, either as a playlist id or as a lesson
 * name. Videos handed to onVideosLoaded are bound to the RecyclerView at once, and then a details
 * request updates the same list through its adapter. The banner is paused, resumed and destroyed
 * along with the activity.
 */
package com.lorvinia.englishvideo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lorvinia.englishvideo.adapter.VideoAdapter;
import com.lorvinia.englishvideo.presenter.LessonLoader;
import com.lorvinia.englishvideo.chat.util.Util;
import com.lorvinia.englishvideo.data.VideoItem;
import com.lorvinia.englishvideo.data.YoutubeUtils;

import java.util.List;

public class ListVideoActivity extends AppCompatActivity implements View.OnClickListener, VideoLoadCallback {
    RecyclerView recyclerView;
    LessonLoader videoLoader;
    FloatingActionButton floatButton;
    /**
     * The title, image and id come from the intent extras, and all three are copied into the
     * favorite entry built in onClick.
     */
    String videoTitle;
    int image;
    /**
     * Category selector read from the "id" extra. A missing or zero value becomes 100 in onCreate,
     * and the id picks both the source to load and the favorite entry to toggle.
     */
    int videoId;
    AdView adView;
    /**
     * Created and set loading by showAd from onCreate; showInterstitial reads it, so showAd must
     * run first.
     */
    private InterstitialAd interstitialAd;
    final int requestCode = 112;

    /**
     * Picks a drawable lookup by platform level: above API 21 it goes through ContextCompat, and
     * API 21 and below use the older Resources call.
     */
    private Drawable loadIcon(int id) {
        if (Build.VERSION.SDK_INT > 21) {
            return ContextCompat.getDrawable(this, id);
        } else {
            return getResources().getDrawable(id);
        }
    }
    /**
     * Only starts loading the interstitial with the unit id from resources. It is displayed later,
     * on back press, if loading has finished by then.
     */
    private void showAd(){
        Log.d("TAG", "showAd");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    private void showInterstitial() {
        // An ad that is still loading or failed to load is not shown, and back navigation goes
        // ahead without it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // Converts a duration with H, M and S parts (after a two-character prefix) into milliseconds
    public long parseDuration(String duration) {
        // Drops the first two characters; for "PT1H2M3S" this leaves "1H2M3S".
        String s = duration.substring(2);
        // Units are tried in this order because each match cuts its number and letter off the
        // front of s. A unit that is absent is skipped, so "PT5M" yields 300000.
        Object[][] patterns = {{"H", 3600}, {"M", 60}, {"S", 1}};
        long total = 0;
        for (int i = 0; i < patterns.length; i++) {
            int next = s.indexOf((String) patterns[i][0]);
            if (next != -1) {
                String num = s.substring(0, next);
                int value = Integer.parseInt(num);
                total += value * (Integer) patterns[i][1] * 1000;
                // Trace for "1H2M3S": 1 hour adds 3600000 and leaves "2M3S", 2 minutes add 120000
                // and leave "3S", 3 seconds add 3000, and the method returns 3723000.
                s = s.substring(num.length() + 1);
            }

        }
        return total;
    }

    /**
     * Builds H:M:SS from milliseconds. The hour part is left out when it is zero, and only seconds
     * get padding: 3723000 gives "1:2:03" and 65000 gives "1:05".
     */
    public String formatDuration(long duration) {
        String s = "";
        int hours = (int) (duration / (60 * 60 * 1000));
        if (hours > 0)
            s += hours + ":";
        // Minutes are taken within the hour, so 3723000 % 3600000 = 123000, and 123000 / 60000 =
        // 2.
        int minute = (int) ((duration % (60 * 60 * 1000)) / (60 * 1000));
        s += minute + ":";
        // Seconds are the remainder within the minute: 123000 % 60000 = 3000, giving 3, which is
        // padded to "03".
        int second = (int) ((duration % (60 * 60 * 1000) % (60 * 1000)) / 1000);
        if (second < 10)
            s += "0" + second;
        else
            s += "" + second;
        return s;
    }

    @Override
    public void onVideosLoaded(List<VideoItem> videoItems) {
        // Joins the ids with commas and no trailing comma, for example "a,b,c". An empty list
        // gives an empty string.
        String videoIds = "";
        for (int i = 0; i < videoItems.size(); i++) {
            videoIds += videoItems.get(i).getVideoId();
            if (i != videoItems.size() - 1)
                videoIds += ",";
        }
        YoutubeUtils util = new YoutubeUtils();
        // The list is bound before the details are fetched, so titles show while the details are
        // still loading.
        VideoAdapter adapter = new VideoAdapter(this, videoItems);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The details fill in each video's duration and view count when they arrive.
        util.fetchVideoDetails(this, videoIds, videoItems, adapter);
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only if it has finished loading, then lets the default back
        // handling close the activity.
        showInterstitial();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the floating button is handled; taps on other views do nothing.
        switch (view.getId()) {
            case R.id.floatbtn:
                Log.d("devid", videoId + "");
                // The favorite entry is built from the intent extras, not from a list row, so it
                // stands for the whole category.
                VideoItem item = new VideoItem();
                item.setId(videoId);
                item.setTitle(videoTitle);
                item.setThumbnail(image);
                // A false result is taken to mean the entry is already stored, so the same tap
                // then removes it. The button therefore toggles, and its icon changes only when a
                // call reports success.
                boolean isAdd = videoLoader.addFavorite(ListVideoActivity.this, item);
                if (isAdd) {
                    Toast.makeText(this, "Added to Favorite", Toast.LENGTH_SHORT).show();
                    floatButton.setImageDrawable(loadIcon(R.drawable.ic_favorite_white_24dp));
                } else {
                    boolean isRemove = videoLoader.removeFavorite(this, videoId);
                    if (isRemove) {
                        Toast.makeText(this, "Removed from Favorite", Toast.LENGTH_SHORT).show();
                        floatButton.setImageDrawable(loadIcon(R.drawable.ic_favorite_border_white_24dp));
                    }
                }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_video);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        // The loader is given this activity, which implements VideoLoadCallback.
        videoLoader = new LessonLoader(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_video);
        floatButton = (FloatingActionButton) findViewById(R.id.floatbtn);
        adView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner starts loading as soon as the view is found, before the extras are read.
        adView.setAdListener(new ListVideoAdListener(this));

        // Starts loading the interstitial early so it may be ready by the time back is pressed.
        showAd();
        Intent intent = getIntent();
        videoTitle = intent.getStringExtra("title");
        // Extras missing from the intent default to 0.
        image = intent.getIntExtra("img", 0);
        videoId = intent.getIntExtra("id", 0);
        // A missing or zero id falls back to 100, which has its own playlist case below.
        if(videoId == 0)
            videoId = 100;
        // Without a connection the user is only warned; the loading below still runs.
        if (!Util.verificaConexao(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
        toolbar.setTitle(videoTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ListVideoBackListener(this));
        recyclerView.addOnScrollListener(new ListVideoScrollListener(this));
        floatButton.setOnClickListener(this);
        // The filled icon is set only when the category is already a favorite; otherwise the
        // layout's own icon stays.
        if(videoLoader.isFavorite(this, videoId)) {
            floatButton.setImageDrawable(loadIcon(R.drawable.ic_favorite_white_24dp));
        }
        // Ids 1, 2, 17 to 32 and 100 load a playlist by id, using this activity and the list view.
        // Ids 3 to 16 load a named lesson with the application context. Any other id loads
        // nothing, and the list stays empty.
        switch (videoId){
            case 1:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLLLBCC91v9d2p_jmtUmFXOfE6gHZtMSBD", recyclerView);
                break;
            case 2:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLLLBCC91v9d17HHQ7DaphoaDwWe9Z5Hk2", recyclerView);
                break;
            case 3:
                videoLoader.loadLesson(getApplicationContext(), "SevenRule");
                break;
            case 4:
                videoLoader.loadLesson(getApplicationContext(), "Ef_Presentation");
                break;
            case 5:
                videoLoader.loadLesson(getApplicationContext(), "ExtraEnglish");
                break;
            case 6:
                videoLoader.loadLesson(getApplicationContext(), "AtoZ");
                break;
            case 7:
                videoLoader.loadLesson(getApplicationContext(), "LearnEnglishSpeaking");
                break;
            case 8:
                videoLoader.loadLesson(getApplicationContext(), "EnglishConverstation");
                break;
            case 9:

                videoLoader.loadLesson(getApplicationContext(), "American");
                break;
            case 10:

                videoLoader.loadLesson(getApplicationContext(), "Pronunciation");
                break;
            case 11:
                videoLoader.loadLesson(getApplicationContext(), "misterduncan1");
                break;
            case 12:
                videoLoader.loadLesson(getApplicationContext(), "misterduncan2");
                break;
            case 13:
                videoLoader.loadLesson(getApplicationContext(), "misterduncan3");
                break;
            case 14:
                videoLoader.loadLesson(getApplicationContext(), "misterduncan4");
                break;
            case 15:
                videoLoader.loadLesson(getApplicationContext(), "newheadway");
                break;
            case 16:
                videoLoader.loadLesson(getApplicationContext(), "bussiness");
                break;
            case 17:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLOGi5-fAu8bFuGOCX8Rl5vlS6afpFbRj5", recyclerView);
                break;
            case 18:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLLLBCC91v9d39YCeRk4Jud42HKCjiVAeB", recyclerView);
                break;
            case 19:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLLLBCC91v9d2GY92smi5KFVpQJIyQNVYg", recyclerView);
                break;
            case 20:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLDz_sKnTDNERQFJ7NBb472ub8zZ8xSq73", recyclerView);
                break;
            case 21:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLLLBCC91v9d1kLHbl-VCMQd3FDt4gFS5s", recyclerView);
                break;
            case 22:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLLLBCC91v9d035IqR4EQOZfz-aswHe7Iy", recyclerView);
                break;
            case 23:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLLLBCC91v9d1uXDufNs6XIJePJC1Sq37d", recyclerView);
                break;
            case 24:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLB3D0E0E30D6F6FFD", recyclerView);
                break;
            case 25:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLfQSN9FlyB6TT9yUCjC6QLTMphzLq2Ay0", recyclerView);
                break;
            case 26:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLCWtno5o-FOrgoG5gLp6exD0mdW10og9Y", recyclerView);
                break;
            case 27:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLMqrndo4fmK2uW8sjQPKn0HsL7Vi1P4nP", recyclerView);
                break;
            case 28:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLMqrndo4fmK33q31MJDYlJhVYNKNQO1ic", recyclerView);
                break;
            case 29:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLMqrndo4fmK2gyKg78cMGJLLpIy_aV7Aa", recyclerView);
                break;
            case 30:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLMqrndo4fmK0GlZCrQBnXhCxUVQPJmTEh", recyclerView);
                break;
            case 31:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLMqrndo4fmK0-WHVO-26hkIGC749eZAge", recyclerView);
                break;
            case 32:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLMqrndo4fmK2HC-RTIG4lU_WVE_iXrckA", recyclerView);
                break;
            case 100:
                videoLoader.loadPlaylist(ListVideoActivity.this, "PLLLBCC91v9d2RAoQLxmbzu11eFW-23HKS", recyclerView);
                break;
        }
    }



    @Override
    protected void onDestroy() {
        // The banner is released before the activity is torn down.
        adView.destroy();
        super.onDestroy();

    }
    @Override protected void onPause() {
        // The banner pauses and resumes along with the activity.
        adView.pause();
        super.onPause(); }
    @Override public void onResume() {
        adView.resume();
        super.onResume(); }


}
