/*
 * Shows the user's coin (score) log as a paged list, using pull-to-refresh to restart at page 1
 * and load-more to fetch the next page. A single page counter is shared: load-more raises it,
 * refresh resets it, and any failed or rejected request lowers it again. getList sends the counter
 * with the cached login token, and when no login is cached it sends nothing.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeCoinBillAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeCoinRecordFragment extends BaseFragment {


  @BindView(R.id.recycler)
  RecyclerView mRecycler;
  @BindView(R.id.refresh)
  SmartRefreshLayout mRefresh;

  /**
   * The page number getList requests. It starts at 1, and the error paths undo a load-more
   * increment.
   */
  private int page = 1;
  private MeCoinBillAdapter mAdapter;

  @Override
  protected void onViewReallyCreated(View view) {
    // This adapter is built with the same item layout as the cash bill list.
    mAdapter = new MeCoinBillAdapter(R.layout.item_cash_bill_layout);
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

    // The first page loads right away, before any gesture.
    getList();
  }

  private void getList() {
    // No cached login means no request, and the list stays as it is.
    if (AppDiskCache.getLogin() == null) return;

    HttpFactory.getInstance().userScoreLog(AppDiskCache.getLogin().token, page + "")
            .compose(HttpObserver.schedulers(getActivity()))
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<>(data -> {
              if (data.status.equals("9999")) {
                // A "9999" reply with no info ends refresh and marks that there is no more data.
                if (data.info == null) {
                  mRefresh.finishRefresh();
                  mRefresh.finishLoadMoreWithNoMoreData();
                } else {
                  // The reply's page string becomes an int for loadMore. If it is not an integer,
                  // parseInt throws.
                  SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page),
                          data.info.list, mRefresh);
                }
              } else {
                showToast(data.message, 2);
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                // Lowers the counter raised by onLoadMore. For example, a rejected page 4 sets it
                // back to 3, and page 1 is never lowered.
                if (page > 1) page--;
              }
            }, e -> {
              showToast(e.getMessage(), 2);
              mRefresh.finishRefresh();
              mRefresh.finishLoadMore();
              // The same rollback for a request that failed outright, so load-more retries the
              // same page.
              if (page > 1) page--;
            }));
  }

  @Override
  protected int intiLayout() {
    return R.layout.fragment_smart_recycle;
  }


}
