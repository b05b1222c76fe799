/*
 * Lists brands in a four-column grid, filtered by a category picked from a one-column list, with a
 * banner above them; all three come from one paged request keyed by page and catId. The first
 * request is sent with an empty catId. If that response has categories, the first one is selected
 * and a second request follows. Picking a category or refreshing resets page to 1, load-more
 * increments it, and failed requests step it back. Tapping a brand opens BrandGoodsListActivity
 * with its brandId.
 */
package com.dy.yzjs.ui.goods.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.AllBrandCategoryAdapter;
import com.dy.yzjs.ui.goods.adapter.AllBrandItemAdapter;
import com.dy.yzjs.ui.goods.entity.AllBrandData;
import com.dy.yzjs.utils.GlideImageLoader;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有品牌
 */
public class AllBrandActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recycler_view_brand)
    RecyclerView recyclerViewBrand;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;

    private AllBrandCategoryAdapter allBrandCategoryAdapter;
    private AllBrandItemAdapter allBrandItemAdapter;
    /**
     * Empty until the first response picks a category, then the id of the selected category.
     */
    private String catId = "";
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_all_brand;
    }

    @Override
    public void initView() {
        // Sends the first request with page 1 and an empty catId.
        getAllBrandData();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerViewCategory.setLayoutManager(new GridLayoutManager(this, 1));
        allBrandCategoryAdapter = new AllBrandCategoryAdapter(R.layout.item_all_brand);
        recyclerViewCategory.setAdapter(allBrandCategoryAdapter);

        // Four brands per row, in contrast to the one-column category list above.
        recyclerViewBrand.setLayoutManager(new GridLayoutManager(this, 4));
        allBrandItemAdapter = new AllBrandItemAdapter(R.layout.item_tail_clearance_brand);
        recyclerViewBrand.setAdapter(allBrandItemAdapter);
        recyclerViewBrand.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.white), 20));
        allBrandItemAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewBrand);
        allBrandItemAdapter.setOnItemClickListener(this);
    }

    private void getAllBrandData() {
        HttpFactory.getInstance().getAllBrand(page + "", catId)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {

                    // Only a "9999" status applies data. Otherwise both indicators are finished
                    // and the page is stepped back, never below 1.
                    if (data.status.equals("9999")) {
                        setData(data.info);
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page > 1) page--;
                        showToast(data.message, 2);
                    }
                }, e -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Applies one response: rebuilds the banner, replaces the category list, selects a first
     * category if none is set, and passes the brand page on.
     */
    private void setData(AllBrandData.InfoBean infoBean) {
        List<String> bannerUrl = new ArrayList<>();
        for (AllBrandData.InfoBean.BannerBean bean : infoBean.banner) {
            bannerUrl.add(bean.adFile);
        }
        banner.setImages(bannerUrl)
                .setImageLoader(new GlideImageLoader()).isAutoPlay(true).start();

        // setNewData replaces the categories. The adapter then gets the catId current at this
        // point.
        allBrandCategoryAdapter.setNewData(infoBean.cate);
        allBrandCategoryAdapter.setSelectCatId(catId);
        // With categories [A, B] and an empty catId, catId becomes A and page 1 is requested
        // again. That second response finds catId set, so the reload happens only once. With no
        // categories catId stays empty and nothing is re-requested.
        if (TextUtils.isEmpty(catId) && infoBean.cate.size() > 0) {
            catId = infoBean.cate.get(0).catId;
            page = 1;
            getAllBrandData();
        }
        // The listener is set again on each response and captures that response's infoBean, so the
        // position indexes the latest category list. A tap switches category and restarts at page
        // 1.
        allBrandCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            catId = infoBean.cate.get(position).catId;
            page = 1;
            getAllBrandData();


        });
        // brandsPage is parsed as the total page count. A non-numeric value throws
        // NumberFormatException.
        SmartRefreshUtils.loadMore(allBrandItemAdapter, page, Integer.parseInt(infoBean.brandsPage), infoBean.brandsList, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request. getAllBrandData steps it back on failure.
        page++;
        getAllBrandData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getAllBrandData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped brand's brandId is passed as the intent data.
        startAct(AllBrandActivity.this, BrandGoodsListActivity.class, allBrandItemAdapter.getData().get(position).brandId);
    }
}
