/*
 * Shows the user's red-money entries in a two-column grid with pull-to-refresh and paging. It also
 * has a link text that opens MeOldRedMoneyActivity. initView styles the link, sets up the grid, a
 * vertical item decoration and an empty-state layout, attaches the refresh and load-more
 * listeners, and loads page 1. getList sends the login token, a fixed "1" and the current page. A
 * "9999" status with no info body ends refreshing and marks the list as having no more data. Any
 * other "9999" reply is passed to SmartRefreshUtils.loadMore. On a failed status or an error, the
 * message is shown, both indicators stop and the page moves back.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeRedMoneyAdapter;
import com.dy.yzjs.ui.me.entity.RedMoneyData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeRedMoneyActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_look_old)
    TextView mTvLookOld;
    private MeRedMoneyAdapter mAdapter;
    /**
     * The page number is shared by the listeners and getList. It is 1 after a refresh, raised
     * before each load-more, and lowered again on failure but never below 1.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_red_money;
    }

    @Override
    public void initView() {
        // The link text is drawn through DrawableUtil in the app's main colour, with the numeric
        // arguments passed exactly as written.
        DrawableUtil.setTextStrokeTheme(mTvLookOld, 1, 100,
                ContextCompat.getColor(getAty(), R.color.main_color));
        mAdapter = new MeRedMoneyAdapter(R.layout.item_me_red_money_layout);
        // Two spans per row, so entries are laid out in pairs.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // The vertical decoration is built with the background colour and a size of 10 and added
        // before the adapter is set.
        CommItemDecoration decoration = CommItemDecoration.createVertical(this, ContextCompat.getColor(getAty(), R.color.bg_color), 10);
        mRecycler.addItemDecoration(decoration);
        mRecycler.setLayoutManager(manager);
        mAdapter.setEmptyView(R.layout.empty_red_money_layout, mRecycler);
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
        getList();
    }

    private void getList() {
        if (AppDiskCache.getLogin() == null) return;
        // The "1" argument is sent unchanged on every request. Only the page number changes
        // between calls.
        HttpFactory.getInstance().getRedMoney(AppDiskCache.getLogin().token, "1", String.valueOf(page))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<RedMoneyData>(data -> {
                    if (data.status.equals("9999")) {
                        // A successful reply without info is treated as the end of the list.
                        // Load-more is marked as finished with no more data, and the page is not
                        // rolled back.
                        if (data.info == null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        // The page field from the server is parsed to an int and passed with the
                        // requested page, so SmartRefreshUtils can decide whether to replace or
                        // append the entries and how to finish the refresh layout.
                        SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list,
                                mRefresh);
                    } else {
                        showToast(data.message, 2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // A failed load-more moves page back, so the same page is requested next
                        // time. At page 1 it stays 1.
                        if (page > 1) page--;
                    }
                }, e -> {
                    // Errors are handled like a failed status: the message is shown, both
                    // indicators stop and page rolls back.
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

    @OnClick(R.id.tv_look_old)
    public void onViewClicked() {
        // This is bound through @OnClick and takes no view argument, because only the look-old
        // text is wired to it.
        startAct(MeRedMoneyActivity.this,MeOldRedMoneyActivity.class);
    }
}
