/*
 * Shows a clearance screen with a banner, a five-column brand grid and a paged single-column list
 * of recommended goods, all filled from one paged request. initView sets up both adapters and
 * calls getData, which needs a stored login; without one it opens the login screen and finishes.
 * The shared page counter is reset to 1 by pull-to-refresh and advanced by load-more, both of
 * which call getData, and a failure moves it back one. Each successful response, load-more pages
 * included, goes through setData, which rebuilds the banner and the brand grid. onResume
 * separately updates the cart count from the user profile.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.goods.adapter.TailClearanceBrandAdapter;
import com.dy.yzjs.ui.goods.adapter.TailClearanceRecommendAdapter;
import com.dy.yzjs.ui.goods.entity.TailClearanceData;
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class TailClearanceActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view_brand)
    RecyclerView recyclerViewBrand;
    @BindView(R.id.recycler_view_today_recommend)
    RecyclerView recyclerViewToadyRecommend;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;

    private TailClearanceBrandAdapter tailClearanceBrandAdapter;
    private TailClearanceRecommendAdapter tailClearanceRecommendAdapter;

    /**
     * One-based page index sent with each request; only onRefresh, onLoadMore and the failure
     * rollback in getData change it.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_tail_clearance;
    }

    @Override
    public void initView() {
        // This activity handles both pull-to-refresh and load-more gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // ConvertUtils.dp2px turns 14 dp into pixels for the current screen density before
        // DrawableUtil styles the search field.
        DrawableUtil.setTextSolidTheme(
                tvSearch,
                0,
                ConvertUtils.dp2px(14),
                ContextCompat.getColor(this, R.color._ebebeb)
        );

        // Five columns per row; setData's brand click handler treats position 9, the last cell of
        // the second row, specially.
        recyclerViewBrand.setLayoutManager(new GridLayoutManager(this, 5));
        tailClearanceBrandAdapter = new TailClearanceBrandAdapter(R.layout.item_tail_clearance_brand);
        recyclerViewBrand.setAdapter(tailClearanceBrandAdapter);
        recyclerViewBrand.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.white), 20));

        // A one-column grid lays the recommended goods out as a plain list.
        recyclerViewToadyRecommend.setLayoutManager(new GridLayoutManager(this, 1));
        tailClearanceRecommendAdapter = new TailClearanceRecommendAdapter(R.layout.item_tail_clearance_recommend);
        recyclerViewToadyRecommend.setAdapter(tailClearanceRecommendAdapter);

        // The first request goes out with page still at 1.
        getData();
    }

    private void getData() {
        // The login check happens before any request, so a missing login never reaches the token
        // read below.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            finish();
            return;
        }
        // The page goes out as a string; page 2, for example, is sent as "2".
        HttpFactory.getInstance().getTailClearance(AppDiskCache.getLogin().token, page + "")
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only the status string "9999" takes the success path; every other status is
                    // handled as a failure.
                    if (data.status.equals("9999")) {
                        setData(data.info);

                    } else {
                        // Both indicators are stopped because getData serves refresh and load-more
                        // alike and does not know which one started it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The rollback keeps page at or above 1: a load-more that moved page from
                        // 2 to 3 and then failed returns it to 2, so the next load-more asks for 3
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        showToast(data.message, 2);
                    }
                }, e -> {
                    // A stream error gets the same cleanup and rollback as a non-success status,
                    // then shows the error message.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) {
                        page--;
                    }
                    showToast(e.getMessage(), 2);
                }));
    }

    private void setData(TailClearanceData.InfoBean bean) {
        tvCarCount.setText(bean.cartCount);
        //设置轮播图
        List<String> imgUrls = new ArrayList<>();
        // Banner URLs are added in response order, so banner position i matches bean.banner.get(i)
        // in the click listener below.
        for (TailClearanceData.BannerBean bannerBean : bean.banner) {
            imgUrls.add(bannerBean.adFile);
        }
        banner.setImages(imgUrls)
                .setImageLoader(new GlideImageLoader())
                .isAutoPlay(true)
                .start();

        // The clicked banner's file, name, URL and go type are copied into an AdsBean, and
        // MainActivity.jumpGoTo decides where that leads.
        banner.setOnBannerListener(i -> {
            AdsBean adsBean = new AdsBean();
            adsBean.setAdFile(bean.banner.get(i).adFile);
            adsBean.setAdName(bean.banner.get(i).adName);
            adsBean.setAdURL(bean.banner.get(i).adURL);
            adsBean.setGoType(bean.banner.get(i).goType);
            MainActivity.jumpGoTo(TailClearanceActivity.this, adsBean);
        });

        //设置所有品牌
        bean.brands.add(new TailClearanceData.BrandsBean());
        // The blank BrandsBean appended just above is now part of bean.brands, which the click
        // listener also reads; with nine brands from the server, that blank entry sits at position
        // 9.
        tailClearanceBrandAdapter.setNewData(bean.brands);
        tailClearanceBrandAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Position 9 opens AllBrandActivity whatever entry sits there; any other position
            // opens that brand's goods list using its brandId.
            if (i == 9 ) {
                startAct(getAty(), AllBrandActivity.class);
            } else {
                startAct(getAty(), BrandGoodsListActivity.class, bean.brands.get(i).brandId);
            }
        });
        //设置今日上新
        SmartRefreshUtils.loadMore(tailClearanceRecommendAdapter, page, Integer.parseInt(bean.goodsPage), bean.goodsList, refreshLayout);
        // The goodsId comes from the adapter's current data at the clicked position, not from this
        // response's goodsList.
        tailClearanceRecommendAdapter.setOnItemClickListener((adapter, view, i) ->{
            startAct(getAty(), TailClearnceDetailActivity.class, new BaseWebViewData(tailClearanceRecommendAdapter.getData().get(i).goodsId,""));
        });
    }

    /**
     * The click bindings for these two ids live in TailClearanceActivity_ViewBinding, which calls
     * this method.
     */
    @OnClick({R.id.iv_shop_car, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_car:
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.tv_search:
                startAct(getAty(), SearchActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, this path shows the prompt and opens login but skips the cart-count
        // request, and the activity stays open.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        // Runs on every resume, so the cart badge is requested again each time the screen comes
        // back to the front.
        HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // A non-success status leaves the current count unchanged and shows no
                        // message; only a stream error shows a toast.
                        tvCarCount.setText(data.info.cartNum);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, and a failed request rolls it back.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from the first page before reloading.
        page = 1;
        getData();
    }
}
