/*
 * Opens VideoPlay with a fixed video id and title, with or without a fake YouTube install. It
 * checks the player load, the error dialog, the share text and the double-press back exit.
 * ListVideoActivityTest also calls installYoutube, since it needs the same package present.
 */
package com.lorvinia.englishvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    static void installYoutube() {
        PackageInfo youtube = new PackageInfo();
        // Both the PackageInfo and its ApplicationInfo carry the YouTube package name before the
        // shadow PackageManager installs it.
        youtube.packageName = "com.google.android.youtube";
        youtube.applicationInfo = new ApplicationInfo();
        youtube.applicationInfo.packageName = youtube.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
    }

    static VideoPlay play(boolean youtubeInstalled) {
        // The install must come before the activity is built, because the service check happens
        // during setup.
        if (youtubeInstalled) installYoutube();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlay.class)
                .putExtra("videoid", "comedy01").putExtra("title", "At the restaurant");
        return Robolectric.buildActivity(VideoPlay.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndLoadsTheVideo() {
        VideoPlay activity = play(true);
        assertEquals("At the restaurant", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        // The first YouTubePlayer log line names the intent's video id, which shows that the
        // player was asked to load it.
        assertEquals("loadVideo comedy01", ShadowLog.getLogsForTag("YouTubePlayer").get(0).msg);
    }

    @Test
    public void withoutTheServiceTheErrorDialogShows() {
        play(false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No log entries means no load was tried once the service was missing.
        assertTrue(ShadowLog.getLogsForTag("YouTubePlayer").isEmpty());
    }

    @Test
    public void shareOpensAChooserWithTheVideoLink() {
        VideoPlay activity = play(true);
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text joins the title, a youtu.be link built from the video id, and the store page
        // for the app's own package.
        assertEquals("I'm watching video At the restaurant https://youtu.be/comedy01 on application "
                        + "https://play.google.com/store/apps/details?id=com.lorvinia.englishvideo",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTwoSeconds() throws InterruptedException {
        VideoPlay activity = play(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back once again exit", ShadowToast.getTextOfLatestToast());
        // The window is measured on the wall clock.
        Thread.sleep(2100);
        // After 2.1 s the 2 s window has passed, so this press counts as a first press again and
        // only warns.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // An immediate second press falls inside the window and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
