/*
 * Shows a shop's new goods in a paged two-column grid with pull-to-refresh and load-more. The page
 * field is shared by onRefresh, onLoadMore and the request callbacks. A refresh resets it to 1, a
 * load-more increments it before requesting, and a failed request steps it back. On success,
 * setData passes the current page, the total page count and the returned list to
 * SmartRefreshUtils.loadMore. Tapping an item opens TailClearnceDetailActivity with that item's
 * goodsId.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.goods.adapter.MerchantGoodsAdapter;
import com.dy.yzjs.ui.goods.entity.MerchantGoosData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MerchantNewGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view_new)
    RecyclerView recyclerViewNew;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MerchantGoodsAdapter goodsAdapter;
    private String shopId;
    /**
     * Counts from 1 and is the page number sent with each request.
     */
    private int page = 1;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_marchant_new;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        shopId = getArguments().getString("shopId");
        // This fragment handles both refresh and load-more events through the interface it
        // implements.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerViewNew.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsAdapter = new MerchantGoodsAdapter(R.layout.item_merchant_goods);
        // The empty-data layout is shown whenever the adapter holds no items.
        goodsAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewNew);
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Reads goodsId from the adapter's current data at the tapped position, so the detail
            // page opened always matches the visible item.
            startAct(getFragment(), TailClearnceDetailActivity.class, new BaseWebViewData(goodsAdapter.getData().get(position).goodsId, ""));
        });
        recyclerViewNew.setAdapter(goodsAdapter);
        // Adds a white item decoration 12 dp thick, with the dp value converted to pixels by
        // ConvertUtils.
        recyclerViewNew.addItemDecoration(CommItemDecoration.createHorizontal(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), ConvertUtils.dp2px(12)));
        getShopGoodsNew();
    }

    private void getShopGoodsNew() {
        // Unlike the other shop requests, this one sends no login token, and the page number is
        // sent as a string.
        HttpFactory.getInstance().getShopGoodsNew(shopId, page + "").compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(baseData -> {
                    if (baseData.status.equals("9999")) {
                        setData(baseData.info);
                    } else {
                        // Both finish calls are made because either a refresh or a load-more may
                        // be in progress.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Rolls back the increment from onLoadMore so the same page is requested
                        // next time. For example, if page 2 fails, page goes back to 1 and the
                        // next load-more asks for 2 again, while a failed refresh stays at 1.
                        if (page > 1) page--;
                        showToast(baseData.message, 2);
                    }
                }, throwable -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The same rollback applies when the request itself throws.
                    if (page > 1) page--;
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void setData(MerchantGoosData.InfoBean info) {
        // goodsPage is parsed as an integer and passed as the page total alongside the current
        // page and the returned goods list.
        SmartRefreshUtils.loadMore(goodsAdapter, page, Integer.parseInt(info.goodsPage), info.goodsList, refreshLayout);
    }

    /**
     * Stores shopId under the "shopId" key that onViewReallyCreated reads.
     */
    public static MerchantNewGoodsFragment newInstance(String shopId) {
        final Bundle args = new Bundle();
        args.putString("shopId", shopId);
        final MerchantNewGoodsFragment fragment = new MerchantNewGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request, which is why both failure paths decrement it.
        page++;
        getShopGoodsNew();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the refresh fetch the first page again.
        page = 1;
        getShopGoodsNew();
    }
}
