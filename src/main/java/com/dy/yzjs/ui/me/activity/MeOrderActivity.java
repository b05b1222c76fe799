/*
 * Shows the user's orders in five tabs, each an OrderListFragment created with its own code. The
 * screen opens on the tab whose index arrives as intent data, or on the first tab when there is
 * none. A tap on the refund view opens MeOrderRefundActivity.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.fragment.OrderListFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

//订单list
public class MeOrderActivity extends BaseActivity {
	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;
	@BindView(R.id.viewPager)
	ViewPager mViewPager;
	
	 private int setItem = 0;

	
	@Override
	public int intiLayout() {
		return R.layout.activity_me_order;
	}
	
	
	@Override
	public void initView() {
		
		// When getIntentData() is non-null, the index is read from mIntentData and cast to
		// Integer, so callers must pass an Integer; any other type fails the cast.
		if (getIntentData() == null){
			setItem = 0;
		}else {
			setItem = (Integer) mIntentData;
		}
		
		final String[] Tab = new String[]{"全部", "待付款", "待发货", "待收货","待评价"};
		// create fragmentList
		ArrayList<Fragment> fragmentList = new ArrayList<>();
		// Codes pair with Tab by index: "" for 全部, "-2" for 待付款, "0" for 待发货, "1" for 待收货, "2" for
		// 待评价.
		fragmentList.add(OrderListFragment.newInstance(""));
		fragmentList.add(OrderListFragment.newInstance("-2"));
		fragmentList.add(OrderListFragment.newInstance("0"));
		fragmentList.add(OrderListFragment.newInstance("1"));
		fragmentList.add(OrderListFragment.newInstance("2"));
		//创建适配器
		TabLayoutVPAdapter adapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragmentList, Tab);
		// A limit of 5 with five pages keeps every order list alive across tab switches.
		mViewPager.setOffscreenPageLimit(5);
		mViewPager.setAdapter(adapter);
		mTabLayout.setupWithViewPager(mViewPager);
		 // Set after the adapter, so the requested page exists. For example, intent data 2 opens
		 // 待发货.
		 mViewPager.setCurrentItem(setItem);
	}
	
	@OnClick(R.id.tv_refund)
	public void onViewClicked() {
		startAct(MeOrderActivity.this,MeOrderRefundActivity.class);
	}
}
