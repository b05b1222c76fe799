/*
 * Shows the logged-in user's points detail as a paged pull-to-refresh list. Refresh and load more
 * both reset or advance page and call getList. getList passes each successful response's rows and
 * page number to SmartRefreshUtils.loadMore.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.IntegralDetailShowAdapter;
import com.dy.yzjs.ui.me.entity.ScoreBillData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class IntegralDetailShowActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * 1-based page for the request. Load more increments it and refresh sets it back to 1.
     */
    private int page = 1;
    private IntegralDetailShowAdapter mAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_integral_detail_show;
    }

    @Override
    public void initView() {
        mAdapter = new IntegralDetailShowAdapter(R.layout.adapter_integraldetailshow);
        mRecycler.setAdapter(mAdapter);
        // Registers both the refresh and the load-more callbacks on the same layout.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        // With no login, no request is sent and the refresh indicator is left as it is.
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance()
                .getIntegralDetail(page + "")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ScoreBillData>(
                        data -> {
                            // "9999" is the success status. A null info stops the refresh and
                            // disables further loading.
                            if (data.status.equals("9999")) {
                                if (data.info == null) {
                                    mRefresh.finishRefresh();
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                }
                                else
                                SmartRefreshUtils.loadMore(
                                        mAdapter,
                                        page,
                                        Integer.parseInt(data.info.page),
                                        data.info.list,
                                        mRefresh
                                );
                            } else {
                                // Other statuses show the server's message and stop the refresh.
                                showToast(data.message, 2);
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                                if (page > 1) page--;
                            }
                        }, e -> {
                    // On a request error, the exception message is shown and the refresh stops.
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }
}
