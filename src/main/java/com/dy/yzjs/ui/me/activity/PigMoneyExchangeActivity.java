/*
 * Shows the user's score exchange bill as a paged list with pull-to-refresh, load-more and a
 * no-data view. page holds the page last asked for: refresh resets it to 1, load-more raises it,
 * and getList sends it with the login token. A successful reply goes to SmartRefreshUtils.loadMore
 * with the server's page number and list. A failed reply rolls page back by one, so the next
 * load-more asks for the same page again.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.PigMoneyExchangeAdapter;
import com.dy.yzjs.ui.me.entity.ScoreConvertBillData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 积分兑换账单列表
 */
public class PigMoneyExchangeActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private PigMoneyExchangeAdapter mAdapter;
    /**
     * 1-based page number, sent to the server as a String.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_pig_money_exchange;
    }

    @Override
    public void initView() {

        mAdapter = new PigMoneyExchangeAdapter(R.layout.item_pig_money_exchange_layout);
        mRecycler.setAdapter(mAdapter);
        // The adapter shows the no-data layout inside the list while it holds no items.
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }
        });

        getList();

    }

    private void getList() {
        // Without a stored login, getList returns with no request and no message.
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().getScoreConvertBill(AppDiskCache.getLogin().token, page + "").compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this)).subscribe(new HttpObserver<ScoreConvertBillData>(data -> {

            if (data.status.equals("9999")) {

                // A success with no info ends the refresh and marks the list as having no more
                // data.
                if (data.info == null) {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    // The server's page arrives as text and is parsed here; a non-numeric value
                    // makes parseInt throw.
                    SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                }

            } else {
                showToast(data.message, 2);
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                // Rolls back the increment from onLoadMore, e.g. a failed load of page 3 leaves
                // page at 2. Page 1 is never lowered.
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
