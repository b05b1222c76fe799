/*
 * Shows a paged list of the user's check-in records with pull-to-refresh and load-more. The page
 * field is the shared cursor: refresh sets it to 1, load-more adds 1, and getSignBill requests
 * that page with the login token. On status "9999" the list and the server's page value go to
 * SmartRefreshUtils.loadMore. A null info ends the refresh and marks that no more data exists.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.CheckRecordAdapter;
import com.dy.yzjs.ui.me.entity.SignBillData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Explain: 考勤记录
 */
public class CheckRecordActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private CheckRecordAdapter mAdapter;

    /**
     * Pages start at 1. This value is the page the next reply belongs to, so it must change before
     * each request is sent.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_check_record;
    }

    @Override
    public void initView() {
        mAdapter = new CheckRecordAdapter(R.layout.item_check_record_layout);
        mRecycler.setAdapter(mAdapter);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getSignBill();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getSignBill();
            }
        });
        // Loads the first page once at startup, without a refresh gesture.
        getSignBill();
    }

    /**
     * 获取考勤记录
     */
    private void getSignBill() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getSignBill(AppDiskCache.getLogin().token, "" + page)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SignBillData>(data -> {
                    if (data.status.equals("9999")) {
                        if (data.info == null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // data.info.page arrives as a string and is parsed to an int here. It then
                        // goes to the helper together with the current page and the new list.
                        SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page),
                                data.info.list, mRefresh);
                    } else {
                        showToast(data.message, 2);
                        // On a failed status or an error, the refresh and load-more are finished,
                        // and a load-more's page is stepped back.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // For example, a failed load-more of page 3 sets the page back to 2, so
                        // the next load-more asks for page 3 again. A failed load of page 1 stays
                        // at 1.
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
