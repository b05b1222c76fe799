/*
 * Shows a shop screen whose layout depends on the string passed in as intent data: "0" requests
 * the "boutique" list and any other value requests "shop_list". One request fills the cart badge,
 * the image banner, a three-column recommended-goods grid and, on the first load only, one tab and
 * fragment per category. Pull-to-refresh reloads that header data without rebuilding the tabs and
 * forwards the refresh to the selected tab's fragment. Load-more goes only to that fragment. Each
 * resume re-reads the user record to keep the cart badge current, and every request first requires
 * a cached login.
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

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.goods.adapter.BoutiqueShopMainPushAdapter;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.ui.goods.fragment.BoutiqueShopFragment;
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueShopActivity extends BaseActivity implements OnRefreshLoadMoreListener{

    @BindView(R.id.recycler_view_main_push)
    RecyclerView recyclerViewMainPush;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * One BoutiqueShopFragment per category, in the same order as the tab titles. The tab position
     * is used directly as an index into this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BoutiqueShopMainPushAdapter boutiqueShopMainPushAdapter;
    /**
     * Intent data read in initView. It chooses the request action and is passed on to the detail
     * screen and to each category fragment.
     */
    private String type;

    @Override
    public int intiLayout() {
        return R.layout.activity_boutique_shop;
    }

    @Override
    public void initView() {
        // Must be read before getBoutiqueData(0) below, because the request and the tab fragments
        // depend on it.
        type = (String) getIntentData();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        DrawableUtil.setTextSolidTheme(tvSearch, 0, ConvertUtils.dp2px(14), ContextCompat.getColor(this,R.color._ebebeb));

        // Recommended goods sit three per row, with 8dp white horizontal spacing added by the
        // decoration below.
        recyclerViewMainPush.setLayoutManager(new GridLayoutManager(getAty(), 3));
        boutiqueShopMainPushAdapter = new BoutiqueShopMainPushAdapter(R.layout.item_boutique_main_push);
        recyclerViewMainPush.setAdapter(boutiqueShopMainPushAdapter);
        recyclerViewMainPush.addItemDecoration(CommItemDecoration.createHorizontal(this, ContextCompat.getColor(this,R.color.white), ConvertUtils.dp2px(8)));

        // Mode 0 marks the first load, so setData also builds the category tabs.
        getBoutiqueData(0);
    }

    @OnClick({R.id.tv_search, R.id.iv_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startAct(getAty(), SearchActivity.class);
                break;
            case R.id.iv_shop_car:
                startAct(getAty(), BuyCarActivity.class);
                break;
        }
    }

    /**
     * Returns the shared refresh layout so other code can reach the same pull-to-refresh
     * container.
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The mode is passed through unchanged to setData: 0 rebuilds the tabs and 1 (refresh) keeps
     * them. Without a cached login it shows a toast, opens LoginActivity and finishes this screen,
     * so no request is sent.
     */
    private void getBoutiqueData(int mode) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            finish();
            return;
        }

        HttpFactory.getInstance().getBoutiqueShop(TextUtils.equals("0", type) ? "boutique" : "shop_list",
                AppDiskCache.getLogin().token, "", "", type)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(model -> {
                    // Data is applied only when status equals "9999". Any other status only shows
                    // the server message.
                    if (model.status.equals("9999")) {
                        setData(model.info, mode);
                    } else {
                        showToast(model.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void setData(final BoutiqueShopData.InfoBean bean, int mode) {
        // The badge is hidden only when the count is exactly the string "0". Any other value,
        // including an empty string, leaves it visible.
        tvCarCount.setText(bean.cartCount);
        tvCarCount.setVisibility(TextUtils.equals(bean.cartCount, "0") ? View.GONE : View.VISIBLE);

        // Banner image URLs are collected in server order. This keeps a banner position valid as
        // an index into bean.banner in the click listener below.
        List<String> imagesBanner = new ArrayList<>();
        for (int i = 0; i < bean.banner.size(); i++) {
            imagesBanner.add(bean.banner.get(i).adFile);
        }

        banner.setImages(imagesBanner)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(6)
                .isAutoPlay(true)
                .start();
        // The listener captures this bean. A later setData replaces the listener, so clicks always
        // read the latest banner list.
        banner.setOnBannerListener(position -> {
            AdsBean adsBean = new AdsBean();
            adsBean.setAdFile(bean.banner.get(position).adFile);
            adsBean.setAdName(bean.banner.get(position).adName);
            adsBean.setAdURL(bean.banner.get(position).adURL);
            adsBean.setGoType(bean.banner.get(position).goType);
            MainActivity.jumpGoTo(this, adsBean);
        });

        // The "recommended" title hides when the list is empty, for example after a refresh
        // returns no recommended goods.
        tvTitle.setVisibility(bean.recomGoods.size() == 0 ? View.GONE : View.VISIBLE);
        boutiqueShopMainPushAdapter.setNewData(bean.recomGoods);
        boutiqueShopMainPushAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseWebViewData baseWebViewData = new BaseWebViewData();
            // The detail screen receives the goods id in the title field and the type in the
            // content field.
            baseWebViewData.title = bean.recomGoods.get(position).goodsId;
            baseWebViewData.content = type;
            startAct(getAty(), BoutiqueShopDetailActivity.class, baseWebViewData);
        });

        // Tabs are built only on the first load. On refresh (mode 1) the existing fragments and
        // their loaded pages stay as they are.
        if (mode == 0) {
            String[] tabsTitle = new String[bean.cate.size()];
            // The list is cleared first so that running mode 0 again does not append duplicate
            // fragments behind the new titles.
            fragments.clear();
            for (int i = 0; i < bean.cate.size(); i++) {
                tabsTitle[i] = bean.cate.get(i).catName;
                fragments.add(BoutiqueShopFragment.newInstance(bean.cate.get(i).catId, (String) getIntentData()));
            }
            TabLayoutVPAdapter tabLayoutVPAdapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragments, tabsTitle);
            viewPager.setAdapter(tabLayoutVPAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike getBoutiqueData, this path does not finish the activity. It only opens the login
        // screen and skips the user request.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(model -> {
                    // Only the cart badge is updated here. A non-"9999" status is silently
                    // ignored, and errors are shown as a toast.
                    if (model.status.equals("9999")) {
                        tvCarCount.setText(model.info.cartNum);
                        tvCarCount.setVisibility(TextUtils.equals(model.info.cartNum, "0") ? View.GONE : View.VISIBLE);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // getSelectedTabPosition returns -1 before any tab exists, and the fragment list may still
        // be empty. Both cases return instead of indexing out of range.
        if (tabLayout.getSelectedTabPosition() < 0 || fragments.size() <= tabLayout.getSelectedTabPosition()) {
            return;
        }
        ((BoutiqueShopFragment) fragments.get(tabLayout.getSelectedTabPosition())).onLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the banner, grid and badge in mode 1, then refreshes the selected category's
        // list if a valid tab is selected.
        getBoutiqueData(1);
        if (tabLayout.getSelectedTabPosition() < 0 || fragments.size() <= tabLayout.getSelectedTabPosition()) {
            return;
        }
        ((BoutiqueShopFragment) fragments.get(tabLayout.getSelectedTabPosition())).onRefresh();
    }
}
