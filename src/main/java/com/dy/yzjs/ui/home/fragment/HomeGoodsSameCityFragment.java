/*
 * Shows a same-city goods page made of an ad banner with a "current | total" counter, a category
 * strip, and a paged goods list with sort buttons. After the view is created, setup is posted to
 * the main looper; onViewCreatedTask then wires adapters and listeners and loads page 1. Every
 * fetch goes through getGoodsList, which sends catId, areaId, page and sort, then refreshes the
 * banner, the list and the two notice views from one response. Pull-to-refresh, load-more and the
 * price button share the page and index fields, and each resets or advances page before fetching
 * again.
 */
package com.dy.yzjs.ui.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.auto.runner.base.BroadcastBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.ui.home.activity.CategoryGoodsActivity;
import com.dy.yzjs.ui.home.adapter.HomeCategoryAdapter;
import com.dy.yzjs.ui.home.adapter.HomeSameCityCategoryListAdapter;
import com.dy.yzjs.ui.yztz.YZtongzhenActy;
import com.dy.yzjs.utils.GlideImageLoader;
import com.dy.yzjs.utils.JumpUtils;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HomeGoodsSameCityFragment extends BaseFragment implements OnRefreshLoadMoreListener, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, OnBannerListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.radio_select)
    RadioButton radioSelect;
    @BindView(R.id.radio_sale)
    RadioButton radioSale;
    @BindView(R.id.radio_new)
    RadioButton radioNew;
    @BindView(R.id.radio_price)
    RadioButton radioPrice;
    @BindView(R.id.iv_price)
    ImageView imgPrice;
    @BindView(R.id.goods_area_empty)
    View goods_area_empty;
    @BindView(R.id.more_recom)
    View more_recom;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Replaced by each goods response; banner clicks and the page counter index into it by banner
     * position.
     */
    private List<BoutiqueShopData.InfoBean.BannerBean> bannerBeanList = new ArrayList<>();
    private HomeCategoryAdapter categoryAdapter;
    private HomeSameCityCategoryListAdapter listAdapter;

    /**
     * The value "0" leaves catId out of the request; any other value is sent as a filter.
     */
    private String catId = "";
    public int sequence;
    /**
     * One-based page of the goods list. It is set to 1 on first load, refresh and sort
     * change, and load-more increments it.
     */
    private int page = 1;
    /**
     * Chosen sort: 0 sale, 1 select, 2 new, and 3 or 4 for the two price directions set by the
     * price button.
     */
    private int index = 0;
    private String areaId = "";
    /**
     * Info block of the latest goods response, public so other classes can read it.
     */
    public BoutiqueShopData.InfoBean infoBean;

    public HomeGoodsSameCityFragment() {

    }

    /**
     * Chainable. The value is read on every request, so a change takes effect at the next fetch.
     */
    public HomeGoodsSameCityFragment setCatId(String catId) {
        this.catId = catId;
        return this;
    }

    public HomeGoodsSameCityFragment setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    /**
     * Values are stored only in fields, not in an arguments Bundle, so a fragment the framework
     * recreates through the empty constructor starts without them.
     */
    public static HomeGoodsSameCityFragment newInstance(String areaId, String catId) {
        HomeGoodsSameCityFragment fragment = new HomeGoodsSameCityFragment();
        fragment.areaId = areaId;
        fragment.catId = catId;
        return fragment;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // Defer the view setup to the next pass of the main loop
        Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Returning false lets the Handler's own handleMessage run as well; the base
                // version does nothing.
                onViewCreatedTask();
                return false;
            }
        });
        handler.sendEmptyMessage(0);

    }

    public HomeGoodsSameCityFragment setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_home_goods_samecity;
    }

    /**
     * Copies the clicked banner entry into an AdsBean. goType "21" opens YZtongzhenActy directly;
     * any other type goes to JumpUtils, which needs the host activity to be a BaseActivity because
     * of the cast.
     */
    @Override
    public void OnBannerClick(int position) {
        AdsBean bean = new AdsBean();
        bean.setAdFile(bannerBeanList.get(position).adFile);
        bean.setAdName(bannerBeanList.get(position).adName);
        bean.setAdURL(bannerBeanList.get(position).adURL);
        bean.setGoType(bannerBeanList.get(position).goType);

        if (bannerBeanList.get(position).goType.equals("21")){
            startActivity(new Intent(getActivity(), YZtongzhenActy.class));
        }else {
            JumpUtils.jumpGoTo((BaseActivity) getActivity(),bean);
        }
    }

    /**
     * Only banner is null-checked; the other bound views are assumed present because this runs
     * after binding.
     */
    private void onViewCreatedTask() {
        if (banner != null) {
            banner.setOnBannerListener(this);
            banner.setOnPageChangeListener(this);
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        categoryAdapter = new HomeCategoryAdapter(R.layout.item_home_category);
        recyclerViewCategory.setAdapter(categoryAdapter);
        // The guard keeps a repeated setup from stacking a second 7dp white divider.
        if (recyclerViewCategory.getItemDecorationCount() == 0) {
            recyclerViewCategory.addItemDecoration(CommItemDecoration.createVertical(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), ConvertUtils.dp2px(7)));
        }

        // Opens the category page, passing the category name as title and its id as content.
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                BaseWebViewData item = new BaseWebViewData();
                item.title = categoryAdapter.getData().get(position).catName + "";
                item.content = categoryAdapter.getData().get(position).catId + "";
                startAct(getFragment(), CategoryGoodsActivity.class, item);
            }
        });

        listAdapter = new HomeSameCityCategoryListAdapter(R.layout.item_home_recommendgoods);
        recyclerViewGoods.setAdapter(listAdapter);
        // Shown by the adapter whenever it holds no items, for example when page 1 comes back
        // empty.
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewGoods);
        listAdapter.setOnItemClickListener(this);
        recyclerViewGoods.getItemDecorationCount();
        recyclerViewGoods.setNestedScrollingEnabled(false);
        // Sort listeners are attached only after listAdapter exists, because their fetch callbacks
        // use it.
        radioSelect.setOnCheckedChangeListener(this);
        radioSale.setOnCheckedChangeListener(this);
        radioNew.setOnCheckedChangeListener(this);
        radioPrice.setOnCheckedChangeListener(this);
        getCategoryData();
        page = 1;
        getGoodsList();
    }

    /**
     * A RadioButton toggles its checked state before click listeners run. So the first click on an
     * unchecked price button sees the "1" written by onCheckedChanged and moves to "2" (index 3).
     * Later clicks alternate: "2" goes to "1" (index 4) and "1" goes back to "2" (index 3). Any
     * other value, such as "0", changes nothing but still refetches.
     */
    @OnClick({R.id.radio_price}) void onViewClicked(View view) {

        if (view.getId() == R.id.radio_price) {
            // The content description holds the current price sort state
            switch (radioPrice.getContentDescription().toString()) {

                case "1": {
                    imgPrice.setImageResource(R.mipmap.ic_jiagetwo);
                    radioPrice.setContentDescription("2");
                    index = 3;
                    break;
                }
                case "2": {
                    imgPrice.setImageResource(R.mipmap.ic_jiageone);
                    radioPrice.setContentDescription("1");
                    index = 4;
                    break;
                }
            }

            // A new price order restarts from the first page.
            page = 1;
            getGoodsList();
        }

    }

    /**
     * An empty areaId is left out. Both finish calls run on success and on error, so whichever
     * indicator is active stops.
     */
    private void getGoodsList() {
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        if (!catId.equals("0")) {
            map.put("catId", catId);
        }
        if (!TextUtils.isEmpty(areaId)) {
            map.put("areaId", areaId);
        }
        map.put("page", page);
        // The chosen sort as the home goods lists send it: one flag for sale, select or new, and
        // shopPrice 1 or 2 for the two price directions.
        map.put("isBest", index == 1 ? 1 : 0);
        map.put("saleNum", index == 0 ? 1 : 0);
        map.put("is_new", index == 2 ? 1 : 0);
        map.put("shopPrice", index == 3 ? 1 : (index == 4 ? 2 : 0));
        HttpFactory.getInstance().goods_boutique_area(map)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    refreshLayout.finishRefresh().finishLoadMore();

                    // The banner is rebuilt on every response, load-more pages included.
                    bannerBeanList = data.info.banner;
                    infoBean = data.info;
                    loadBanner();
                    // Integer.parseInt throws if goodsPage is not numeric, in which case the
                    // notice views below are not updated.
                    SmartRefreshUtils.loadMore(listAdapter, page, Integer.parseInt(data.info.goodsPage), data.info.goodsList, refreshLayout);

                    // goodsAvailable "0" shows the no-goods-in-area notice; any other value hides
                    // it.
                    if (data.info.goodsAvailable.equals("0")){
                        goods_area_empty.setVisibility(View.VISIBLE);
                    }else {
                        goods_area_empty.setVisibility(View.GONE);
                    }

                    // The "more" section appears only when the area reports no goods but the
                    // adapter, already updated by loadMore above, still holds items.
                    if (data.info.goodsAvailable.equals("0")){
                        if (listAdapter.getData().size()>0){
                            more_recom.setVisibility(View.VISIBLE);
                        }else {
                            more_recom.setVisibility(View.GONE);
                        }
                    }else {
                        more_recom.setVisibility(View.GONE);
                    }

                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(),2);
                }));
    }

    /**
     * Hides the category strip when info is null or empty; otherwise it shows the strip and
     * replaces its data.
     */
    private void getCategoryData() {
        HttpFactory.getInstance().indexGoodsCats(catId)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.info == null) {
                        recyclerViewCategory.setVisibility(View.GONE);
                        return;
                    }
                    if (data.info.size() == 0) {
                        recyclerViewCategory.setVisibility(View.GONE);
                        return;
                    }
                    recyclerViewCategory.setVisibility(View.VISIBLE);
                    categoryAdapter.setNewData(data.info);
                }, e -> {
                    showToast(e.getMessage(),2);
                }));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getGoodsList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getGoodsList();
    }

    /**
     * Checking select, sale or new sets index and fetches from the first page. Checking price only
     * primes its description to "1" for onViewClicked. Unchecking price greys its icon and writes
     * "0", which the click switch ignores.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView.getId() == R.id.radio_select) {
                index = 1;
                page = 1;
                getGoodsList();
            } else if (buttonView.getId() == R.id.radio_sale) {
                index = 0;
                page = 1;
                getGoodsList();
            } else if (buttonView.getId() == R.id.radio_new) {
                index = 2;
                page = 1;
                getGoodsList();
            } else if (buttonView.getId() == R.id.radio_price) {
                radioPrice.setContentDescription("1");
            }
        } else {
            if (buttonView.getId() == R.id.radio_price) {
                imgPrice.setImageResource(R.mipmap.ic_jiagegray);
                radioPrice.setContentDescription("0");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters whatever BroadcastBuilder holds under "update" for this context.
        BroadcastBuilder.remove("update", getContext());
    }

    /**
     * Opens goods detail with the goodsId as title and "0" as content.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseWebViewData data = new BaseWebViewData();
        data.title = listAdapter.getData().get(position).goodsId + "";
        data.content = "0";
        startAct(getFragment(), BoutiqueShopDetailActivity.class, data);
    }

    /**
     * With 3 banners the counter resets to "1 | 3"; with none the banner is hidden and the counter
     * reads "1 | 0". start() restarts the carousel with the new image list.
     */
    private void loadBanner() {
        if (bannerBeanList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        List<String> images = new ArrayList<>();
        for (BoutiqueShopData.InfoBean.BannerBean bean : bannerBeanList) {
            images.add(bean.adFile);
        }
        tvIndex.setText(1+" | "+bannerBeanList.size());
        banner.setImageLoader(new GlideImageLoader()).setImages(images).start();
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so position 2 of 5 banners shows "3 | 5". The null check covers
        // callbacks that arrive after unbind has cleared tvIndex.
        if (tvIndex!=null){
            tvIndex.setText((position+1)+" | "+bannerBeanList.size());
        }
    }

    /**
     * Empty because only page selection matters; ViewPager.OnPageChangeListener requires this
     * method.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
