/*
 * Lists the fans of the user's live room, one page at a time. The shared field page drives every
 * request: pull-to-refresh resets it to 1, and load-more increments it before calling getList. A
 * failed request steps page back, so the next load-more asks for the same page again. getList
 * sends the stored login token and the page. On status "9999" it hands the rows and the server's
 * page count to SmartRefreshUtils.loadMore.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MyFansAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

//我的直播间粉丝
public class MyFansActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MyFansAdapter mAdapter;
    /**
     * 1-based index of the page most recently requested. It is read by getList and changed only by
     * the listener and the failure paths.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void initView() {
        mAdapter = new MyFansAdapter(R.layout.item_my_fans);
        // Shown whenever the adapter has no rows, for example when the first page comes back with
        // an empty list.
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Advanced before the request is sent. getList undoes this if the request fails.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                getList();
            }
        });
        // Loads page 1 at start, without waiting for a pull gesture.
        getList();
    }

    private void getList() {
        // The page is sent as a string, for example "2". The token comes from the cached login.
        HttpFactory.getInstance().liveFenList(AppDiskCache.getLogin().token, page + "")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if ("9999".equals(data.status)) {
                        // Integer.parseInt throws NumberFormatException if info.page is not a
                        // plain integer string.
                        SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
                    } else {
                        showToast(data.message, 2);
                        // On this path loadMore is not called, so both refresh and load-more
                        // indicators are stopped here.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore. For example, a failed request for
                        // page 3 leaves page at 2, so the next load-more asks for 3 again. Page 1
                        // is never decremented, so a failed refresh stays at 1.
                        if (page > 1) page--;
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                }));
    }
}
