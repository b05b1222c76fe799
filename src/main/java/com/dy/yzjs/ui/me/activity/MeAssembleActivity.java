/*
 * Shows four AssembleListFragment tabs, each created with a status filter of "", "0", "1" or "2",
 * in a ViewPager linked to a TabLayout.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.fragment.AssembleListFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MeAssembleActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public void initView() {
        String[] titles = {"全部", "拼团中", "拼团成功", "拼团失败"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragments are matched to titles by index, so "" goes with the first title and "2" with
        // the last. The two orders must stay in step.
        fragments.add(AssembleListFragment.newInstance(""));
        fragments.add(AssembleListFragment.newInstance("0"));
        fragments.add(AssembleListFragment.newInstance("1"));
        fragments.add(AssembleListFragment.newInstance("2"));
        //创建适配器
        TabLayoutVPAdapter adapter =
                new TabLayoutVPAdapter(getSupportFragmentManager(), fragments, titles);
        //给ViewPager设置适配器
        mViewPager.setOffscreenPageLimit(4);//缓存数量
        mViewPager.setAdapter(adapter);
        //将TabLayout和ViewPager关联起来
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_assemble;
    }
}
