/*
 * Loads the business-school article categories and builds one pager page and tab per category. On
 * status "9999", each category's name becomes a tab title and its id goes to a
 * BusinessSchoolListFragment at the same index, so tab i shows category i's list. The pager and
 * tabs are wired only after the reply arrives. Any other status, or a failed request, shows a
 * toast and leaves the pager without an adapter.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.fragment.BusinessSchoolListFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

//商学院：每个文章分类一页
public class MeBusinessSchoolActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_me_business_school;
    }

    @Override
    public void initView() {
        HttpFactory.getInstance().getBusinessSchoolType()
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if ("9999".equals(data.status)) {
                        ArrayList<Fragment> list = new ArrayList<>();
                        // The titles array is sized from info, so an empty category list gives a
                        // pager with no pages.
                        String[] titles = new String[data.info.size()];
                        for (int i = 0; i < titles.length; i++) {
                            titles[i] = data.info.get(i).catName;
                            list.add(BusinessSchoolListFragment.newInstance(data.info.get(i).catId));
                        }
                        ViewPager viewPager = findViewById(R.id.viewPager);
                        // The adapter is set before setupWithViewPager because the TabLayout
                        // builds its tabs from the pager's adapter.
                        viewPager.setAdapter(new TabLayoutVPAdapter(getSupportFragmentManager(), list, titles));
                        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
