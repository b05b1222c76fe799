/*
 * Lists the order records of one user, named by the "userId" Intent extra, ten per page, with the
 * total order count in tv_num. initView builds the adapter with its own empty view, installs the
 * refresh listener and loads page 1. Each getList call fetches the current page through
 * getRrderRecord and hands the reply to SmartRefreshUtils.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeRecommendBillRecordAdapter;
import com.dy.yzjs.ui.me.entity.InviteBillReocrdData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 点击下一级订单，进去以后的订单页面
 */
public class MeRecommendLevelRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private MeRecommendBillRecordAdapter mAdapter;
    /**
     * Starts at 1; it is reset to 1 on refresh and incremented on load-more, both before getList
     * runs.
     */
    private int page = 1;
    String userId;


    @Override
    public int intiLayout() {
        return R.layout.activity_me_recommend_level_record;
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");

        mAdapter = new MeRecommendBillRecordAdapter(R.layout.item_recommend_bill_record);
        // Uses a different empty layout than the two level screens.
        mAdapter.setEmptyView(R.layout.empty_recommend_bill2_layout, mRecycler);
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
        // With no stored login nothing is requested.
        if (AppDiskCache.getLogin() == null) return;

        // Sends the page as a string, page size "10" and userId unchanged.
        HttpFactory.getInstance()
                .getRrderRecord(page + "", "10", userId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<InviteBillReocrdData>(data -> {
                    // 9999	获取成功
                    if (data.status.equals("9999")) {
                        // The count comes from the reply and is updated on every successful page,
                        // e.g. count 7 shows 总订单（7).
                        tvNum.setText("总订单（" + data.info.count + ")");
                        // Gives the helper the requested page, the reply's page parsed as an int
                        // and the new records.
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
