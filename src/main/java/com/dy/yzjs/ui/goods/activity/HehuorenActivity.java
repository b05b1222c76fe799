/*
 * Goods screen whose catalogue is chosen by a type string passed in through the intent. It shows a
 * banner, a three-column grid adapter and a goods list, and it pages the list with pull-to-refresh
 * and load-more. getBoutiqueData builds each request from page and type, and setData rebuilds the
 * banner only on a pull before it passes the goods and the server's page count to
 * SmartRefreshUtils. onViewClicked opens an explanation dialog, and onResume fetches the user
 * again whenever someone is logged in.
 */
package com.dy.yzjs.ui.goods.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.goods.adapter.BoutiqueShopGoodsAdapter;
import com.dy.yzjs.ui.goods.adapter.BoutiqueShopMainPushAdapter;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.dy.yzjs.utils.JumpUtils;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.SmartRefreshUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HehuorenActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view_main_push)
    RecyclerView recyclerViewMainPush;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BoutiqueShopMainPushAdapter boutiqueShopMainPushAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerViewItem;
    private BoutiqueShopGoodsAdapter goodsAdapter;
    /**
     * The 1-based page of the last request, set by getBoutiqueData before each fetch and stepped
     * back when a load-more request fails.
     */
    private int page=1;
    /**
     * Read once in initView; it picks the endpoint and is also forwarded to the detail screen.
     */
    private String type;
    @Override
    public int intiLayout() {
        return R.layout.activity_hehuoren_shop;
    }

    @Override
    public void initView() {
        // The cast throws if the intent data is not a String. A null value passes the cast and
        // later selects "partnerGoods", because TextUtils.equals("0", null) is false.
        type=(String) getIntentData();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerViewMainPush.setLayoutManager(new GridLayoutManager(getAty(), 3));
        boutiqueShopMainPushAdapter = new BoutiqueShopMainPushAdapter(R.layout.item_boutique_main_push );
        recyclerViewMainPush.setAdapter(boutiqueShopMainPushAdapter);
        recyclerViewMainPush.addItemDecoration(CommItemDecoration.createHorizontal(this,
                ContextCompat.getColor(this,R.color.white), ConvertUtils.dp2px(8)));
        // With nested scrolling turned off, the goods list scrolls together with the surrounding
        // refresh layout rather than on its own.
        recyclerViewItem.setNestedScrollingEnabled(false);
        goodsAdapter = new BoutiqueShopGoodsAdapter(R.layout.item_hehuoren_goods);
        recyclerViewItem.setAdapter(goodsAdapter);
        // The empty view is set before any data arrives, so it is shown whenever the adapter has
        // no items.
        goodsAdapter.setEmptyView(R.layout.empty_nodata_layout,recyclerViewItem);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing detail activity in the back stack and closes
        // everything above it. The goods id travels in title and the type travels in content, and
        // the extra boolean tells the detail screen to hide that bar.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseWebViewData data = new BaseWebViewData();
            data.title =goodsAdapter.getData().get(position).goodsId;
            data.content =type;
            Intent intent=new Intent();
            intent.setClass(this,HehuorenShopDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Data",data);
            intent.putExtra("hideTuanzhangbar",true);
            startActivity(intent);
        });
        getBoutiqueData(true);
    }
    /**
     * The annotation binds only hehuoren_illus, so the binding class calls this method only for
     * that view.
     */
    @OnClick(R.id.hehuoren_illus)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hehuoren_illus:
                DialogUtils.getInstance().with(getAty())
                        .setlayoutPosition(Gravity.CENTER)
                        .setlayoutId(R.layout.layout_hehuoren_illus)
                        .setlayoutPading(0, 0, 0, 0)
                        .setOnChildViewclickListener(new DialogUtils.ViewInterface() {
                            // The dialog cannot be cancelled, so this close icon is the only way
                            // to dismiss it.
                            @Override
                            public void getChildView(View view, int layoutResId) {
                                ImageView iv_close = view.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtils.dismiss();
                                    }
                                });
                            }
                        }).show()
                        .setCancelable(false);
                break;
            case R.id.iv_shop_car:
                // The cart requires a login, so a logged-out user is sent to the login screen with
                // a hint.
                if (AppDiskCache.getLogin() == null) {
                    showToast("请您先登录~", 5);
                    startAct(this, LoginActivity.class);
                } else {
                    startAct(getAty(), BuyCarActivity.class);
                }
                break;
            case R.id.tv_search:
                startAct(getAty(), SearchActivity.class);
                break;

        }
    }
    /**
     * Gives other code access to this screen's refresh layout so it can drive or finish refreshes.
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }
    private void getBoutiqueData(boolean isPull) {
        if (isPull) {
            page=1;
        } else {
            page++;
        }
        // Type "0" selects "boutique", and any other value selects "partnerGoods". For example,
        // type "0" on page 2 sends ("boutique", "", "2", "0").
        HttpFactory.getInstance()
                .getBoutiqueShop(TextUtils.equals("0", type)?"boutique":"partnerGoods", "",""+page,type)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        setData(data.info,isPull);
                    } else {
                        // Both refresh states are ended because either a pull or a load-more may
                        // have started this request.
                        if (!isPull) page--;
                        refreshLayout.finishRefresh().finishLoadMore();
                        showToast(data.message, 2);
                    }
                }, e -> {
                    if (!isPull) page--;
                    showToast(e.getMessage(), 2);
                    refreshLayout.finishRefresh().finishLoadMore();
                }));
    }

    /**
     * The banner is rebuilt only on a pull, so load-more pages leave the current banner and its
     * click handler as they are.
     */
    private void setData(BoutiqueShopData.InfoBean data,boolean isPull) {
        if (isPull){
            List<String> list = new ArrayList<>();
            // data.banner must be non-null here, because iterating over null throws.
            for (BoutiqueShopData.InfoBean.BannerBean bannerData : data.banner) {
                list.add(bannerData.adFile);
            }
            banner.setImages(list)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerStyle(6)
                    .isAutoPlay(true)
                    .start();
            // The position maps into data.banner in the same order in which the image URLs were
            // collected.
            banner.setOnBannerListener(position -> {
                AdsBean bean = new AdsBean();
                bean.setAdFile(data.banner.get(position).adFile);
                bean.setAdName(data.banner.get(position).adName);
                bean.setAdURL(data.banner.get(position).adURL);
                bean.setGoType(data.banner.get(position).goType);
                JumpUtils.jumpGoTo(this, bean);
            });
        }
        // goodsPage is the server's page count for the list, and it must be a numeric string,
        // because parseInt throws otherwise.
        SmartRefreshUtils.loadMore(goodsAdapter, page, Integer.parseInt(data.goodsPage), data.goodsList, refreshLayout);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Nothing is requested while logged out. When logged in, the user is fetched again on
        // every resume, and only a failed request shows a toast.
        if (AppDiskCache.getLogin()==null)return;
        HttpFactory.getInstance()
                .getUser()
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(userInfoData -> userInfoData.status.equals("9999"), e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getBoutiqueData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBoutiqueData(true);
    }

}
