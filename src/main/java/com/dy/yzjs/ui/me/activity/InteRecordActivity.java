/*
 * Lists the logged-in user's points exchange records in a pull-to-refresh list. getList requests
 * the current page and passes the rows to SmartRefreshUtils.loadMore along with the page numbers.
 * A user who is not logged in is sent to LoginActivity and this screen closes. Tapping a record
 * with status "1" opens its logistics using the record's expressNo.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.InteRecordAdapter;
import com.dy.yzjs.ui.me.entity.ExpressBean;
import com.dy.yzjs.ui.me.entity.ScoreConvertBillData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class InteRecordActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * 1-based page sent to the server. Refresh resets it to 1.
     */
    private int page = 1;
    private InteRecordAdapter inteRecordAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_interecord;
    }

    @Override
    public void initView() {
        inteRecordAdapter = new InteRecordAdapter(R.layout.adapter_interecord);
        mRecycler.setAdapter(inteRecordAdapter);
        inteRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records whose status is "1" open logistics. The ExpressBean gets null as
                // its first argument and the record's expressNo as its second.
                if (inteRecordAdapter.getData().get(position).status.equals("1"))
                    startAct(InteRecordActivity.this, MeLookLogisticsActivity.class, new ExpressBean(null, inteRecordAdapter.getData().get(position).expressNo));
            }
        });
        // Shown in the list when the adapter has no data.
        inteRecordAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1.
                page = 1;
                getList();
            }
        });
        // Loads the first page as soon as the view is set up.
        getList();
    }

    private void getList() {
        // A user who is not logged in leaves this screen for LoginActivity instead of sending the
        // request.
        if (AppDiskCache.getLogin() == null) {
            startAct(this, LoginActivity.class);
            finish();
            return;
        }
        HttpFactory.getInstance().getInteRecord(page + "")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ScoreConvertBillData>(
                        data -> {
                            // "9999" is the status treated as success. A null info ends the
                            // refresh and marks that there is no more data.
                            if (data.status.equals("9999")) {
                                if (data.info == null) {
                                    mRefresh.finishRefresh();
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                } else
                                    SmartRefreshUtils.loadMore(
                                            inteRecordAdapter,
                                            page,
                                            Integer.parseInt(data.info.page),
                                            data.info.list,
                                            mRefresh
                                    );

                            } else {
                                // Any other status shows the server's message and stops the
                                // refresh spinner.
                                showToast(data.message, 2);
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                                if (page > 1) page--;
                            }
                        }, e -> {
                    // A transport error toasts the exception message and stops the refresh.
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }
}
