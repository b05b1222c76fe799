/*
 * Shows one brand's goods page: a banner, the brand logo and name, and a paged two-column goods
 * grid with pull-to-refresh and load-more. initView takes the brand id from the launching intent,
 * sets up the grid and requests page 1. getBrandGoods fetches the page held in the page field; on
 * success setData fills the header and hands the goods to SmartRefreshUtils.loadMore. Refresh and
 * load-more only move page before calling getBrandGoods, and a failed request moves it back.
 */
package com.dy.yzjs.ui.goods.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.adapter.BrandGoodsListAdapter;
import com.dy.yzjs.ui.goods.entity.BrandGoodsListData;
import com.dy.yzjs.utils.GlideImageLoader;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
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
 * 品牌商品列表
 */
public class BrandGoodsListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view_brand_goods_list)
    RecyclerView recyclerViewBrandGoosList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_brand_logo)
    CircleImageView ivBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.banner)
    Banner banner;

    private BrandGoodsListAdapter brandGoodsListAdapter;

    /**
     * One-based number of the page to request, shared by refresh, load-more and the failure
     * rollback.
     */
    private int page = 1;
    private String brandId;

    @Override
    public void initView() {
        // Cast to String, so the launching screen must pass the brand id as a String; an empty or
        // missing id is caught in getBrandGoods.
        brandId = (String) getIntentData();

        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerViewBrandGoosList.setLayoutManager(new GridLayoutManager(this, 2));
        brandGoodsListAdapter = new BrandGoodsListAdapter(R.layout.item_brand_goods_list);
        recyclerViewBrandGoosList.setAdapter(brandGoodsListAdapter);

        // Adds the 10dp white spacing only when no decoration exists yet, so running initView
        // again does not stack a second gap.
        if (recyclerViewBrandGoosList.getItemDecorationCount() == 0) {
            recyclerViewBrandGoosList.addItemDecoration(CommItemDecoration.createHorizontal(getAty(),
                    ContextCompat.getColor(getAty(), R.color.white), ConvertUtils.dp2px(10)));
        }

        brandGoodsListAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewBrandGoosList);

        brandGoodsListAdapter.setOnItemClickListener(this);

        getBrandGoods();
    }

    private void getBrandGoods() {
        // With no brand id the request is skipped after a toast, and any running refresh or
        // load-more indicator is not finished here.
        if (TextUtils.isEmpty(brandId)) {
            showToast("参数错误", 2);
            return;
        }
        HttpFactory.getInstance()
                .getBrandGoods(page + "", brandId)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BrandGoodsListData>(data -> {
                    // Only the status string 9999 counts as success; any other status shows the
                    // server message and takes the failure path.
                    if (data.status.equals("9999")) {
                        setData(data.info);
                    } else {
                        showToast(data.message, 2);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page. For example, page 3 fails, page becomes 2, and the next
                        // load-more requests 3 again; page 1 stays 1.
                        if (page > 1) page--;
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

    /**
     * Rebuilds the header from every response, including load-more pages, so the banner, logo and
     * name are set again each time.
     */
    private void setData(BrandGoodsListData.InfoBean info) {
        List<String> imageList = new ArrayList<>();

        // Banner images follow the order of info.banner, one per entry's adFile.
        for (BrandGoodsListData.InfoBean.BannerBean bannerBean : info.banner) {
            imageList.add(bannerBean.adFile);
        }
        banner.setImages(imageList)
                .setImageLoader(new GlideImageLoader())
                .isAutoPlay(true)
                .start();

        Glide.with(getAty())
                .load(info.brand.brandImg)
                .into(ivBrandLogo);

        tvBrandName.setText("" + info.brand.brandName);

        // goodsPage arrives as text and is parsed to an int here. loadMore receives the current
        // page, that count and this page's goods list.
        SmartRefreshUtils.loadMore(brandGoodsListAdapter, page, Integer.parseInt(info.goodsPage), info.goodsList, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request so getBrandGoods sends the new page number.
        ++page;
        getBrandGoods();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getBrandGoods();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped goods by adapter position and passes its goodsId with an empty
        // second value.
        startAct(this, TailClearnceDetailActivity.class,
                new BaseWebViewData(brandGoodsListAdapter.getData().get(position).goodsId, ""));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_brand_goods_list;
    }
}
