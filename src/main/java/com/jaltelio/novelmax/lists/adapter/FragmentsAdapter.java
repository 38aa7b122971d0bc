/*
 * Backs a ViewPager with a fixed list of fragments and optional tab titles, where a page's
 * position indexes both lists.
 */
package com.jaltelio.novelmax.lists.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public List<String> titles;

    public FragmentsAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With titles null or empty the base class's title is used. Otherwise titles needs at
        // least as many entries as fragments, or get(position) throws.
        return titles == null || titles.isEmpty() ? super.getPageTitle(position) : titles.get(position);
    }

}
