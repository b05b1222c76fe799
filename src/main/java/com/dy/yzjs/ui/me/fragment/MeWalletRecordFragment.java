/*
 * Shows the signed-in user's transaction records as a paged, pull-to-refresh list.
 * onViewReallyCreated builds the adapter and its empty view, then wires refresh to reload page 1
 * and load-more to fetch the next page. It finishes by triggering the first load itself. getList
 * requests the current page through HttpFactory.userTransaction and either hands the rows to
 * SmartRefreshUtils.loadMore or closes the refresh indicator. The page field is the cursor shared
 * by the listeners and getList.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.bean.UserTransactionBean;
import com.dy.yzjs.ui.me.adapter.MeWalletBillAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeWalletRecordFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh, and is incremented before
     * each load-more request.
     */
    private int page = 1;
    private MeWalletBillAdapter mAdapter;

    @Override
    protected void onViewReallyCreated(View view) {
        mAdapter = new MeWalletBillAdapter(R.layout.item_cash_bill_layout_wallet);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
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
        // The first load runs directly, without waiting for a pull gesture.
        getList();
    }


    private void getList() {

        // With no stored login nothing is requested, and the refresh indicator is left as it is.
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        HttpFactory.getInstance().userTransaction("" + page)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.<UserTransactionBean>life(this))
                .subscribe(new HttpObserver<>(bean -> {
                    // "9999" marks success. Any other status shows the server message and stops
                    // the refresh animation.
                    if (bean.status.equals("9999")) {
                        // A successful reply with no info stops refreshing and tells the layout
                        // there is nothing more to load.
                        if (bean.getInfo() == null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Passes the requested page, the total parsed from info.page and the
                            // new rows. parseInt throws if info.page is not a whole number.
                            SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(bean.info.page),
                                    bean.info.list, mRefresh);
                        }
                    } else {
                        showToast(bean.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        if (page > 1) page--;
                    }
                }, e -> {
                    // On a request error, the exception message is shown and the refresh animation
                    // is stopped.
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }
}
