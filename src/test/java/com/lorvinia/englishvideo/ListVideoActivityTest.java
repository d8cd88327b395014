/*
 * Drives ListVideoActivity under Robolectric against a local YoutubeDataServer that answers from a
 * TSV file. The youtube.api system property points the app at that server for each test and is
 * cleared afterwards. Each test opens a category by intent through open and waits with waitUntil
 * until the asynchronous fetches settle. It then reads the rows, toasts, the favorite button's
 * icon or the started intents. MainActivityTest reuses waitUntil as well.
 */
package com.lorvinia.englishvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorvinia.englishvideo.fragment.FragmentFavorite;
import com.lorvinia.englishvideo.stubs.YoutubeDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ListVideoActivityTest {
    YoutubeDataServer server;

    @Before
    public void startServer() throws IOException {
        // The property is set before open builds any activity, so the activity's first fetches
        // already go to the local server.
        server = new YoutubeDataServer(Paths.get("stubs/server/youtube-data.tsv"));
        System.setProperty("youtube.api", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("youtube.api");
    }

    static ListVideoActivity open(int id) {
        // The extras use the keys a category card puts in its intent, with a made-up title of
        // Category plus the id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListVideoActivity.class)
                .putExtra("title", "Category " + id).putExtra("img", R.drawable.a16).putExtra("id", id);
        return Robolectric.buildActivity(ListVideoActivity.class, intent).setup().get();
    }

    /** Runs the main looper until done: the fetches answer on AsyncTask threads. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of a 20 ms sleep plus a looper drain, about 10 s in all. The
        // last assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The rows show at once; the details are in when the last fetch's progress dialog closes. */
    static RecyclerView shownList(ListVideoActivity activity) throws InterruptedException {
        waitUntil(() -> activity.recyclerView.getChildCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return activity.recyclerView;
    }

    static void assertRow(RecyclerView list, int position, String title, String duration, String views) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // The duration sits in txtthoigian, and the view count text carries the View: prefix, as
        // in View:1200.
        assertEquals(duration, ((TextView) row.findViewById(R.id.txtthoigian)).getText().toString());
        assertEquals(views, ((TextView) row.findViewById(R.id.txtViewCount)).getText().toString());
    }

    static int iconOf(ListVideoActivity activity) {
        return shadowOf(activity.floatButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playlistCategoryListsItsVideosWithDetails() throws InterruptedException {
        // The first card's id 0 opens playlist case 100.
        RecyclerView list = shownList(open(0));
        // 1:2:03 is a video over an hour long: hours and minutes are unpadded, and only the
        // seconds are padded to two digits.
        assertEquals(3, list.getAdapter().getItemCount());
        assertRow(list, 0, "At the restaurant", "4:13", "View:1200");
        assertRow(list, 1, "A long night", "1:2:03", "View:45");
        assertRow(list, 2, "Hello", "0:58", "View:7");

        // Case 2's playlist holds a deleted video, which the details leave out.
        list = shownList(open(2));
        // Row 2 still gets its details although the response lacks the deleted video, which shows
        // that details are matched by id, not by position.
        assertRow(list, 2, "Hello", "0:58", "View:7");
    }

    @Test
    public void unknownPlaylistShowsError() throws InterruptedException {
        ListVideoActivity activity = open(17);
        waitUntil(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        // The failed fetch leaves the list with no adapter at all, not with an empty one.
        assertEquals(null, activity.recyclerView.getAdapter());
    }

    @Test
    public void lessonCategoryListsItsTableWithDetails() throws InterruptedException {
        RecyclerView list = shownList(open(6));
        // Id 6 is a lesson category. Its single row still shows the 3:03 duration, so table rows
        // also get server details.
        assertEquals(1, list.getAdapter().getItemCount());
        assertRow(list, 0, "AtoZ lesson 1", "3:03", "View:400");
    }

    @Test
    public void lessonRowsShowWhileTheDetailsAreStillLoading() throws Exception {
        // A server that takes the details request and never answers, closed after 10 s at the latest.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Port 0 picks a free loopback port, and a backlog of 1 holds the single details request.
        // The connection is queued but never accepted, so the client waits for a reply that never
        // comes.
        System.setProperty("youtube.api", "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/");
        ScheduledExecutorService closer = Executors.newSingleThreadScheduledExecutor();
        closer.schedule(() -> { silent.close(); return null; }, 10, TimeUnit.SECONDS);
        ListVideoActivity activity = open(6);
        // Still being open here means the row below is checked while the details request is really
        // pending.
        assertFalse(silent.isClosed());
        waitUntil(() -> activity.recyclerView.getChildCount() > 0);
        View row = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("AtoZ lesson 1", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // Closing the listening socket drops the queued connection, so the details fetch fails and
        // the activity shows its Error toast.
        silent.close();
        closer.shutdownNow();
        waitUntil(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutAConnectionItWarnsAndStillLoads() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity check reports offline, as
        // Util.verificaConexao does for null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ListVideoActivity activity = open(6);
        assertTrue(ShadowToast.showedToast("No internet connection"));
        // The local server still answers, so the warning does not stop loading, and the one row
        // still arrives.
        assertEquals(1, shownList(activity).getAdapter().getItemCount());
    }

    @Test
    public void favoriteButtonTogglesAndTheFavoriteTabFollows() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment favorites = null;
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentFavorite) favorites = fragment;
        }
        RecyclerView grid = favorites.getView().findViewById(R.id.recyclerView_video);
        // Starting at zero relies on the favorites store being empty at the start of each test.
        assertEquals(0, grid.getAdapter().getItemCount());
        // Pausing and stopping MainActivity here lets the later restart and resume trigger the
        // tab's reload.
        main.pause().stop();

        ListVideoActivity activity = open(6);
        // The outlined heart means not a favorite; the filled one, set right after the click,
        // means stored.
        assertEquals(R.drawable.ic_favorite_border_white_24dp, iconOf(activity));
        activity.floatButton.performClick();
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_white_24dp, iconOf(activity));

        // The tab reloads on resume and its card opens the category.
        main.restart().resume();
        // Idling runs any reload that was posted during resume before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The card's intent carries the title and id taken from ListVideoActivity's own extras, so
        // the favorite stored both.
        assertEquals("Category 6", intent.getStringExtra("title"));
        assertEquals(6, intent.getIntExtra("id", -1));

        ListVideoActivity again = open(6);
        // A new activity reads the stored favorite, so the filled heart shows from the start.
        assertEquals(R.drawable.ic_favorite_white_24dp, iconOf(again));
        again.floatButton.performClick();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, iconOf(again));
    }

    @Test
    public void floatButtonHidesOnScrollDownAndShowsOnScrollUp() throws InterruptedException {
        ListVideoActivity activity = open(1);
        RecyclerView list = shownList(activity);
        // Scrolling 100 px down and then idling for a second lets the hide animation finish before
        // visibility is read.
        list.scrollBy(0, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(View.VISIBLE, activity.floatButton.getVisibility());
        list.scrollBy(0, -100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.floatButton.getVisibility());
    }

    @Test
    public void backKeyAndToolbarArrowFinishWithCollapsedBanner() {
        ListVideoActivity activity = open(6);
        shadowOf(Looper.getMainLooper()).idle();
        // AdView reports no fill on the main looper, and the activity answers by collapsing the
        // banner, which is why the looper is idled first.
        assertEquals(View.GONE, activity.adView.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        ListVideoActivity other = open(6);
        Toolbar toolbar = other.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(other.isFinishing());
    }

    @Test
    public void tappingAVideoNeedsTheYoutubeApp() throws InterruptedException {
        ListVideoActivity activity = open(0);
        View card = shownList(activity).findViewHolderForAdapterPosition(0).itemView;
        card.performClick();
        // With no YouTube package installed, the click only warns and starts nothing.
        assertEquals("You must install app Youtube", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Installing the package in the shadow PackageManager is enough for the same card's next
        // click to open VideoPlay.
        VideoPlayTest.installYoutube();
        card.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlay.class.getName(), intent.getComponent().getClassName());
        assertEquals("comedy01", intent.getStringExtra("videoid"));
        assertEquals("At the restaurant", intent.getStringExtra("title"));
    }
}
