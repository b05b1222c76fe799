/*
 * Lists one shop's goods in a two-column grid with pull-to-refresh, load-more paging and three
 * sort tabs, and opens a detail screen for a tapped item. The page, order and priceType fields
 * form the query state; a tab click or a refresh changes it and then calls getData. The active tab
 * is marked only by its text color, and the click handler reads that color back to decide whether
 * a tap changes the sort. Results, the current page and the total page count go to
 * SmartRefreshUtils.loadMore with this fragment's own refresh layout.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.goods.adapter.MerchantGoodsAdapter;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MerchantAllGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view_all)
    RecyclerView recyclerViewAll;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_status)
    ImageView ivPriceStatus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Direction of the price sort; it matters only while the price tab is active and decides
     * whether the next price tap sends money1 or money2.
     */
    private int priceType = 0; // 价格 0-升序 1-降序
    private MerchantGoodsAdapter goodsAdapter;
    private int page = 1;
    private String shopId;
    /**
     * Sort key sent to the server: empty for the default tab, "sale" for sales volume, "money1"
     * for price with priceType 0 and "money2" for price with priceType 1.
     */
    private String order = "";

    public static MerchantAllGoodsFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        MerchantAllGoodsFragment fragment = new MerchantAllGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_marchant_all;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        shopId = getArguments().getString("shopId");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerViewAll.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsAdapter = new MerchantGoodsAdapter(R.layout.item_merchant_goods);
        goodsAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewAll);
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            startAct(getFragment(), TailClearnceDetailActivity.class,
                    new BaseWebViewData(goodsAdapter.getData().get(position).goodsId, ""));
        });
        recyclerViewAll.setAdapter(goodsAdapter);
        // Marks the default tab as active to match the initial empty order; onViewClicked relies
        // on this color to treat that tab as already selected.
        tvCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color._e07a3e));
        getData();
    }

    @OnClick({R.id.layout_price, R.id.tv_compare, R.id.tv_sales_volume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_compare:
                // Comparing the current color with the highlight color is the selected-tab test,
                // so tapping the tab that is already highlighted sends no request.
                if (tvCompare.getCurrentTextColor() != ContextCompat.getColor(getActivity(), R.color._e07a3e)) {
                    tvCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color._e07a3e));
                    tvSalesVolume.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_ff66));
                    tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_ff66));
                    ivPriceStatus.setImageResource(R.mipmap.ic_jiagegray);
                    // Every sort change resets paging to 1 so the new order starts from its first
                    // page.
                    order = "";
                    page = 1;
                    getData();
                }
                break;
            case R.id.tv_sales_volume:
                if (tvSalesVolume.getCurrentTextColor() != ContextCompat.getColor(getActivity(), R.color._e07a3e)) {
                    tvSalesVolume.setTextColor(ContextCompat.getColor(getActivity(), R.color._e07a3e));
                    tvCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_ff66));
                    tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_ff66));
                    ivPriceStatus.setImageResource(R.mipmap.ic_jiagegray);
                    order = "sale";
                    page = 1;
                    getData();
                }
                break;
            // The price tab is clicked through layout_price; tvPrice only carries the highlight
            // color checked here.
            case R.id.layout_price:
                // The first tap on price selects ascending, and later taps alternate: tap one
                // sends money1 with ic_jiageone, tap two sends money2 with ic_jiagetwo, and tap
                // three sends money1 again.
                if (tvPrice.getCurrentTextColor() != ContextCompat.getColor(getActivity(), R.color._e07a3e)) {
                    tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color._e07a3e));
                    ivPriceStatus.setImageResource(R.mipmap.ic_jiageone);
                    tvSalesVolume.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_ff66));
                    tvCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_ff66));
                    priceType = 0;
                    page = 1;
                    order = "money1";
                    getData();
                } else {
                    if (priceType == 0) { // 升序变成降序
                        priceType = 1;
                        page = 1;
                        order = "money2";
                        getData();
                        ivPriceStatus.setImageResource(R.mipmap.ic_jiagetwo);
                    } else { // 降序变成升序
                        ivPriceStatus.setImageResource(R.mipmap.ic_jiageone);
                        priceType = 0;
                        page = 1;
                        order = "money1";
                        getData();
                    }
                }
                break;
        }
    }

    /**
     * Sends shopId, the page as a string and the current order key.
     */
    private void getData() {
        HttpFactory.getInstance()
                .getShopGoods(shopId, page + "", order)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // goodsPage must be numeric, because it is parsed as the total page count
                        // and passed along with the current page.
                        SmartRefreshUtils.loadMore(goodsAdapter, page, Integer.parseInt(data.info.goodsPage), data.info.goodsList, refreshLayout);
                    } else {
                        showToast(data.message,2);
                        // Both indicators are finished so neither keeps spinning after a failed
                        // response.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }, e -> {
                    showToast(e.getMessage(),2);
                    // On a request error a load-more page steps back: a failed page 4 returns the
                    // counter to 3, so the next load-more asks for page 4 again, and page 1 never
                    // drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is incremented before fetching, so the error path above is what undoes it.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Keeps the current order and restarts from page 1.
        page = 1;
        getData();
    }
}
