/*
 * Shows the user's collected goods, shops and live streams as three tabs and keeps the screen
 * title in step with the chosen tab. The starting tab comes from the intent data as an int,
 * otherwise tab 0. The activity listens to its own ViewPager and reacts only to page selection.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.fragment.CollectionGoodsFragment;
import com.dy.yzjs.ui.me.fragment.CollectionLiveFragment;
import com.dy.yzjs.ui.me.fragment.CollectionShopFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

//我的收藏
public class MeCollectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Tab to open first: 0 goods, 1 shops, 2 live.
     */
    private int position = 0;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_collection;
    }

    @Override
    public void initView() {
        if (getIntentData() != null){
            position = (int) mIntentData;
        }
        String[] titles = new String[]{"商品","店铺","直播"};
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new CollectionGoodsFragment());
        list.add(new CollectionShopFragment());
        list.add(new CollectionLiveFragment());
        TabLayoutVPAdapter vpAdapter = new TabLayoutVPAdapter(getSupportFragmentManager(),list,titles);
        // A limit of 3 keeps all three fragments created while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(vpAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The initial tab is set before the listener is added, so onPageSelected is called
        // directly to set the title for it.
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(this);
        onPageSelected(position);
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scrolling needs no handling here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Tab 0 titles the screen "我的收藏"; tabs 1 and 2 share "我的关注". Any other index matches no
        // case and leaves the title unchanged.
        switch (i){
            case 0:
                tvTitle.setText("我的收藏");
                break;
            case 1:
            case 2:
                tvTitle.setText("我的关注");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
