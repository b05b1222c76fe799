/*
 * Shows the goods of one third-party source as tabs, one per category. initView reads a ThirdData
 * from the intent, shows its title and requests the category list from its url. On success
 * setTabLayout builds one titled fragment per category and attaches them to the pager and tab bar.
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
import com.dy.yzjs.ui.home.fragment.TaoBaoGoodsFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TaobaoGoodsListActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ThirdData baseData;

    @Override
    public int intiLayout() {
        return R.layout.activity_third_goods_list;
    }

    @Override
    public void initView() {
        baseData = (ThirdData) getIntentData();

        tvTitle.setText(baseData.title+"");

        getCates();
    }

    private void getCates() {
        HttpFactory.getInstance()
                .getGoodsCates(baseData.url)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GoodsCatesBean>(bean -> {
                    if ("9999".equals(bean.status)) {
                        setTabLayout(bean.info);
                    } else {
                        showToast(bean.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void setTabLayout(List<GoodsCatesBean.InfoBean> infoBeans) {
        // titles and fragments are filled in the same loop, so tab i always names fragment i; an
        // empty category list gives no tabs.
        String[] titles = new String[infoBeans.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        int index = 0;
        for (GoodsCatesBean.InfoBean infoBean : infoBeans) {
            titles[index] = infoBean.name;
            // Each fragment gets the source's url, type and title plus its own category id and
            // name.
            fragments.add(TaoBaoGoodsFragment.newInstance(new ThirdData(baseData.url, infoBean.id,baseData.type,baseData.title,infoBean.name)));
            index++;
        }
        TabLayoutVPAdapter adapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Tabs are built from the pager's adapter, so the pager needs its adapter before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
    }

}
