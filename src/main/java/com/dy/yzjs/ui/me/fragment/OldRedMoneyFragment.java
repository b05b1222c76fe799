/*
 * Shows the logged-in user's red-money entries in a paged two-column grid, filtered by a type
 * taken from the fragment arguments. onViewReallyCreated sets up the grid, adapter and refresh
 * listeners and then loads the first page. Every load goes through getList, which sends the shared
 * page counter to the server and hands the result to the adapter. Pull-to-refresh resets page to
 * 1, load-more increments it before requesting, and a failed request steps it back.
 */
package com.dy.yzjs.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeOldRedMoneyAdapter;
import com.dy.yzjs.ui.me.entity.RedMoneyData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OldRedMoneyFragment extends BaseFragment {
  @BindView(R.id.recycler)
  RecyclerView mRecycler;
  @BindView(R.id.refresh)
  SmartRefreshLayout mRefresh;
  private int page = 1;
  private MeOldRedMoneyAdapter mAdapter;
  /**
   * Stays null when the fragment has no arguments, and is then sent unchanged with each request.
   */
  private String type;


  /**
   * Stores params under the "type" key, which onViewReallyCreated reads back.
   */
  public static OldRedMoneyFragment newInstance(String params) {
    OldRedMoneyFragment fragment = new OldRedMoneyFragment();
    Bundle args = new Bundle();
    args.putString("type", params);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int intiLayout() {
    return R.layout.fragment_old_red_money;
  }

  @Override
  protected void onViewReallyCreated(View view) {
    if(getArguments()!=null){
      type=getArguments().getString("type");
    }
    GridLayoutManager manager=new GridLayoutManager(getActivity(),2);
    CommItemDecoration decoration = CommItemDecoration.createVertical(getActivity(), ContextCompat.getColor(getActivity(), R.color.bg_color),10);
    mRecycler.addItemDecoration(decoration);
    mRecycler.setLayoutManager(manager);
    mAdapter=new MeOldRedMoneyAdapter(R.layout.item_me_red_money_layout);
    mAdapter.setEmptyView(R.layout.empty_red_money_layout,mRecycler);
    mRecycler.setAdapter(mAdapter);
    mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getList();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        getList();
      }
    });
    getList();
  }
  /**
   * Does nothing without a cached login, because the request needs its token.
   */
  private void getList() {
    if (AppDiskCache.getLogin() == null) {
      return;
    }

    HttpFactory.getInstance().getRedMoney(AppDiskCache.getLogin().token,type, String.valueOf(page))
        .compose(HttpObserver.schedulers())
        .as(HttpObserver.<RedMoneyData>life(this))
        .subscribe(new HttpObserver<>(data -> {
          if (data.status.equals("9999")) {
            if(data.info==null||data.info.list==null){
              mRefresh.finishRefresh();
              mRefresh.finishLoadMoreWithNoMoreData();
            }else {
              // Hands the requested page, the server's page count parsed from info.page, the new
              // rows and the refresh layout to the shared paging helper.
              SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
            }
          } else {
            showToast(data.message, 2);
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            // Undoes the increment made by onLoadMore, so the next load-more asks for the same
            // page again: a failed page 3 leaves page at 2, and page never drops below 1.
            if (page > 1) page--;
          }
        }, (Throwable e) -> {
         showToast(e.getMessage(), 2);
          mRefresh.finishRefresh();
          mRefresh.finishLoadMore();
          if (page > 1) page--;
        }));
  }
}
