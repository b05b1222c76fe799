/*
 * Pages through a fixed list of fragments created by the caller; position n shows list element n.
 */
package com.dy.yzjs.ui.goods.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器（无标题）
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference. The page count follows the list's size, so the list should not change
     * while the pager uses it.
     */
    private final List<Fragment> list;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
