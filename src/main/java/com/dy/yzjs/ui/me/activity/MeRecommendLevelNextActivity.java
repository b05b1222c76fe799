/*
 * Shows the members directly under one user, named by the "userId" Intent extra, as a paged list
 * of ten per page, with the team count in tv_num. initView sets up the adapter and the refresh
 * listener and loads page 1. getList requests the current page and passes the reply to
 * SmartRefreshUtils. Unlike MeRecommendLevelActivity, rows here have no click handling.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeRecommendBillNextAdapter;
import com.dy.yzjs.ui.me.entity.InviteBillData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 各个层级关系
 * 下一级的户数、订单数
 */
public class MeRecommendLevelNextActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private MeRecommendBillNextAdapter mAdapter;
    /**
     * Shared by both listener callbacks and getList: refresh sets it to 1, and load-more adds 1
     * before the request.
     */
    private int page = 1;

    /**
     * Null when the launching Intent has no "userId" extra; it is passed unchanged to
     * getInviteBill.
     */
    String userId;


    @Override
    public int intiLayout() {
        return R.layout.activity_me_recommend_level_next;
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");

        mAdapter = new MeRecommendBillNextAdapter(R.layout.item_recommend_bill_next);
        mAdapter.setEmptyView(R.layout.empty_recommend_bill_layout, mRecycler);
        mRecycler.setAdapter(mAdapter);

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        // No stored login means no request.
        if (AppDiskCache.getLogin() == null) return;

        // Page size is fixed at "10", and the page is sent as a string.
        HttpFactory.getInstance()
                .getInviteBill(page + "", "10", userId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<InviteBillData>(data -> {
                    // 9999	获取成功
                    if (data.status.equals("9999")) {
                        // Rewritten on every successful page, so it shows the latest count
                        // returned, e.g. inviteNum 25 gives 团队人数（25）.
                        tvNum.setText("团队人数（" + data.info.inviteNum + "）");
                        SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        if (page > 1) page--;
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

}
