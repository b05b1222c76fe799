/*
 * Shows a brand-goods page made of a banner, a three-column hot-sale grid and one tab per
 * category, each tab backed by its own RemoveBrandGoodsFragment. initView sets up the refresh
 * layout and grid. getRemoveBranGoods then fetches the page once with the login token, and setData
 * fills every section from the reply. Pull-to-refresh and load-more events arrive at the activity
 * and are passed to the fragment under the selected tab. onResume fetches only the user record to
 * keep the cart badge current. Both requests treat status "9999" as success.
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
import com.dy.yzjs.ui.goods.adapter.RemoveBrandHotSaleAdapter;
import com.dy.yzjs.ui.goods.entity.RemoveBrandGoodsData;
import com.dy.yzjs.ui.goods.fragment.RemoveBrandGoodsFragment;
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RemoveBrandGoodsActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;

    private RemoveBrandHotSaleAdapter removeBrandHotSaleAdapter;
    /**
     * Kept in tab order, so index i is the fragment for tab i. onRefresh and onLoadMore rely on
     * that to pick a fragment by tab position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        DrawableUtil.setTextSolidTheme(tvSearch, 0, ConvertUtils.dp2px(14),
                ContextCompat.getColor(this, R.color._ebebeb));

        // The hot-sale adapter starts empty and receives its rows in setData.
        recyclerView.setLayoutManager(new GridLayoutManager(getAty(), 3));
        removeBrandHotSaleAdapter = new RemoveBrandHotSaleAdapter(R.layout.item_remove_brand_hot_sale);
        recyclerView.setAdapter(removeBrandHotSaleAdapter);

        getRemoveBranGoods();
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

    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    private void getRemoveBranGoods() {
        // With no stored login the page cannot be requested. It redirects to login and closes
        // itself.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            finish();
            return;
        }
        HttpFactory.getInstance().getRemoveBrandGoods(AppDiskCache.getLogin().token,
                "",
                "").compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<RemoveBrandGoodsData>(data -> {
                    // Only status "9999" fills the page. Any other status shows the server message
                    // and leaves banner, grid and tabs empty.
                    if (data.status.equals("9999")) {
                        setData(data.info);
                    } else
                        showToast(data.message, 2);
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    private void setData(RemoveBrandGoodsData.InfoBean info) {
        // The badge hides only when the count is exactly the string "0". Any other value,
        // including null, leaves it visible.
        tvCarCount.setText(info.cartCount);
        tvCarCount.setVisibility(TextUtils.equals(info.cartCount, "0") ? View.GONE : View.VISIBLE);

        // Images are added in banner order, so a banner position indexes both imags and
        // info.banner.
        List<String> imags = new ArrayList<>();
        for (RemoveBrandGoodsData.InfoBean.BannerBean bean : info.banner) {
            imags.add(bean.adFile);
        }
        banner.setImageLoader(new GlideImageLoader())
                .setImages(imags)
                .isAutoPlay(true)
                .start();

        // Copies the tapped banner's file, name, URL and go-type into an AdsBean and hands it to
        // MainActivity.jumpGoTo for navigation.
        banner.setOnBannerListener(position -> {
            AdsBean bean = new AdsBean();
            bean.setAdFile(info.banner.get(position).adFile);
            bean.setAdName(info.banner.get(position).adName);
            bean.setAdURL(info.banner.get(position).adURL);
            bean.setGoType(info.banner.get(position).goType);
            MainActivity.jumpGoTo(this, bean);
        });

        removeBrandHotSaleAdapter.setNewData(info.hotGoods);
        // A tap opens the detail screen with that item's grouponId and an empty second value. The
        // listener reads info.hotGoods by position, matching the rows given to setNewData.
        removeBrandHotSaleAdapter.setOnItemClickListener((adapter, view, position) ->
                startAct(this,
                        RemoveBrandGoodsDetailActivity.class,
                        new BaseWebViewData(info.hotGoods.get(position).grouponId,
                                "")));

        // Titles and fragments are built in one pass, so title i and fragment i come from the same
        // category. Clearing fragments first stops a repeated setData from adding extra fragments
        // after the old ones.
        String[] titles = new String[info.cate.size()];
        fragments.clear();
        for (int i = 0; i < info.cate.size(); i++) {
            titles[i] = info.cate.get(i).catName;
            fragments.add(RemoveBrandGoodsFragment.newInstance(info.cate.get(i).catId));
        }
        TabLayoutVPAdapter vpAdapter = new TabLayoutVPAdapter(getSupportFragmentManager(),
                fragments,
                titles);
        viewPager.setAdapter(vpAdapter);
        // Tabs are rebuilt from the adapter's titles. Until this runs, no tab exists and the
        // selected position is -1.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike getRemoveBranGoods, this check opens login but does not finish the activity.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MeData>(data -> {
                    // A non-"9999" reply is dropped without a message. Only transport errors show
                    // a toast.
                    if (data.status.equals("9999")) {
                        tvCarCount.setText(data.info.cartNum);
                        tvCarCount.setVisibility(TextUtils.equals(data.info.cartNum, "0") ? View.GONE : View.VISIBLE);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_remove_brand;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // no tab is selected until the categories have been loaded
        int position = tabLayout.getSelectedTabPosition();
        // When the position is out of range nothing is forwarded, but the footer is still closed
        // below.
        if (position >= 0 && position < fragments.size()) {
            RemoveBrandGoodsFragment fragment=(RemoveBrandGoodsFragment)fragments.get(position);
            fragment.onLoadMore();
        }
        // Closes the footer after 500 ms whether or not the fragment's load has finished, so the
        // indicator does not follow the request.
        this.refreshLayout.finishLoadMore(500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same selection and timing as onLoadMore, forwarding to the fragment's onRefresh instead.
        // Banner, hot-sale grid and tabs are not fetched again.
        int position = tabLayout.getSelectedTabPosition();
        if (position >= 0 && position < fragments.size()) {
            RemoveBrandGoodsFragment fragment=(RemoveBrandGoodsFragment)fragments.get(position);
            fragment.onRefresh();
        }
        this.refreshLayout.finishRefresh(500);
    }
}
