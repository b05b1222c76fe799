/*
 * Shows the user's cash bill records as a paged list, using pull-to-refresh to go back to page 1
 * and load-more to fetch the next page. Both gestures share the page counter, and getList sends it
 * with the cached login token. A failure or a non-"9999" status shows a toast, ends both
 * indicators and lowers the counter, so the next load-more repeats the failed page.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeCashBillAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeCashRecordFragment extends BaseFragment {


  @BindView(R.id.recycler)
  RecyclerView mRecycler;
  @BindView(R.id.refresh)
  SmartRefreshLayout mRefresh;

  /**
   * The page sent by getList. It is raised before a load-more request and lowered again if that
   * request fails.
   */
  private int page = 1;
  private MeCashBillAdapter mAdapter;

  @Override
  protected void onViewReallyCreated(View view) {
    mAdapter = new MeCashBillAdapter(R.layout.item_cash_bill_layout);
    mRecycler.setAdapter(mAdapter);
    // The empty view is set after the adapter is attached, and is shown while the list holds no
    // rows.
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

    // The first page is requested as soon as the view is ready, without a refresh gesture.
    getList();
  }

  private void getList() {
    // With no cached login, no request is sent.
    if (AppDiskCache.getLogin() == null) return;

    HttpFactory.getInstance().getCashBill(AppDiskCache.getLogin().token, page + "")
            .compose(HttpObserver.schedulers(getActivity()))
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<>(data -> {
              if (data.status.equals("9999")) {
                // A success reply without info is treated as the end of the list: refresh ends and
                // load-more is marked as having no more data.
                if (data.info == null) {
                  mRefresh.finishRefresh();
                  mRefresh.finishLoadMoreWithNoMoreData();
                } else {
                  // The reply's page string is parsed to an int and passed with the requested
                  // page. Non-numeric text makes parseInt throw.
                  SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page),
                          data.info.list, mRefresh);
                }
              } else {
                showToast(data.message, 2);
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                // If page 2 is rejected, the counter returns to 1 and the next load-more requests
                // page 2 again.
                if (page > 1) page--;
              }
            }, e -> {
              showToast(e.getMessage(), 2);
              mRefresh.finishRefresh();
              mRefresh.finishLoadMore();
              // The same rollback as for a rejected status, applied when the request itself fails.
              if (page > 1) page--;
            }));
  }

  @Override
  protected int intiLayout() {
    return R.layout.fragment_smart_recycle;
  }


}
