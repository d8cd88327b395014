/*
 * Exercises MainActivity as the app starts it. setupActivity plus a looper drain lets the pager's
 * first page build its grid before each test, and grid() reads that page's RecyclerView. The tests
 * cover the start screen, search filtering, card taps, and drawer navigation with the back key.
 */
package com.lorvinia.englishvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView grid() {
        // Relies on the pager's first child being the video tab's page.
        return activity.viewPager.getChildAt(0).findViewById(R.id.recyclerView_video);
    }

    @Test
    public void startShowsToolbarTabsGridAndCollapsedBanner() throws InterruptedException {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("English Video", toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Video English", "My Favorite", "Facebook Page"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        // 33 category cards are listed before any search.
        assertEquals(33, grid().getAdapter().getItemCount());
        // Glide decodes the first card's own thumbnail in place of the placeholder.
        ImageView thumbnail = grid().getChildAt(0).findViewById(R.id.imHinhAnh);
        ListVideoActivityTest.waitUntil(() ->
                shadowOf(thumbnail.getDrawable()).getCreatedFromResId() != R.drawable.loading_thumbnail);
        // The ad stand-in serves nothing, so the banner collapses.
        assertEquals(View.GONE, activity.adView.getVisibility());
        // The reminder's alarm is registered at start.
        Intent service = shadowOf(activity).getNextStartedService();
        // getNextStartedService returns the earliest service start the activity recorded.
        assertEquals(NotificationRegAlarmService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void searchFiltersTheGridAndClearingRestoresIt() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(R.id.search);
        // Expanding the item first matches what a tap on the search icon does before any text is
        // typed.
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQuery("duncan", false);
        // Four of the 33 cards match duncan. setQuery without submit must filter as the text
        // changes, and an empty query brings back all 33.
        assertEquals(4, grid().getAdapter().getItemCount());
        searchView.setQuery("", false);
        assertEquals(33, grid().getAdapter().getItemCount());
    }

    @Test
    public void tappingACardOpensItsCategory() {
        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Conversation English with Comedy Film", intent.getStringExtra("title"));
        // The card's image resource travels as the img extra, alongside the title and id 0.
        assertEquals(R.drawable.a16, intent.getIntExtra("img", -1));
        assertEquals(0, intent.getIntExtra("id", -1));
    }

    /** Runs the drawer's slide as the host's frames would: each frame draws, which scrolls it on. */
    private void settleDrawer() {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // idleFor alone does not move the drawer, because its drag helper advances only in
            // computeScroll. Each 16 ms step therefore calls it, about 960 ms in all.
            activity.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerItemSwitchesTabAndBackClosesTheDrawerFirst() {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Opening without animation puts the drawer fully open at once.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // Fires the drawer's item listener as a tap would; nav_facebook maps to page 2.
        navigationView.getMenu().performIdentifierAction(R.id.nav_facebook, 0);
        settleDrawer();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only starts closing it, and the activity stays.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // A second back, with the drawer now closed, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
