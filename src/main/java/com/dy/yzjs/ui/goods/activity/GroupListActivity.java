/*
 * Lists the open group-buy orders for one groupon id in a paged list and lets the user pick one.
 * initView wires refresh, the adapter and its child-click handler, then loads page 1. getList
 * requires a saved login, sends its token with the groupon id and page, and hands results to
 * SmartRefreshUtils.loadMore. Choosing an order whose userNum is not "0" returns its
 * grouponOrderId to the caller through the activity result and closes this screen.
 */
package com.dy.yzjs.ui.goods.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.GroupIngListAdapter;
import com.dy.yzjs.ui.goods.entity.GroupListData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class GroupListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    private GroupIngListAdapter detailListAdapter;

    /**
     * Read from the launching intent as a String and sent unchanged with every page request.
     */
    private String grouponId;
    private int page = 1;


    @Override
    public void initView() {
        grouponId = (String) getIntentData();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        detailListAdapter = new GroupIngListAdapter(R.layout.item_remove_brand_list);
        // A one-column grid lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(detailListAdapter);
        detailListAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        detailListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A userNum of "0" is treated as a full order: only a toast is shown and the screen
            // stays open.
            if (detailListAdapter.getData().get(position).userNum.equals("0")){
                showToast("拼单已满员",2);
            }else{
                Intent i= new Intent();
                i.putExtra("grouponOrderId",  detailListAdapter.getData().get(position).grouponOrderId);
                // The caller reads the chosen id from the grouponOrderId extra of this OK result.
                setResult(RESULT_OK,i);
                finish();
            }
        });
        getList();
    }

    private void getList() {
        // Without a saved login the screen opens LoginActivity and closes itself, so no request is
        // made.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        HttpFactory.getInstance().grouponingList(AppDiskCache.getLogin().token,grouponId, page).compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GroupListData>(data -> {
                    if (data.status.equals("9999")) {
                        SmartRefreshUtils.loadMore(detailListAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
                    } else {
                        showToast(data.message, 2);
                        onLoadFailed();
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                    onLoadFailed();
                }));
    }

    /**
     * Shared failure path: it steps page back so a failed load-more is retried at the same number,
     * never below 1, and stops both indicators.
     */
    private void onLoadFailed() {
        if (page > 1) {
            --page;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so getList sends the next page number.
        ++page;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page.
        page = 1;
        getList();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_group_list;
    }
}
