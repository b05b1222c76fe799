/*
 * Lists the user's transaction records with MeYzfhAdapter in a paged pull-to-refresh view. Setup
 * creates the adapter, attaches an empty view and registers refresh and load-more listeners, then
 * loads the first page. getList fetches the page held in page and feeds the result to
 * SmartRefreshUtils.loadMore; on failure it stops both animations and steps a load-more page
 * back. Both listeners change page before calling getList, so page always equals the page being
 * requested.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.bean.UserTransactionBean;
import com.dy.yzjs.ui.me.adapter.MeYzfhAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeYzfhRecordFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Request cursor: 1 after creation or a refresh, raised by one for each load-more.
     */
    private int page = 1;
    private MeYzfhAdapter mAdapter;

    @Override
    protected void onViewReallyCreated(View view) {
        mAdapter = new MeYzfhAdapter(R.layout.item_cash_bill_layout);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout,mRecycler);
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
        // The initial fetch happens here instead of through an auto-refresh of the layout.
        getList();
    }


    private void getList() {

        // Returns early when nobody is logged in. The refresh indicator is then not finished by
        // this method.
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        HttpFactory.getInstance().userTransaction("" + page)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.<UserTransactionBean>life(this))
                .subscribe(new HttpObserver<>(bean -> {
                    // Only the status "9999" counts as success; other values show bean.message as
                    // a toast.
                    if (bean.status.equals("9999")) {
                        // A success without info ends the refresh and marks the list as having no
                        // more data.
                        if (bean.getInfo() == null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // The total page count comes from info.page as text; a non-integer
                            // there makes parseInt throw.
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
                    // A failed request shows the exception message and ends the refresh animation.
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
