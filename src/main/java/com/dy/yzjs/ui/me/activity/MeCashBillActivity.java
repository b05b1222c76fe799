/*
 * Shows two tabbed record lists, "账户余额" and "宇宙币", each a fragment paged by a ViewPager whose tab
 * labels come from the titles array.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.fragment.MeCashRecordFragment;
import com.dy.yzjs.ui.me.fragment.MeCoinRecordFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

//提现，宇宙币账单
public class MeCashBillActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_cash_bill;
    }

    @Override
    public void initView() {
        // Titles pair with fragments by index, so both must keep the same order and length.
        String[] titles = new String[]{"账户余额","宇宙币"};
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new MeCashRecordFragment());
        list.add(new MeCoinRecordFragment());
        TabLayoutVPAdapter vpAdapter = new TabLayoutVPAdapter(getSupportFragmentManager(),list,titles);
        // A limit of 2 is at least the page count minus one, so both fragments stay created while
        // switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(vpAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
