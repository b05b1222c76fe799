/*
 * Lists goods of one category in a single-column grid and opens a detail screen keyed by the
 * tapped item's grouponId. Paging is driven by the host RemoveBrandGoodsActivity: its calls to
 * onRefresh and onLoadMore set the page counter, then the page is requested with the saved login
 * token. Results and the total page count go to SmartRefreshUtils.loadMore together with the
 * activity's refresh layout. The fragment must therefore be hosted in that activity for the casts
 * to succeed.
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
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsDetailActivity;
import com.dy.yzjs.ui.goods.adapter.RemoveBrandGoodsAdapter;
import com.dy.yzjs.ui.goods.entity.RemoveBrandGoodsData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemoveBrandGoodsFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    private RemoveBrandGoodsAdapter goodsAdapter;
    private String catId = "";
    private int page = 1;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    public static RemoveBrandGoodsFragment newInstance(String catId) {
        Bundle args = new Bundle();
        args.putString("catId", catId);
        RemoveBrandGoodsFragment fragment = new RemoveBrandGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReallyCreated(View mView) {
        recyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        // 12 dp of horizontal padding on each side, converted to pixels for the current screen
        // density.
        recyclerView.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
        catId = getArguments().getString("catId");

        // The fragment's own layout neither refreshes nor loads more; the activity's
        // SmartRefreshLayout is used instead.
        refreshLayout.setEnableRefresh(false).setEnableLoadMore(false);
        goodsAdapter = new RemoveBrandGoodsAdapter(R.layout.item_remove_brand_goods);
        recyclerView.setAdapter(goodsAdapter);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        goodsAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            String grouponUid = goodsAdapter.getData().get(position).grouponId;
            startAct(getFragment(), RemoveBrandGoodsDetailActivity.class, new BaseWebViewData(grouponUid, ""));
        });

        getRemoveBrandData();
    }

    private void getRemoveBrandData() {
        // With no saved login the request is skipped and page is left as the caller set it.
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().getRemoveBrandGoods(AppDiskCache.getLogin().token, catId, page + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        setData(data.info);
                    } else {
                        // On a non-"9999" status, step back so the next onLoadMore retries the
                        // same page; page stays at least 1. The activity's refresh indicator is
                        // finished here because setData is not reached.
                        if (page > 1) page--;
                        ((RemoveBrandGoodsActivity) getActivity()).getSmartRefreshLayout().finishRefresh();
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    if (page > 1) page--;
                    ((RemoveBrandGoodsActivity) getActivity()).getSmartRefreshLayout().finishRefresh();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void setData(RemoveBrandGoodsData.InfoBean info) {
        // goodsPage arrives as a string and must hold a whole number for parseInt to succeed.
        SmartRefreshUtils.loadMore(goodsAdapter, page,
                Integer.parseInt(info.goodsPage),
                info.goodsList,
                ((RemoveBrandGoodsActivity) getActivity()).getSmartRefreshLayout()
        );
    }

    public void onLoadMore() {
        page++;
        getRemoveBrandData();
    }

    public void onRefresh() {
        page = 1;
        getRemoveBrandData();
    }
}
