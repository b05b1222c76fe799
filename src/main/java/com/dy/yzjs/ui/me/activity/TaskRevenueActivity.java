/*
 * Shows the user's earnings screen. On setup it wires the withdraw label, starts loading a
 * full-screen video ad and requests the money summary from the server. The ad listener shows the
 * ad as soon as it has loaded, so it appears without any user action, and onDestroy releases it.
 * The money response fills thirteen labels, each with a yuan sign in front. The withdraw label
 * opens CashWithdrawalActivity, and the revenue label, wired through the view binding, opens
 * MeCapitalFlowActivity.
 */
package com.dy.yzjs.ui.me.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.ui.activity.CashWithdrawalActivity;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.kc.openset.OSETFullVideo;
import com.kc.openset.OSETVideoListener;

public class TaskRevenueActivity extends BaseActivity {

    @BindView(R.id.tv_cash)
    TextView tv_cash;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_money3)
    TextView tv_money3;
    @BindView(R.id.tv_money4)
    TextView tv_money4;
    @BindView(R.id.tv_money5)
    TextView tv_money5;
    @BindView(R.id.tv_money6)
    TextView tv_money6;
    @BindView(R.id.tv_money7)
    TextView tv_money7;
    @BindView(R.id.tv_money8)
    TextView tv_money8;
    @BindView(R.id.tv_money9)
    TextView tv_money9;
    @BindView(R.id.tv_money10)
    TextView tv_money10;
    @BindView(R.id.tv_today_money)
    TextView tv_today_money;

    public TaskRevenueActivity() {
    }


    /**
     * Created in loadFull and released in onDestroy; it stays null until initView has run, which
     * is why onDestroy checks it.
     */
    private OSETFullVideo fullVideo;

    @Override
    public void initView() {
        // tv_cash must already be bound here. Its listener is set in code rather than through the
        // binding class, so unbind never detaches it.
        tv_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(getAty(), CashWithdrawalActivity.class, null);
            }
        });
        // The ad load and the money request are both asynchronous and neither waits for the other,
        // so the ad may cover the screen before the amounts arrive.
        loadFull();
        getData();
    }

    private void getData() {
        HttpFactory.getInstance().resultMoney()
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // When info is null no label is touched and no message is shown, so the
                    // layout's default text stays.
                    if (data.info != null) {
                        // Each value is shown as the sign followed by the field's string form; for
                        // example, a todayMoney of 12.5 displays as ¥12.5, and a null reference
                        // field would show the text null.
                        String odx = "\u00a5";
                        tv_today_money.setText(odx + data.info.todayMoney);
                        tv_money.setText(odx + data.info.totalMoney);
                        // Labels 1 to 5 take the yg-prefixed fields and labels 6 to 10 take the
                        // plain fields, in the same order.
                        tv_money1.setText(odx + data.info.ygTodayMoney);
                        tv_money2.setText(odx + data.info.ygSelfMoney);
                        tv_money3.setText(odx + data.info.ygMiddleMoney);
                        tv_money4.setText(odx + data.info.ygAgentMoney);
                        tv_money5.setText(odx + data.info.ygStarMoney);

                        // tv_money6 repeats the todayMoney already shown in tv_today_money.
                        tv_money6.setText(odx + data.info.todayMoney);
                        tv_money7.setText(odx + data.info.selfMoney);
                        tv_money8.setText(odx + data.info.middleMoney);
                        tv_money9.setText(odx + data.info.agentMoney);
                        tv_money10.setText(odx + data.info.starMoney);
                    }
                }, e -> {
                    // A failed request only shows the exception message as a toast; the labels
                    // keep whatever they held.
                    showToast(e.getMessage(), 2);
                }));
    }

    @OnClick(R.id.tv_revenue)
    public void onViewClicked() {
        // Opens the capital-flow screen, passing 0 as startAct's extra argument.
        startAct(this, MeCapitalFlowActivity.class, 0);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_task;
    }



    private void loadFull() {
        fullVideo = new OSETFullVideo();
        // onLoad calls showFull directly, so the ad is displayed the moment loading finishes.
        // Errors are only logged, and the screen carries on without an ad.
        fullVideo.load(this, "YOUR_OPENSET_FULL_VIDEO_ID", new OSETVideoListener() {

            @Override
            public void onLoad() {
                showFull();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onVideoStart() {
                Log.e("FullVideo", "onVideoStart---");
            }

            @Override
            public void onReward(String s) {
                Log.e("FullVideo", "onReward---key:" + s);
            }

            @Override
            public void onError(String s, String s1) {
                Log.e("openseterror", "code:" + s + "----message:" + s1);
            }

            @Override
            public void onClick() {
                Log.e("FullVideo", "onClick---");
            }

            @Override
            public void onClose(String s) {
                Log.e("FullVideo", "onClose---key:" + s);
            }

            @Override
            public void onVideoEnd(String s) {
                Log.e("FullVideo", "onVideoEnd---key:" + s);
            }

            @Override
            public void onItemError(String s, String s1) {

            }

        });
    }

    /**
     * Needs fullVideo to be created and loaded; its only caller here is the onLoad callback.
     */
    private void showFull() {


        fullVideo.showAd(this);
    }
    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initView created the ad. The ad is
        // released before the activity's own teardown runs.
        if (fullVideo != null) {
            fullVideo.destory();
        }
        super.onDestroy();
    }
}
