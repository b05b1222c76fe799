/*
 * Shows the user's customer messages as a paged list with pull-to-refresh and load-more, sharing
 * one page counter between both gestures. Refresh resets the counter to 1 and load-more raises it
 * before getList asks the server for that page. A failed or rejected request lowers the counter
 * again. Tapping a row starts the detail screen with request code 101, and any activity result
 * reloads the list from page 1.
 */
package com.dy.yzjs.ui.me.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.activity.MessageDetailActivity;
import com.dy.yzjs.ui.me.adapter.CustomerMessageAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CustomerMessageFragment extends BaseFragment {


  @BindView(R.id.recycler)
  RecyclerView mRecycler;
  @BindView(R.id.refresh)
  SmartRefreshLayout mRefresh;

  private CustomerMessageAdapter mAdapter;
  /**
   * The page number sent with the next request. It starts at 1, and onLoadMore raises it before
   * the request, so the error paths in getList must lower it again.
   */
  private int page = 1;


  @Override
  protected void onViewReallyCreated(View view) {
    mAdapter = new CustomerMessageAdapter(R.layout.item_message_customer);
    mAdapter.setEmptyView(R.layout.empty_message_layout, mRecycler);
    mRecycler.setAdapter(mAdapter);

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

    // The first load runs straight away, without waiting for a refresh gesture.
    getList();
    // Passes the tapped row's id and request code 101 to startAct. onActivityResult reloads the
    // list whatever code comes back.
    mAdapter.setOnItemClickListener((adapter, view1, position) -> startAct(getFragment(), MessageDetailActivity.class,
            mAdapter.getData().get(position).id,
            101));
  }

  private void getList() {

    // With no cached login, no request is sent at all.
    if (AppDiskCache.getLogin() == null) return;

    HttpFactory.getInstance()
            .getMessagweServerList(AppDiskCache.getLogin().token, page + "")
            .compose(HttpObserver.schedulers())
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<>(data -> {
              // Only status "9999" counts as success. Any other status shows the server's message
              // as a toast.
              if (data.status.equals("9999")) {
                // A success with no info ends the refresh and marks that there is no more data to
                // load.
                if (data.info == null) {
                  mRefresh.finishRefresh();
                  mRefresh.finishLoadMoreWithNoMoreData();
                } else {
                  // The reply's page field is parsed from a string to an int and handed over with
                  // the requested page. Text that is not an integer makes parseInt throw.
                  SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page),
                          data.info.list, mRefresh);
                }
              } else {
                showToast(data.message, 2);
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                // Undoes the load-more increment so the same page is asked for next time. For
                // example, if loading page 3 fails, the counter goes back to 2 and the next
                // load-more again requests 3. Page 1 is never lowered.
                if (page > 1) page--;
              }
            }, e -> {
              showToast(e.getMessage(), 2);
              mRefresh.finishRefresh();
              mRefresh.finishLoadMore();
              if (page > 1) page--;

            }));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The request and result codes are ignored, so returning from any started activity reloads
    // from page 1.
    page = 1;
    getList();
  }

  @Override
  protected int intiLayout() {
    return R.layout.fragment_smart_recycle;
  }


}
