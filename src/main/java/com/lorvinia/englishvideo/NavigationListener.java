/*
 * Reaches into the public viewPager and drawerLayout fields of the MainActivity it holds, so both
 * must be set before the first drawer selection arrives.
 */
package com.lorvinia.englishvideo;

import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.view.MenuItem;

/**
 * Switches MainActivity's pager to the tab of the chosen drawer item, then closes the drawer.
 */
class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    NavigationListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Positions 0, 1 and 2 are the pager's three tabs. An item id outside these cases moves
        // nothing, but the drawer still closes.
        switch (item.getItemId()) {
            case R.id.nav_video:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.nav_favorite:
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.nav_facebook:
                activity.viewPager.setCurrentItem(2);
                break;
        }
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true lets the drawer show the chosen item as selected.
        return true;
    }
}
