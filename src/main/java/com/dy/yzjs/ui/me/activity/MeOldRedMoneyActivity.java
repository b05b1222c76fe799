/*
 * Shows red packets in two tabs. Each tab is an OldRedMoneyFragment created with the code "2" or
 * "3", with titles taken by position from the Tab array. The pages go to the ViewPager through
 * TabLayoutVPAdapter, and the pager is then linked to the TabLayout.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.fragment.OldRedMoneyFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

//已使用 / 已过期红包
public class MeOldRedMoneyActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    @Override
    public int intiLayout() {
        return R.layout.activity_me_old_red_money;
    }

    @Override
    public void initView() {
        final String[] Tab = new String[]{"已使用", "已过期"};
        // create fragmentList
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Order must match Tab. Index 0, titled 已使用, gets "2"; index 1, titled 已过期, gets "3".
        fragmentList.add(OldRedMoneyFragment.newInstance("2"));
        fragmentList.add(OldRedMoneyFragment.newInstance("3"));
        //创建适配器
        TabLayoutVPAdapter adapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragmentList, Tab);
        // A limit of 2 with only two pages keeps both fragments alive when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        // Linked after setAdapter, so the tabs are built from the adapter that now holds the
        // pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }


}
