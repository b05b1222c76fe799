/*
 * Shows one user's follow and fan lists as two swipeable tabs under that user's nickname. initView
 * reads a serialized HomePageData and a start-tab index from the launching Intent, then initTab
 * fills the nickname, builds tab titles that carry the counts, creates one FollowFragment per tab
 * and opens the requested tab.
 */
package com.dy.yzjs.ui.live.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.HomePageData;
import com.dy.yzjs.ui.live.fragment.FollowFragment;
import com.dy.yzjs.utils.ViewUtils;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FollowListActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    TabLayoutVPAdapter adapter;
    HomePageData homePageData;
    int type;

    List<Fragment> list = new ArrayList<>();

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @Override
    public int intiLayout() {
        return R.layout.activity_video_list_follow;
    }

    @Override
    public void initView() {
        // homePageData must be put in the Intent by the caller, since initTab reads it right away.
        homePageData = (HomePageData) getIntent().getSerializableExtra("homePageData");
        // A missing "type" extra defaults to 0, which opens the first (follow) tab; 1 opens the
        // fans tab.
        type = getIntent().getIntExtra("type", 0);
        initTab();
    }

    public void initTab() {
        tvNick.setText(homePageData.info.list.userName);
        String[] titles = {"关注 " + ViewUtils.getText2(homePageData.info.list.follow), "粉丝 " + ViewUtils.getText2(homePageData.info.list.fans)};
        // Fragment order has to match the titles array: index 0 is follows, index 1 is fans.
        list.add(FollowFragment.newInstance(2, homePageData.info.list.userId + ""));//关注
        list.add(FollowFragment.newInstance(1, homePageData.info.list.userId + ""));//粉丝
        adapter = new TabLayoutVPAdapter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        // Makes the TabLayout build its tabs from the adapter's titles and follow the pager's
        // position.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(type);
    }

}
