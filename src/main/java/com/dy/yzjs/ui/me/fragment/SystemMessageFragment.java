/*
 * Shows the signed-in user's system messages as a paged list with pull-to-refresh and load-more.
 * The first load, both refresh callbacks and onActivityResult set the shared page counter and call
 * getList. getList fetches that page and passes it to SmartRefreshUtils.loadMore, or rolls the
 * counter back when the request fails. Tapping a row opens its message detail.
 */
package com.dy.yzjs.ui.me.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.activity.MessageDetailActivity;
import com.dy.yzjs.ui.me.adapter.SystemMessageAdapter;
import com.dy.yzjs.ui.me.entity.SystemMessageData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SystemMessageFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private SystemMessageAdapter mAdapter;
    /**
     * Page to request next, starting at 1. It is raised on load-more and lowered again when that
     * load fails.
     */
    private int page = 1; //默认请求页

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        mAdapter = new SystemMessageAdapter(R.layout.item_message_system);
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
        // The first page is requested only after the adapter is attached to the recycler.
        getList();
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            startAct(getFragment(), MessageDetailActivity.class,mAdapter.getData().get(position).id,101  );
        });
    }

    private void getList() {
        // Without a stored login, no request is made.
        if (AppDiskCache.getLogin() == null) return;

        HttpFactory.getInstance().getSystemMessageList(AppDiskCache.getLogin().token, page + "").compose(HttpObserver.schedulers())
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<SystemMessageData>(
                data -> {
                    // "9999" is the server's success status
                    if (data.status.equals("9999")) {
                        // A success reply without info ends the refresh spinner and marks the list
                        // as having no more data.
                        if (data.info==null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            SmartRefreshUtils.loadMore(mAdapter,page,Integer.parseInt(data.info.page), data.info.list, mRefresh);
                        }
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // Roll back the load-more increment so a retry asks for the same page. For
                        // example, a failed page 2 returns page to 1, and page never goes below 1.
                        if (page > 1) page--;
                    }
                },
                e -> {
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, reloads the list from page
        // 1.
        page=1;
        getList();
    }

}
