/*
 * Shows the user's point balance, the lifetime total and a three-column grid of exchangeable
 * goods, paged through a single field, page. Every onResume call and every refresh or load-more
 * callback calls getIntegral. getIntegral requests the current page and passes the goods list,
 * together with the page count from the response, to SmartRefreshUtils.loadMore. Tapping a grid
 * item opens IntegralDetailActivity with that item's id; the header buttons open the exchange
 * record, the points bill or a description dialog.
 */
package com.dy.yzjs.ui.choujiang.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.activity.InteRecordActivity;
import com.dy.yzjs.ui.me.activity.IntegralDetailShowActivity;
import com.dy.yzjs.ui.me.adapter.IntegralAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class IntegralOfUniverseActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private IntegralAdapter integralAdapter;
    @BindView(R.id.tv_scoreTotal)
    TextView tv_scoreTotal;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.recycler_integral_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1; onRefresh resets page to 1, and onLoadMore increments it before the
     * request.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_universe_integral;
    }

    @Override
    public void initView() {
        initToolBar(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        integralAdapter = new IntegralAdapter(R.layout.adapter_integral);
        recyclerView.setAdapter(integralAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The item's id is passed as intent data, which IntegralDetailActivity reads as its mId
        // string.
        integralAdapter.setOnItemClickListener((adapter, view, position) -> {
            startAct(getAty(), IntegralDetailActivity.class, integralAdapter.getData().get(position).id);
        });
    }

    /**
     * Reloads on every return to this screen from page 1, so pages already loaded are not
     * appended again.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getIntegral();
    }

    @OnClick({R.id.tv_exchange_record, R.id.iv_desc, R.id.tv_pig_money_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_desc:
                showDesc();
                break;
            case R.id.tv_exchange_record:
                startAct(this, InteRecordActivity.class);
                break;
            case R.id.tv_pig_money_bill:
                startAct(this, IntegralDetailShowActivity.class);
                break;
            default:
        }
    }

    /**
     * A non-cancelable dialog; only iv_close inside layout_integral_desc dismisses it.
     */
    private void showDesc() {
        DialogUtils.getInstance()
                .with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutId(R.layout.layout_integral_desc)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((childView, position) -> {
                    ImageView close = childView.findViewById(R.id.iv_close);
                    close.setOnClickListener(v -> {
                        DialogUtils.dismiss();

                    });
                })
                .show()
                .setCancelable(false);

    }

    /**
     * Skips the request when no login is cached. Only status 9999 updates the views; any other
     * status shows nothing, while a request error shows its message as a toast.
     */
    private void getIntegral() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getIntegral(String.valueOf(page))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        beans -> {
                            if (beans.status.equals("9999")) {
                                tv_scoreTotal.setText("累计获得积分   " + beans.info.yz_score_total);
                                tv_score.setText(beans.info.yz_score);
                                // goods_page must parse as an integer, or parseInt throws.
                                // loadMore receives the current page, that count, the new
                                // goods_list and the refresh layout.
                                SmartRefreshUtils.loadMore(integralAdapter, page, Integer.parseInt(beans.info.goods_page), beans.info.goods_list, refreshLayout);
                            } else {
                                refreshLayout.finishRefresh().finishLoadMore();
                            }
                        }, throwable -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (page > 1) page--;
                    showToast(throwable.getMessage(), 2);
                }));
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before fetching, for example from page 1 to 2, so the request asks for the next
        // page.
        page++;
        getIntegral();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getIntegral();
    }
}
