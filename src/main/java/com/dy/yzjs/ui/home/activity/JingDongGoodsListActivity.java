/*
 * Shows a tabbed goods list described by the ThirdData passed in the intent. initView stores that
 * data, shows its title and requests the categories from its url. Each category becomes one tab.
 * Its page is a goods fragment given a new ThirdData that copies the url, type and title and adds
 * the category's id and name.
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
import com.dy.yzjs.ui.home.fragment.JingDongGoodsFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class JingDongGoodsListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Intent data read once in initView and used by getCates and by every tab's fragment data.
     */
    private ThirdData baseData;

    @Override
    public void initView() {
        baseData = (ThirdData) getIntentData();
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        tvTitle.setText(""+baseData.title);
        getCates();
    }

    private void getCates() {
        // This screen shows no loading dialog of its own, and it passes the activity to
        // HttpObserver.schedulers.
        HttpFactory.getInstance().getGoodsCates(baseData.url)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GoodsCatesBean>((bean) -> {
                    // The status is compared from the literal side, so a null status takes the
                    // toast branch.
                    if ("9999".equals(bean.status)) {
                        setTabLayout(bean.info);
                    } else {
                        showToast(bean.message, 2);
                    }
                },throwable -> {
                    showToast(throwable.getMessage(),2);
                }));
    }

    private void setTabLayout(List<GoodsCatesBean.InfoBean> info) {
        String[] tabTitles = new String[info.size()];
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // A manual index runs beside the for-each loop so each title lands at the same position as
        // its fragment.
        int i = 0;
        for (GoodsCatesBean.InfoBean bean : info) {
            tabTitles[i] = bean.name;
            fragmentList.add(JingDongGoodsFragment.newInstance(new ThirdData(baseData.url,bean.id,baseData.type,baseData.title,bean.name)));
            i++;
        }
        TabLayoutVPAdapter tabLayoutVPAdapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(tabLayoutVPAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_third_goods_list;
    }
}
