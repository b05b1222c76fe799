/*
 * Builds a four-tab message centre. Each message kind gets its own fragment inside a ViewPager,
 * and the TabLayout takes its tabs from that pager's adapter. The titles array is given in the
 * same order as the fragments, so each title labels the fragment at the same index.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.fragment.ActivityMessageFragment;
import com.dy.yzjs.ui.me.fragment.CustomerMessageFragment;
import com.dy.yzjs.ui.me.fragment.OrderMessageFragment;
import com.dy.yzjs.ui.me.fragment.SystemMessageFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

//消息中心
public class MessageActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        // The order of these adds sets the tab order. A new tab needs a fragment here and a title
        // at the matching index in the array below.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new SystemMessageFragment());
        list.add(new ActivityMessageFragment());
        list.add(new OrderMessageFragment());
        list.add(new CustomerMessageFragment());
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With four pages and a limit of 4, every other page stays within the retained range, so
        // no fragment's view is torn down while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new TabLayoutVPAdapter(getSupportFragmentManager(), list, new String[]{"系统消息", "活动消息", "订单消息", "客服消息"}));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
