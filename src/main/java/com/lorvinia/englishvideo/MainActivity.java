/*
 * Hosts the start screen: a toolbar with a navigation drawer, a banner ad, and a tabbed ViewPager
 * whose pages come from FragmentAdapter. onCreate wires these, sends drawer menu taps to
 * NavigationListener and starts NotificationRegAlarmService. Back closes an open drawer before
 * leaving the screen, and the banner follows the activity lifecycle.
 */
package com.lorvinia.englishvideo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorvinia.englishvideo.adapter.FragmentAdapter;

public class MainActivity extends AppCompatActivity {
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    AppBarLayout appBar;
    TabLayout tabLayout;
    ViewPager viewPager;
    FragmentAdapter pagerAdapter;
    AdView adView;
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer at the start edge takes the back press. Only when it is closed does the
        // activity handle back.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        // The toggle ties the home button to the drawer; the two strings describe the open and
        // close actions for accessibility.
        drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,R.string.open,R.string.close);
        NavigationView navigationView=(NavigationView)findViewById(R.id.nav_view);
        appBar=(AppBarLayout)findViewById(R.id.appbar);
        tabLayout=(TabLayout)findViewById(R.id.tabs);
        viewPager=(ViewPager)findViewById(R.id.viewPager);
        adView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new MainAdListener(this));

        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        // syncState runs after the action bar is set and the listener is added, so the home icon
        // matches the drawer's current state.
        drawerToggle.syncState();

        pagerAdapter=new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Tabs are created from the adapter's pages, so the three icons below need at least three
        // pages, or getTabAt returns null.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_ondemand_video_white_24dp);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_favorite_white_24dp);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_chat_white_24dp);

        navigationView.setNavigationItemSelectedListener(new NavigationListener(this));
        // The service is started on every creation of this activity, including after a rotation.
        startService(new Intent(this, NotificationRegAlarmService.class));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle opens or closes the drawer when the home button is tapped. The method reports
        // every item as handled either way.
        if (drawerToggle.onOptionsItemSelected(item)) {

        }

        return true;
    }

    @Override
    protected void onDestroy() {
        // The banner is released on destroy, and paused and resumed with the activity below.
        adView.destroy();
        super.onDestroy();

    }
    @Override protected void onPause() {
        adView.pause();
        super.onPause(); }
    @Override protected void onResume() {
        super.onResume();
        adView.resume(); }


}
