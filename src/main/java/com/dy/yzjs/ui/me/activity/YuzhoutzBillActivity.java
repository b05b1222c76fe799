/*
 * Shows the user's permit balance, today's and cumulative amounts, and a paged record list with
 * pull-to-refresh and load-more. Each onResume fetches the user again to update and cache the
 * balance, then reloads the list for the current page. Refresh resets page to 1, and load-more
 * increments it before calling getList. The list response fills the two amount labels and hands
 * the records, page values, adapter and refresh layout to SmartRefreshUtils.loadMore. Two buttons
 * open DuihuanTZActy and DuihuanTZActy2.
 */
package com.dy.yzjs.ui.me.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.EmptyDataView;
import com.dy.yzjs.ui.home.activity.DuihuanTZActy;
import com.dy.yzjs.ui.home.activity.DuihuanTZActy2;
import com.dy.yzjs.ui.me.adapter.PermitMoneyBillAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class YuzhoutzBillActivity extends BaseActivity {
    @BindView(R.id.txt2)
    TextView permit_money;
    @BindView(R.id.txt02)
    TextView today_money;

    @OnClick(R.id.duihuan)
    public void onViewClicked(View v) {
        // The cast requires the clicked view's context to be an Activity.
        startAct((Activity) v.getContext(), DuihuanTZActy.class);
    }
    @OnClick(R.id.jiaoyi)
    public void jiaoyi(View v) {
        startAct((Activity) v.getContext(), DuihuanTZActy2.class);
    }

    @BindView(R.id.txt04)
    TextView leiji_money;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private PermitMoneyBillAdapter mAdapter;


    @Override
    public void initView() {

        // The adapter and its empty view are set once here, and every later load goes through this
        // same adapter.
        mAdapter = new PermitMoneyBillAdapter(R.layout.item_pig_money_bill_layout);
        mAdapter.setEmptyView(EmptyDataView.getInstance().getBaseView());
        mRecycler.setAdapter(mAdapter);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so load-more asks for the next page number;
                // for example, 1 becomes 2.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        HttpFactory.getInstance().getUser()
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only a status of "9999" updates the balance. Other statuses and request
                    // errors leave the label unchanged and show no message.
                    if (data.status.equals("9999")) {
                        String sumarr = data.info.permit_money;
                        // An empty balance string is shown and cached as 0.
                        if (sumarr.isEmpty()) {
                            sumarr = "0";
                        }
                        final String finalSumarr = sumarr;
                        // The label and the cache are written together with the same value, so the
                        // cached balance matches the text just shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                permit_money.setText("" + finalSumarr);
                                AppDiskCache.setValue("permit_money", finalSumarr);
                            }
                        });

                    }
                }, e -> {

                }));
        // The list is reloaded on every resume with whatever page is current, which is not
        // necessarily page 1.
        getList();
    }

    /**
     * One-based page counter shared by onRefresh, onLoadMore and onResume.
     */
    private int page = 1;

    private void getList() {
        // Without a stored login no request is made.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().permitRecord(page + "")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // A null info ends the refresh and marks the list as having no more data
                        // to load.
                        if (data.info == null) {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            today_money.setText(""+data.info.today_money);
                            leiji_money.setText(""+data.info.all_money);
                            // data.info.page must be a numeric string, since it is parsed with
                            // Integer.parseInt before being passed to the helper alongside the
                            // local page.
                            SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                        }
                    } else {
                        // A non-success status shows the server message and ends the refresh
                        // animation.
                        showToast(data.message, 2);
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

    @Override
    public int intiLayout() {
        return R.layout.activity_yztz_bill;
    }
}
