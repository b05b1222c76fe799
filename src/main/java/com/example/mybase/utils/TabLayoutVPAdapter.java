/*
 * Serves a fixed list of fragments to a ViewPager and matching titles to the tab bar; the page
 * count follows the list and the titles are optional.
 */
package com.example.mybase.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页标题给 TabLayout 用
 */
public class TabLayoutVPAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> list;
    private final String[] titles;

    public TabLayoutVPAdapter(FragmentManager fm, List<? extends Fragment> list, String[] titles) {
        // With this behavior only the visible fragment reaches RESUMED, while the others stay at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
        this.titles = titles;
    }

    public List<? extends Fragment> getList() {
        return list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or shorter titles array gives null for the extra pages: with 2 titles and 3
        // fragments, tab 3 has no text.
        return titles == null || position >= titles.length ? null : titles[position];
    }
}
