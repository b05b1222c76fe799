/*
 * Lists the signed-in user's complaints page by page, with pull-to-refresh and load-more, and
 * opens a complaint's detail when a row is tapped. The page field is shared by the refresh
 * callbacks and getList: refresh sets it to 1, load-more increments it, and a failed request steps
 * it back.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeComplaintAdapter;
import com.dy.yzjs.ui.me.entity.ComplaintListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

//我的投诉
public class MeComplaintActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private int page = 1;
    private MeComplaintAdapter mAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_complaint;
    }

    @Override
    public void initView() {
        mAdapter = new MeComplaintAdapter(R.layout.item_me_complaint_layout);
        // The empty layout is set on the adapter so it shows while the list has no rows.
        mAdapter.setEmptyView(R.layout.empty_me_complaint_layout, mRecycler);
        mRecycler.setAdapter(mAdapter);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getList asks for the next page; getList undoes
                // this if the request fails.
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

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's complainId is handed to the detail screen as intent data.
            startAct(getAty(),MeComplaintDetailActivity.class,mAdapter.getData().get(position).complainId);
        });
    }

    private void getList() {
        // Without a stored login no request is sent.
        if (AppDiskCache.getLogin() == null){
            return;
        }
        // The page is sent as a string, e.g. page 2 goes out as "2".
        HttpFactory.getInstance().getComplaintList(AppDiskCache.getLogin().token,page+"")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ComplaintListData>(data -> {
                    if (data.status.equals("9999")) {
                        // last_page arrives as a string and must parse as an integer;
                        // SmartRefreshUtils.loadMore receives it with the current page and the
                        // rows in info.data.
                        SmartRefreshUtils.loadMore(mAdapter,page,Integer.parseInt(data.info.last_page),data.info.data,mRefresh);
                    } else {
                        showToast(data.message, 2);
                        // On failure both indicators finish and a load-more page is stepped back.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        if (page > 1) page--;
                    }
                },throwable -> {
                    showToast(throwable.getMessage(),2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // As in the status branch, e.g. a failed page 3 goes back to 2 so the next
                    // load-more repeats page 3.
                    if (page > 1) page--;
                }));
    }
}
