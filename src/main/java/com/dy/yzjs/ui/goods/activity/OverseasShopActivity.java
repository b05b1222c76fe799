/*
 * Builds the overseas-import shopping screen from one request: initView checks for a stored login,
 * fetches the page data with its token, and setData fills the cart badge, image banner,
 * recommended-goods pager, brand grid, hot-sale grid and category tabs. Each category tab is
 * backed by an OverseasShopFragment kept in the fragments list. The refresh layout's
 * pull-to-refresh and load-more gestures are forwarded to the fragment of the selected tab.
 * onResume fetches the user again to update the cart count each time the screen comes to the
 * foreground. Without a login, both paths open LoginActivity.
 */
package com.dy.yzjs.ui.goods.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.custom.GalleryTransformer;
import com.dy.yzjs.ui.goods.adapter.OverseasBrandAdapter;
import com.dy.yzjs.ui.goods.adapter.OverseasHotSaleAdapter;
import com.dy.yzjs.ui.goods.adapter.ViewPagerAdapter;
import com.dy.yzjs.ui.goods.entity.OverseasData;
import com.dy.yzjs.ui.goods.fragment.OverseasShopFragment;
import com.dy.yzjs.ui.goods.fragment.RecomGoodsFragment;
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 海外进口
 */
public class OverseasShopActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * The bound fields below are assigned by OverseasShopActivity_ViewBinding and set to null by
     * its unbind, so they are only usable between the two.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view_hot_sale)
    RecyclerView recyclerViewHotSale;
    @BindView(R.id.recycler_view_brand)
    RecyclerView recyclerViewBrand;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_pager_goods)
    ViewPager viewPagerGoods;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private OverseasHotSaleAdapter hotSaleAdapter;
    private OverseasBrandAdapter overseasBrandAdapter;
    /**
     * Holds one OverseasShopFragment per category in tab order; onRefresh and onLoadMore index it
     * by the selected tab and cast, so it must hold only that type and line up with the tabs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_overseas_shop;
    }

    @Override
    public void initView() {
        // The listener is registered before the data arrives, so a gesture can come before any tab
        // exists; the bounds checks in onRefresh and onLoadMore cover that case.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        getOverseasData();
    }

    /**
     * Dispatches on the clicked view's id; the bindings class routes clicks on all three views
     * here.
     */
    @OnClick({R.id.iv_shop_car, R.id.tv_search,R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_car:
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.tv_more:
                startAct(getAty(), AllBrandActivity.class);
                break;
            case R.id.tv_search:
                startAct(getAty(), SearchActivity.class);
                break;
            default:
                break;
        }
    }

    private void getOverseasData() {
        // Without a stored login, no request is made and this activity finishes after opening the
        // login screen.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            finish();
        } else {
            ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
            map.put("token", AppDiskCache.getLogin().token);
            HttpFactory.getInstance()
                    .getGoodsOverSeas(map)
                    .compose(HttpObserver.schedulers(getAty()))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        // Only a status of "9999" leads to setData; any other status shows the
                        // server's message instead.
                        if (data.status.equals("9999")) {
                            setData(data.info);
                        } else {
                            showToast(data.message, 2);
                        }
                    }, error -> {
                        showToast(error.getMessage(), 2);
                    }));
        }
    }

    private void setData(OverseasData.InfoBean data) {
        tvCarCount.setText(data.cartCount);
        // The badge is hidden only for the exact string "0"; any other value, including null,
        // leaves it visible.
        tvCarCount.setVisibility(TextUtils.equals(data.cartCount, "0") ? View.GONE : View.VISIBLE);
        // URLs are added in banner order, so banner position i maps to data.banner.get(i) in the
        // click listener below.
        List<String> imagesUrl = new ArrayList<>();
        for (OverseasData.InfoBean.BannerBean item : data.banner
        ) {
            imagesUrl.add(item.adFile);
        }
        banner.setImages(imagesUrl)
                .setBannerStyle(1)
                .setImageLoader(new GlideImageLoader())
                .isAutoPlay(true)
                .start();
        // A tap copies the tapped entry's file, name, URL and go type into an AdsBean and hands it
        // to MainActivity.jumpGoTo to decide the destination.
        banner.setOnBannerListener(position -> {
            AdsBean banner = new AdsBean();
            banner.setAdFile(data.banner.get(position).adFile);
            banner.setAdName(data.banner.get(position).adName);
            banner.setAdURL(data.banner.get(position).adURL);
            banner.setGoType(data.banner.get(position).goType);
            MainActivity.jumpGoTo(this, banner);
        });
        List<Fragment> commentFragments = new ArrayList<>();
        // A null or empty list hides the pager; otherwise there is one RecomGoodsFragment page per
        // item, for example three items give three pages.
        if (data.recomGoods == null) {
            viewPagerGoods.setVisibility(View.GONE);
        } else if (data.recomGoods.size() == 0) {
            viewPagerGoods.setVisibility(View.GONE);

        } else {
            viewPagerGoods.setVisibility(View.VISIBLE);
            for (OverseasData.InfoBean.RecomGoodsBean bean : data.recomGoods
            ) {
                commentFragments.add(RecomGoodsFragment.newInstance(bean));
            }
            viewPagerGoods.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), commentFragments));
            // The 40-pixel page gap together with GalleryTransformer shows the neighbouring pages
            // beside the current one.
            viewPagerGoods.setPageMargin(40);
            viewPagerGoods.setPageTransformer(true, new GalleryTransformer());
        }
        recyclerViewBrand.setLayoutManager(new GridLayoutManager(getAty(), 5));
        overseasBrandAdapter = new OverseasBrandAdapter(R.layout.item_overseas_brand);
        overseasBrandAdapter.setNewData(data.brands);
        recyclerViewBrand.setAdapter(overseasBrandAdapter);
        // The brandId is read from the adapter's own data at the tapped position, which is the
        // same list as data.brands.
        overseasBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            startAct(getAty(), BrandGoodsListActivity.class, overseasBrandAdapter.getData().get(position).brandId);
        });
        recyclerViewHotSale.setLayoutManager(new GridLayoutManager(getAty(), 3));
        hotSaleAdapter = new OverseasHotSaleAdapter(R.layout.item_overseas_hot_sale);
        recyclerViewHotSale.setAdapter(hotSaleAdapter);
        recyclerViewHotSale.addItemDecoration(CommItemDecoration.createHorizontal(getAty(), ContextCompat.getColor(getAty(), R.color.bg_color), 9));
        hotSaleAdapter.setNewData(data.hotGoods);
        hotSaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The goods id is read from data.hotGoods, the list given to the adapter, so positions
            // match; the second BaseWebViewData value is left empty.
            startAct(getAty(), OverseasShopDetailActivity.class, new BaseWebViewData(data.hotGoods.get(position).goodsId, ""));
        });
        // Only null hides the tabs. An empty list keeps them visible with no tabs, which leaves
        // fragments empty and makes the refresh gestures finish at once.
        if (data.cate == null) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            String[] titles = new String[data.cate.size()];
            // Clearing first keeps fragments from an earlier call from being indexed by the new
            // tabs.
            fragments.clear();
            for (int i = 0; i < data.cate.size(); i++) {
                titles[i] = data.cate.get(i).catName;
                fragments.add(OverseasShopFragment.newInstance(data.cate.get(i).catId));
            }
            TabLayoutVPAdapter adapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
            // The tabs are created from the adapter's titles, so the selected tab position equals
            // the index into fragments.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike getOverseasData, this opens the login screen without finishing the activity.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
        } else {
            HttpFactory.getInstance()
                    .getUser(AppDiskCache.getLogin().token)
                    .compose(HttpObserver.schedulers(getAty()))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        // A status other than "9999" is ignored here and leaves the badge
                        // unchanged.
                        if (data.status.equals("9999")) {
                            tvCarCount.setText(data.info.cartNum);
                            tvCarCount.setVisibility(TextUtils.equals(data.info.cartNum, "0") ? View.GONE : View.VISIBLE);
                        }
                    }, error -> {
                        showToast(error.getMessage(), 2);
                    }));
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // getSelectedTabPosition returns -1 when no tab is selected.
        int position = tabLayout.getSelectedTabPosition();
        // no category tab selected yet (or none loaded)
        if (position < 0 || position >= fragments.size()) {
            refreshLayout.finishLoadMore();
            return;
        }
        ((OverseasShopFragment) fragments.get(position)).loadMore(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same guard as onLoadMore; the layout is passed on to the selected category fragment's
        // refresh.
        int position = tabLayout.getSelectedTabPosition();
        // no category tab selected yet (or none loaded)
        if (position < 0 || position >= fragments.size()) {
            refreshLayout.finishRefresh();
            return;
        }
        ((OverseasShopFragment) fragments.get(position)).refresh(refreshLayout);
    }
}
