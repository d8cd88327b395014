package com.lorvinia.englishvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsThreeTabsAndTheCategoryGrid() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Video English", tabs.getTabAt(0).getText());
        assertEquals("My Favorite", tabs.getTabAt(1).getText());
        assertEquals("Facebook Page", tabs.getTabAt(2).getText());
        RecyclerView grid = activity.viewPager.findViewById(R.id.recyclerView_video);
        assertEquals(33, grid.getAdapter().getItemCount());
    }
}
