/*
 * Loads the shop categories from the server when the screen opens and turns each one into a tab: a
 * TabLayout title and a CosmicShopFragment page built from the category id. initView only starts
 * the request. The loading dialog is shown before the request and dismissed in both the success
 * and the error callback, so every path closes it. Tabs are built only for a successful response.
 * The TabLayout is linked to the ViewPager last, after the adapter is set, so the tabs can take
 * their titles from that adapter.
 */
package com.dy.yzjs.ui.home.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.data.SmartLifeData;
import com.dy.yzjs.ui.home.fragment.CosmicShopFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 功能：宇宙商城
 */
public class CosmicShopActivity extends BaseActivity {
    @BindView(R.id.tl_smartlife_type)
    TabLayout tlSmartlifeType;
    @BindView(R.id.vp_smartlife_list)
    ViewPager vpSmartlifeList;

    @Override
    public void initView() {
        getSmartLifeLists();
    }

    private void getSmartLifeLists() {
        showLoadingDialog();
        // The empty string is the only argument sent with the category request. Results come back
        // through HttpObserver.schedulers and are tied to this activity through HttpObserver.life.
        HttpFactory.getInstance().getCosmicShops("")
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SmartLifeData>(data -> {
                    dismissLoadingDialog();
                    // Only status "9999" builds the tabs; a response with any other status builds
                    // nothing.
                    if (data.status.equals("9999")) {
                        int listSize = data.getInfo().getCate().size();
                        String[] tabTitles = new String[data.getInfo().getCate().size()];
                        ArrayList<Fragment> fragmentList = new ArrayList<>();
                        // Titles and fragments are filled at the same index, so tab i shows
                        // category i. For example, three categories give three titles and three
                        // pages in the same order.
                        for (int i = 0; i < listSize; i++) {
                            tabTitles[i] = data.getInfo().getCate().get(i).getCatName();
                            fragmentList.add(CosmicShopFragment.newInstance(data.getInfo().getCate().get(i).getCatId()));
                        }
                        TabLayoutVPAdapter mTeacherViewPager = new TabLayoutVPAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
                        // The off-screen limit equals the category count, so once a category page
                        // is created it stays in memory instead of being rebuilt when the user
                        // switches tabs.
                        vpSmartlifeList.setOffscreenPageLimit(data.getInfo().getCate().size());
                        vpSmartlifeList.setAdapter(mTeacherViewPager);
                        tlSmartlifeType.setupWithViewPager(vpSmartlifeList);
                    } else {
                        // The server's own message is shown with toast type 2, and the pager is
                        // left without an adapter.
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 1);
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_home_cosmiclife;
    }
}
