/*
 * Builds a tabbed screen of smart-life categories, loaded from the server. One request, made with
 * an empty string argument, returns the categories. Each category becomes a tab titled with its
 * name and a SmartLifeFragment built with its id, and the tabs are placed on a ViewPager. A
 * loading dialog covers the request and is dismissed on both success and error.
 */
package com.dy.yzjs.ui.home.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.data.SmartLifeData;
import com.dy.yzjs.ui.home.fragment.SmartLifeFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SmartLifeActivity extends BaseActivity {
    @BindView(R.id.tl_smartlife_type)
    TabLayout tlSmartlifeType;
    @BindView(R.id.vp_smartlife_list)
    ViewPager vpSmartlifeList;

    @Override
    public int intiLayout() {
        return R.layout.activity_home_smartlife;
    }

    @Override
    public void initView() {
        getSmartLifeLists();
    }

    //获取智慧生活分类列表
    private void getSmartLifeLists() {
        showLoadingDialog();
        HttpFactory.getInstance().getSmartLifeShops("")
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SmartLifeData>(smartLifeData -> {
                    dismissLoadingDialog();
                    if (smartLifeData.status.equals("9999")){
                        // Titles and fragments are filled by the same index. For example, three
                        // categories give title[0..2] and three fragments, each built with its
                        // category's catId.
                        int size = smartLifeData.getInfo().getCate().size();
                        String[] title = new String[smartLifeData.getInfo().getCate().size()];
                        ArrayList<Fragment> list = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            title[i] = smartLifeData.getInfo().getCate().get(i).getCatName();
                            list.add(new SmartLifeFragment(smartLifeData.getInfo().getCate().get(i).getCatId()));
                        }
                        TabLayoutVPAdapter adapter = new TabLayoutVPAdapter(getSupportFragmentManager(), list, title);
                        // The limit equals the category count, so every page is kept alive once it
                        // is created. ViewPager raises any value below 1, such as 0 for an empty
                        // category list, up to 1.
                        vpSmartlifeList.setOffscreenPageLimit(title.length);
                        vpSmartlifeList.setAdapter(adapter);
                        tlSmartlifeType.setupWithViewPager(vpSmartlifeList);
                    }else {
                        // Any status other than "9999" builds no tabs and only shows the server
                        // message.
                        showToast(smartLifeData.message,2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 1);
                }));
    }
}
