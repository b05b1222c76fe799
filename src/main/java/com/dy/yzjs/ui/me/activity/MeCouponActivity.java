/*
 * Shows the user's coupons in three tabs. Each tab is a coupon list page built with a status
 * argument of 1, 2 or 3, held in a ViewPager whose tab titles come from the title array. A header
 * button opens the coupon center.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.fragment.CouponListFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MeCouponActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public void initView() {
        // Titles are matched to fragments by position, so both lists must keep the same order and
        // length.
        String[] title = new String[]{"未使用","已使用","已过期"};
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CouponListFragment.newInstance(1));
        fragmentList.add(CouponListFragment.newInstance(2));
        fragmentList.add(CouponListFragment.newInstance(3));
        TabLayoutVPAdapter vpAdapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragmentList, title);
        // A limit of 3 covers both neighbours of any page, so all three lists stay alive while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(vpAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
    @OnClick(R.id.tv_refund)
    public void onViewClicked() {

        startAct(getAty(),CouponCenterActivity.class);
    }
    @Override
    public int intiLayout() {
        return R.layout.activity_me_coupon;
    }
}
