/*
 * Shows live-search results in a two-column staggered grid, fetched page by page from
 * getVideoSearch for the current keyword. searchKey stores the keyword and restarts at page 1, and
 * onViewReallyCreated also runs a search when a keyword is already set. Every fetch needs a
 * logged-in user; without one, LoginActivity opens instead. A response replaces the list on page 1
 * and appends on later pages, and the page value returned decides whether the adapter keeps asking
 * for more. Tapping a result builds a LiveData from that row and opens ShopLiveActivity.
 */
package com.dy.yzjs.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.EmptyDataView;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.adapter.LiveSearchAdapter;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.data.LiveRuleData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.MsStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 直播搜索的fragment
 */
public class LiveSearchFragment extends BaseFragment implements
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.frame_all)
    FrameLayout frameAll;
    private LiveSearchAdapter listAdapter;
    /**
     * The page sent with the next request. refresh resets it to 1, and a successful response that
     * reports more pages moves it forward.
     */
    private int page = 1;//默认页数
    private int pageSize = 10;//每页加载的个数
    /**
     * Set from the last successful response and read by the adapter's load-more callback.
     */
    private boolean hasNext = false;
    /**
     * Empty by default, and in that case onViewReallyCreated skips the first fetch.
     */
    private String keyword = "";

    /**
     * 初始化
     */
    public static LiveSearchFragment getInstance() {
        // The arguments bundle is empty; the keyword arrives later through searchKey.
        LiveSearchFragment showFragment = new LiveSearchFragment();
        Bundle bundle = new Bundle();
        showFragment.setArguments(bundle);
        return showFragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_live_list;
    }

    /**
     * The keyword is stored as given and a search starts at once, with no check for null or empty
     * text.
     */
    public void searchKey(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    private LiveRuleData liveRuleData;

    @Override
    protected void onViewReallyCreated(View view) {
        frameAll.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_color));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new LiveSearchAdapter(R.layout.item_shop_live_grid);
        recyclerView.setAdapter(listAdapter);
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items into gaps by
        // itself, so spans are recomputed in the scroll listener instead.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes the column of each item whenever the scroll state changes, which
                // closes gaps left by items of different heights.
                layoutManager.invalidateSpanAssignments();
            }
        });
        listAdapter.setEmptyView(EmptyDataView.getInstance().getBaseView());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The refresh layout handles pull-to-refresh only; paging goes through the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the last response reported no further page, the adapter shows its end state
                // and nothing is fetched.
                if (hasNext) {
                    getLiveList();
                } else {
                    listAdapter.loadMoreEnd(false);
                }
            }
        }, recyclerView);
        // Covers a keyword that was set through searchKey before the views existed.
        if (!TextUtils.isEmpty(keyword))refresh();
    }

    private void refresh() {
        // Resetting to 1 makes the response take the replace branch instead of appending.
        page = 1;
        getLiveList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取接口信息
     */
    private void getLiveList() {
        // Without a login no request is sent and the login screen opens.
        if (AppDiskCache.getLogin() == null) {
            startAct(getFragment(), LoginActivity.class);
            return;
        }
        // Asks for page number page with pageSize items for keyword. Both the success handler and
        // the error handler first stop the refresh and load-more indicators.
        HttpFactory.getInstance().getVideoSearch(keyword, 1, page, pageSize).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    refreshLayout.finishLoadMore().finishRefresh();
                    //请求成功
                    if (TextUtils.equals(data.status, "9999")) {
                        //加载第一页
                        if (page == 1) {
                            // Page 1 replaces the list, so results for a new keyword never mix
                            // with older ones.
                            listAdapter.setNewData(data.info.live);
                        } else {
                            int oldSize = listAdapter.getData().size();
                            listAdapter.addData(data.info.live);
                            listAdapter.notifyItemRangeChanged(oldSize, listAdapter.getData().size() - oldSize);
                            // Lets the adapter ask for the next page again.
                            listAdapter.loadMoreComplete();
                        }
                        // Compares the returned page value with the page just loaded. For example,
                        // "3" after page 1 moves page to 2 and keeps loading on. After page 3, 3 >
                        // 3 is false and the list is marked as ended.
                        if (MsStringUtils.str2int(data.info.page) > page) {
                            page++;
                            listAdapter.setEnableLoadMore(true);
                            hasNext = true;
                        } else {
                            hasNext = false;
                            listAdapter.loadMoreEnd(false);
                        }
                    } else {
                        if (page > 1) {
                            listAdapter.loadMoreFail();
                        }
                        if (!data.message.contains("已")) {
                            showToast(data.message, 2);
                        }
                    }
                }, e -> {
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (page > 1) {
                        listAdapter.loadMoreFail();
                    }
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more on the refresh layout is switched off above, so paging normally arrives
        // through the adapter listener, not here.
        page++;
        getLiveList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each value is copied from the tapped row. roomId takes the row's userId, star_level is
        // turned into an int by str2int, and liveType is fixed at 0.
        LiveData liveData = new LiveData();
        liveData.starLevel = MsStringUtils.str2int(listAdapter.getData().get(position).star_level);
        liveData.roomId = listAdapter.getData().get(position).userId;
        liveData.liveId = listAdapter.getData().get(position).liveId;
        liveData.liveType = 0;
        liveData.title = listAdapter.getData().get(position).userName;
        liveData.logo = listAdapter.getData().get(position).userPhoto;
        liveData.bg = listAdapter.getData().get(position).live_background;
        startAct(getFragment(), ShopLiveActivity.class, liveData);
    }
}
