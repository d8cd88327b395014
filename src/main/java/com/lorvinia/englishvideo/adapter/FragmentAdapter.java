/*
 * Supplies three fixed pages to a pager: videos, favorites and the Facebook page. The fragments
 * and their titles are built once in the constructor as parallel lists, so the title at index i
 * labels the fragment at index i.
 */
package com.lorvinia.englishvideo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorvinia.englishvideo.fragment.FragmentFacebook;
import com.lorvinia.englishvideo.fragment.FragmentFavorite;
import com.lorvinia.englishvideo.fragment.FragmentVideo;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles = new ArrayList<String>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new FragmentVideo());
        fragments.add(new FragmentFavorite());
        fragments.add(new FragmentFacebook());
        titles.add("Video English");
        titles.add("My Favorite");
        titles.add("Facebook Page");
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so titles must keep at least as many entries or
        // getPageTitle fails.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
