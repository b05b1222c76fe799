/*
 * Hosts HomePageFragment for the user id taken from the "userId" extra. initView creates the
 * fragment if needed, gives it the id before attaching it, and commits synchronously.
 */
package com.dy.yzjs.ui.live.activity;

import androidx.fragment.app.FragmentTransaction;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.fragment.HomePageFragment;
import com.example.mybase.base.BaseActivity;

public class HomePageActivity extends BaseActivity {

    HomePageFragment homeFragment;
    String userId="";


    @Override
    public int intiLayout() {
        return R.layout.activity_video_home_page;
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        initToolBar(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) {
            homeFragment = new HomePageFragment();
        }
        homeFragment.setUserId(userId);
        // Adding only when the fragment is not attached avoids adding it twice.
        // commitNowAllowingStateLoss applies the transaction immediately, even after state has
        // been saved.
        if (!homeFragment.isAdded()) {
            transaction.add(R.id.home_page_content, homeFragment);
        }
        transaction.show(homeFragment);
        transaction.commitNowAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
