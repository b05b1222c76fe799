/*
 * Paged goods list from goodsSocialGoods with pull-to-refresh and pull-up loading. page is the
 * shared cursor: onRefresh resets it to 1, onLoadMore advances it, and getData sends it. When a
 * request fails, the load-more step is undone, so the next pull-up asks for the same page again.
 */
package com.dy.yzjs.ui.home.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.MembershipExclusiveAdapter;
import com.dy.yzjs.ui.goods.entity.MembershipExclusiveData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description 携货专享
 */
public class CarryGoodsExclusivelyActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MembershipExclusiveAdapter exclusiveAdapter;
    private int page = 1;


    @Override
    public void initView() {
        initToolBar(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        exclusiveAdapter = new MembershipExclusiveAdapter(R.layout.item_membership_exclusive);
        recyclerView.setAdapter(exclusiveAdapter);
        exclusiveAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        // Initial load of page 1.
        getData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_carry_goods_exclusively;
    }

    private void getData() {
        HttpFactory.getInstance().goodsSocialGoods(page)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MembershipExclusiveData>(new HttpSuccessListener<MembershipExclusiveData>() {
                    @Override
                    public void success(MembershipExclusiveData data) {
                        // Both refresh and load-more indicators are stopped, whichever gesture
                        // started the request.
                        refreshLayout.finishRefresh().finishLoadMore();
                        // The reply's goodsPage string is parsed and passed, together with the
                        // current page and the new goodsList, to SmartRefreshUtils.loadMore, which
                        // applies them to the adapter. A non-numeric goodsPage throws
                        // NumberFormatException here.
                        SmartRefreshUtils.loadMore(exclusiveAdapter, page, Integer.parseInt(data.info.goodsPage), data.info.goodsList, refreshLayout);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        refreshLayout.finishRefresh().finishLoadMore();
                        // Rolls back the increment made by onLoadMore; for example, a failed
                        // request for page 3 leaves page at 2. Page 1 is never lowered.
                        if (page > 1) page--;
                        showToast(e.getMessage(), 2);
                    }
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }
}
