/*
 * Lists live rooms the logged-in user follows, paged with pull-to-refresh and load-more and
 * fetched with the cached login token. getList feeds rows to the shared paging helper, clears the
 * list on an empty first page and rolls the page back when a call fails. Tapping a row that is
 * currently live opens the live room through a custom-scheme deep link started from the
 * application context.
 */
package com.dy.yzjs.ui.me.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.CollectionLiveAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseApplication;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CollectionLiveFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private CollectionLiveAdapter mAdapter;
    private int page = 1;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        mAdapter = new CollectionLiveAdapter(R.layout.item_collection_live_layout);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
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
        // "1".equals keeps a null is_live from throwing; such rows are treated as not live.
        mAdapter.setOnItemClickListener(((adapter, itemView, position) -> {
            //如果未开播 不跳转
            if (!"1".equals(mAdapter.getData().get(position).is_live)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Background, head and nickname are URI-encoded so spaces or & in them cannot split
            // the query; shopId and liveId are inserted as they are, and star_level is always 1.
            intent.setData(Uri.parse("scheme://com.dy.yzjs/live/shoplive?live_background=" + Uri.encode(mAdapter.getData().get(position).live_background) + "&live_head=" + Uri.encode(mAdapter.getData().get(position).live_head) + "&shopName=" + Uri.encode(mAdapter.getData().get(position).live_nick) + "&shopId=" + mAdapter.getData().get(position).shopId + "&liveId=" + mAdapter.getData().get(position).liveId + "&star_level=1"));
            // Starting an activity from the application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        }));
        getList();
    }

    private void getList() {
        // No cached login means no request, and the refresh state is left as it is.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getFollowLive(AppDiskCache.getLogin().token, page + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(CollectionLiveFragment.this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            if (data.status.equals("9999")) {
                                if (data.info == null) {
                                    mRefresh.finishRefresh();
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                    // An empty first page wipes stale rows so the empty view
                                    // appears; later empty pages only stop load-more.
                                    if (page == 1) {
                                        mAdapter.setNewData(null);
                                    }
                                } else {
                                    // info.page is parsed as a decimal integer and passed with the
                                    // requested page and the rows to the shared paging helper.
                                    SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                                }
                            } else {
                                // A non-9999 status here shows no message, unlike the error path
                                // below; it only stops the indicators and undoes a load-more page
                                // bump.
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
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
