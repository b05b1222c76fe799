/*
 * Wallet screen. A ViewPager with two record fragments sits under a tab bar. A single request made
 * with the cached login token fills the four summary values (money, score, bank cards and coupons)
 * at the top. The tabs and the summary are set up on their own, so the pages appear even if the
 * summary request fails.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.fragment.MeWalletRecordFragment;
import com.dy.yzjs.ui.me.fragment.MeYzfhRecordFragment;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

//我的钱包：余额、宇宙币、银行卡和优惠券数，下方是钱包流水
public class MeWalletActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_me_wallet;
    }

    @Override
    public void initView() {
        // The order of the fragments must match the order of the titles passed to the adapter, so
        // the first tab is the wallet records and the second is the dividend records.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new MeWalletRecordFragment());
        list.add(new MeYzfhRecordFragment());
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Tab titles come from this array by position; adding a fragment without adding a title
        // here would break that pairing.
        viewPager.setAdapter(new TabLayoutVPAdapter(getSupportFragmentManager(), list, new String[]{"钱包明细", "宇宙分红"}));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // Loads the summary once as the screen opens. The fragments load their own records.
        HttpFactory.getInstance().userMoneyBag(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only a "9999" status fills the four text views; otherwise they keep their
                    // layout defaults and the server's message is shown.
                    if ("9999".equals(data.status)) {
                        ((TextView) findViewById(R.id.tv_money)).setText(data.info.userMoney);
                        ((TextView) findViewById(R.id.tv_score)).setText(data.info.userScore);
                        ((TextView) findViewById(R.id.tv_banks)).setText(data.info.banks);
                        ((TextView) findViewById(R.id.tv_coupon)).setText(data.info.coupon);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
