/*
 * Lists the user's evaluated items with pull-to-refresh and load-more paging. Both gestures and
 * getList share the page counter: refresh resets it to 1, load-more raises it, and getList
 * requests that page. getList then hands the result, together with the server's last page number,
 * to SmartRefreshUtils.loadMore.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeEvaluatedAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeEvaluatedActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private MeEvaluatedAdapter mAdapter;
    /**
     * Always at least 1; a failed request rolls it back so that the next load-more asks for the
     * same page again.
     */
    private int page =1;

    @Override
    public void initView() {
        mAdapter = new MeEvaluatedAdapter(R.layout.item_me_evaluated_layout);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page ++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        // Without a login there is no token, so no request is sent.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getEvaluatedList(AppDiskCache.getLogin().token,page+"")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // last_page arrives as text and is parsed to an int before it is passed on
                        // with the current page and the new rows.
                        SmartRefreshUtils.loadMore(mAdapter,page,Integer.parseInt(data.info.last_page),data.info.data,mRefresh);
                    } else {
                        showToast(data.message, 2);
                        // Both indicators are finished because this callback does not know which
                        // gesture started the request.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // Example: load-more raised page from 2 to 3 and the request failed, so
                        // page returns to 2; a failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) {
                        page--;
                    }
                }));
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_me_evaluated;
    }

}
