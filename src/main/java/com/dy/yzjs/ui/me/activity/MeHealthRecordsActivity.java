/*
 * Shows the logged-in user's health records as a paged list, with pull-to-refresh and load-more.
 * The page counter is shared between the listener and getList. Refresh resets it to 1, and
 * load-more increments it before the request. A failed request steps it back, so the next
 * load-more asks for the same page again. No request is made while no login is cached.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeHealthRecordsAdapter;
import com.dy.yzjs.ui.me.entity.HealthyListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeHealthRecordsActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;


    private MeHealthRecordsAdapter mAdapter;
    private int page = 1;

    @Override
    public void initView() {
        mAdapter = new MeHealthRecordsAdapter(R.layout.item_health_records_layout);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
        mRecycler.setAdapter(mAdapter);

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so getList sends the next page number; the
                // failure branches below undo this step.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        // First load uses page 1, the field's starting value.
        getList();
    }

    private void getList() {

        // Returning here leaves any running refresh or load-more indicator as it is, because
        // neither finish call is reached.
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        HttpFactory.getInstance().getHealthyList(AppDiskCache.getLogin().token, page + "")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((HealthyListData data) -> {
                    if (data.status.equals("9999")) {
                        // A "9999" reply without info ends both indicators and marks the list as
                        // having no more data.
                        if (data.info == null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // The server's page value arrives as a string and is parsed to int
                            // before being passed to SmartRefreshUtils alongside the requested
                            // page and the returned list.
                            SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                        }
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // Stepping back only above 1 keeps page at least 1. For example, a failed
                        // load of page 3 leaves page at 2, so the next load-more requests page 3
                        // again.
                        if (page > 1) page--;
                    }
                }, (throwable) -> {
                    showToast(throwable.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_health_records;
    }
}
