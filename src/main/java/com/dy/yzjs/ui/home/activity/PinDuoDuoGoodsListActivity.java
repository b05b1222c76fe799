/*
 * Shows a goods catalogue split into tabs, one tab per category. initView reads a ThirdData from
 * the launching intent, puts its title in the header and calls getCates. getCates fetches the
 * categories from the URL that data carries, and setTabLayout then builds one fragment per
 * category inside a ViewPager linked to the TabLayout. The intent data stays in baseData so each
 * tab can reuse its url, type and title.
 */
package com.dy.yzjs.ui.home.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.data.GoodsCatesBean;
import com.dy.yzjs.ui.home.data.ThirdData;
import com.dy.yzjs.ui.home.fragment.PinDuoDuoGoodsFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PinDuoDuoGoodsListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set once in initView. setTabLayout later reads it to build each tab's fragment argument.
     */
    private ThirdData baseData;

    @Override
    public void initView() {
        baseData = (ThirdData) getIntentData();
        tvTitle.setText(baseData.title + "");
        getCates();
    }

    private void getCates() {
        HttpFactory.getInstance().getGoodsCates(baseData.url)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GoodsCatesBean>((bean) -> {
                    // The server marks success with the status string "9999". Any other status has
                    // its message shown as a toast, and no tabs are built.
                    if ("9999".equals(bean.status)) {
                        setTabLayout(bean.info);
                    } else {
                        showToast(bean.message, 2);
                    }
                }, (e) -> {
                    showToast(e.getMessage(), 2);
                }));
    }


    /**
     * 提取 设置TabLayout布局的方法
     */
    private void setTabLayout(List<GoodsCatesBean.InfoBean> list) {

        // titles and fragments are filled in the same loop, so index i names fragment i. An empty
        // list yields no tabs.
        String[] titles = new String[list.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        int i = 0;
        for (GoodsCatesBean.InfoBean bean : list) {
            titles[i] = bean.cat_name;
            // Each fragment gets its own ThirdData. It copies url, type and title from baseData
            // and takes cat_id and name from the category, so every tab queries the same endpoint
            // for a different category.
            fragments.add(PinDuoDuoGoodsFragment.newInstance(new ThirdData(baseData.url, bean.cat_id, baseData.type, baseData.title, bean.name)));
            i++;
        }
        TabLayoutVPAdapter adapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the TabLayout links to a pager that already has its pages.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_third_goods_list;
    }

}
