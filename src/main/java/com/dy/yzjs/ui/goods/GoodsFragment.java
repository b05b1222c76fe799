/*
 * Shows the goods home screen: a banner carousel, a cart-count badge and a paged list of
 * recommended goods, all filled from one index request sent with the logged-in user's token and a
 * page number. Pull-to-refresh sets page to 1 and load-more raises it, and both go through
 * getGoodsIndexData, which steps the page back when a request fails. onResume refreshes only the
 * cart badge, through a separate user request. Both request paths send the user to the login
 * screen when no login is cached.
 */
package com.dy.yzjs.ui.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.adapter.GuessLikeAdapter;
import com.dy.yzjs.ui.goods.entity.GoodsIndexData;
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.rl_buycar)
    RelativeLayout rlBuycar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GuessLikeAdapter guessLikeAdapter;
    /**
     * Current page of recommended goods, starting at 1. It is raised before a load-more request
     * and lowered by one on failure, so the next load-more asks for the same page again: a failed
     * request for page 3 leaves it at 2.
     */
    private int page = 1;
    /**
     * Last successful index payload. It is assigned just before setGoodsIndexData receives the
     * same data, so banner click positions index the same entries the banner images were built
     * from.
     */
    private GoodsIndexData.InfoBean infoBean;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // Load-more starts disabled, while the listener set next receives both refresh and
        // load-more callbacks.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        guessLikeAdapter = new GuessLikeAdapter(R.layout.item_guess_like);
        recyclerView.setAdapter(guessLikeAdapter);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 10));
        // The empty layout is shown while the adapter holds no goods, for example before the first
        // response or when a category has no goods.
        guessLikeAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        guessLikeAdapter.setOnItemClickListener(this);
        // autoRefresh starts the first load through onRefresh, so page 1 is fetched without a
        // separate call here.
        refreshLayout.autoRefresh();
        refreshLayout.autoLoadMore();
    }

    @OnClick({R.id.tv_search, R.id.rl_buycar})
    public void onViewClicked(View view) {
        // Search opens SearchActivity and the cart icon opens BuyCarActivity. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_search:
                startAct(getFragment(), SearchActivity.class);
                break;
            case R.id.rl_buycar:
                startAct(getFragment(), BuyCarActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Without a cached login the user is sent to LoginActivity and the
        // badge keeps its old value.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }

        HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getContext()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only a "9999" status updates the badge, and other statuses are dropped
                    // without a toast. A cartNum of "0" hides the badge instead of showing zero.
                    if (data.status.equals("9999")) {
                        tvCarCount.setText(data.info.cartNum);
                        tvCarCount.setVisibility(TextUtils.equals(data.info.cartNum, "0") ? View.GONE : View.VISIBLE);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * Requests the index for whatever page already holds: the caller sets it to 1 on refresh or
     * increments it on load-more.
     */
    private void getGoodsIndexData() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getFragment(), LoginActivity.class);
            return;
        }

        HttpFactory.getInstance().getGoodsIndex(AppDiskCache.getLogin().token, page)
                .compose(HttpObserver.schedulers(getContext()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // The refresh indicator is finished on every response, so it stops even when
                    // the request was for a later page.
                    refreshLayout.finishRefresh();
                    if (data.status.equals("9999")) {
                        infoBean = data.info;
                        setGoodsIndexData(data.info);
                    } else {
                        refreshLayout.finishLoadMore();
                        // The page is never stepped below 1: page 1 stays 1 and page 4 becomes 3.
                        if (page > 1) page--;
                        showToast(data.message, 2);
                    }
                }, e -> {
                    // Network errors end both indicators and roll back the page the same way a
                    // failed status does.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                }));
    }


    /**
     * Applies one index response: the badge from cartCount, banner images from each banner entry's
     * adFile in order, then likeGoods with the page numbers.
     */
    private void setGoodsIndexData(GoodsIndexData.InfoBean bean) {
        tvCarCount.setText(bean.cartCount);
        tvCarCount.setVisibility(TextUtils.equals(bean.cartCount, "0") ? View.GONE : View.VISIBLE);
        List<String> list = new ArrayList<>();
        for (GoodsIndexData.InfoBean.BannerBean bannerBean : bean.banner) {
            list.add(bannerBean.adFile);
        }
        // The banner is rebuilt from the fresh list on every successful response, load-more pages
        // included.
        banner.isAutoPlay(true)
                .setIndicatorGravity(5)
                .setImageLoader(new GlideImageLoader())
                .setImages(list)
                .setBannerStyle(1)
                .start();
        // The clicked position indexes infoBean.banner. Its fields are copied into an AdsBean, and
        // MainActivity.jumpGoTo chooses the destination. The host activity must be a BaseActivity
        // or the cast fails.
        banner.setOnBannerListener(position -> {
            AdsBean adsBean = new AdsBean();
            adsBean.setAdFile(infoBean.banner.get(position).adFile);
            adsBean.setAdName(infoBean.banner.get(position).adName);
            adsBean.setAdURL(infoBean.banner.get(position).adURL);
            adsBean.setGoType(infoBean.banner.get(position).goType);

            MainActivity.jumpGoTo((BaseActivity) getActivity(), adsBean);
        });


        // goodsPage is parsed as the total page count and passed with the current page. A
        // non-numeric value throws NumberFormatException.
        SmartRefreshUtils.loadMore(guessLikeAdapter, page, Integer.parseInt(bean.goodsPage), bean.likeGoods, refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getGoodsIndexData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseWebViewData baseWebViewData = new BaseWebViewData();
        // The goods id travels in the title field, and content is set to "0" for
        // BoutiqueShopDetailActivity to read.
        baseWebViewData.title = guessLikeAdapter.getData().get(position).goodsId;
        baseWebViewData.content = "0";
        startAct(getFragment(), BoutiqueShopDetailActivity.class, baseWebViewData);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request. getGoodsIndexData undoes this if the load fails.
        page++;
        getGoodsIndexData();
    }

}
