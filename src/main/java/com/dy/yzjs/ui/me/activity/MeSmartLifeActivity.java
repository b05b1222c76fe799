/*
 * Paged list of the user's smart-life purchases. The first page loads on creation, pull-down
 * reloads page 1 and pull-up asks for the next page. Both gestures and getList share one page
 * counter, which is rolled back when a load fails so the next pull-up retries the same page.
 * Tapping an item opens the detail screen with that item's id.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeSmartLifeAdapter;
import com.dy.yzjs.ui.me.entity.SmartLifeListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/*我的 - 智享生活列表*/
public class MeSmartLifeActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private MeSmartLifeAdapter mAdapter;
    /**
     * One-based page number, sent to the server as text. It is advanced before the request and
     * undone on failure.
     */
    private int page = 1;

    @Override
    public void initView() {
        mAdapter = new MeSmartLifeAdapter(R.layout.item_me_smart_life_layout);
        mRecycler.setAdapter(mAdapter);
        // The empty layout is shown while the adapter holds no items.
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉
                page += 1;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉
                page = 1;
                getList();
            }
        });
        // The initial load runs after the listener is set, with page still 1.
        getList();

        // The item id is passed as intent data and read back by MeSmartLifeDetailActivity through
        // getIntentData.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startAct(getAty(),
                MeSmartLifeDetailActivity.class, mAdapter.getData().get(position).getId()));
    }

    private void getList() {
        // Without a login no request is made.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getSmartLifeList(AppDiskCache.getLogin().token, page + "")
                .compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SmartLifeListData>(data -> {
                    if (data.status.equals("9999")) {
                        // A null info is treated as the end of data: both indicators stop and
                        // load-more is turned off.
                        if (data.getInfo() == null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // SmartRefreshUtils.loadMore gets the requested page, the server's
                            // page field parsed as an int, and the list, and from these it appends
                            // or replaces the data and finishes the layout.
                            SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.getInfo().getPage()),
                                    data.getInfo().getList(), mRefresh);
                        }
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // The rollback keeps page at 1 or more: a failed load of page 3 returns it
                        // to 2, and a failed refresh stays at 1.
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
    public int intiLayout() {
        return R.layout.activity_me_smart_life;
    }

}
