/*
 * Shows a shop's home tab, made of a collapsible notice, an ad banner, a coupon grid, a hot-goods
 * grid and a recommended-goods grid. When the view is created it reads the shop id from the
 * arguments, attaches three grid adapters, and starts two independent requests: one for coupons
 * and one for the shop index. The index response fills the notice, the banner and both goods
 * grids, and tapping a goods item opens TailClearnceDetailActivity with that item's goodsId.
 * Tapping a coupon either shows a toast or claims the coupon through getCoupon, which reloads the
 * coupon list when it succeeds. Every request first checks the stored login and returns early
 * without one.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.goods.adapter.MerchantDayListAdapter;
import com.dy.yzjs.ui.goods.adapter.MerchantHomeGoodsAdapter;
import com.dy.yzjs.ui.goods.adapter.MerchantOfferAdapter;
import com.dy.yzjs.ui.goods.entity.MerchantDetailData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.WebViewUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MerchantHomeFragment extends BaseFragment {
    /**
     * The bound view fields below are assigned by MerchantHomeFragment_ViewBinding from the ids in
     * these annotations and set to null by its unbind, so they hold views only while that binding
     * is live.
     */
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.recycler_view_offer)
    RecyclerView recyclerViewOffer;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_offer)
    LinearLayout layoutOffer;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_notice)
    ImageView imgNotice;

    /**
     * Read from the arguments in onViewReallyCreated and sent with the index and coupon requests.
     */
    private String shopId;
    /**
     * The three adapters stay empty until their requests return, because onViewReallyCreated
     * creates them with no data.
     */
    private MerchantOfferAdapter offerAdapter;
    private MerchantDayListAdapter dayListAdapter;
    private MerchantHomeGoodsAdapter goodsAdapter;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_marchant_home;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // getArguments() is non-null only when the fragment was built through newInstance, which
        // stores this key.
        shopId = getArguments().getString("shopId");
        // Offers and hot goods are laid out three to a row, and recommended goods two to a row.
        recyclerViewOffer.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        offerAdapter = new MerchantOfferAdapter(R.layout.item_merchant_offer);
        recyclerViewOffer.setAdapter(offerAdapter);
        recyclerViewList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dayListAdapter = new MerchantDayListAdapter(R.layout.item_merchant_day_list);
        recyclerViewList.setAdapter(dayListAdapter);
        recyclerViewGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsAdapter = new MerchantHomeGoodsAdapter(R.layout.item_merchant_goods);
        recyclerViewGoods.setAdapter(goodsAdapter);
        // The two requests are not chained and may complete in either order, which is safe because
        // each callback touches only its own views and adapters.
        getShopCouponData();
        getShopIndex();
    }

    private void getShopIndex() {
        // Without a stored login no request is sent, so the notice, banner and goods grids stay
        // empty.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getShopIndex(AppDiskCache.getLogin().token, shopId).compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(baseData -> {
                    // Only the status string "9999" takes the success path. Any other status shows
                    // the server's message instead.
                    if (baseData.status.equals("9999")) {
                        setData(baseData.info);
                    } else {
                        showToast(baseData.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void setData(MerchantDetailData.InfoBean info) {
        // Appending "" makes sure a String is passed to WebViewUtil.setUp even though shopNotice
        // is concatenated rather than used directly.
        WebViewUtil.setUp(info.shopNotice + "", webView, getActivity());
        List<String> list = new ArrayList<>();
        // If shopAds is null the loop throws, the exception is caught, and the banner below still
        // starts with whatever image URLs were collected, possibly none.
        try {
            for (MerchantDetailData.InfoBean.ShopAdsBean data : info.shopAds) {
                list.add(data.adImg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The style, autoplay and Glide image loader are all set on the builder before start().
        banner.setImages(list).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).isAutoPlay(true).setImageLoader(new GlideImageLoader()).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        dayListAdapter.setNewData(info.hotGoods);
        // The click reads goodsId from the adapter's current data at the tapped position. For
        // example, tapping the third hot item opens the detail page for element 2 of hotGoods,
        // with an empty second argument.
        dayListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startAct(getFragment(), TailClearnceDetailActivity.class, new BaseWebViewData(dayListAdapter.getData().get(position).goodsId, ""));
        });
        goodsAdapter.setNewData(info.recomGoods);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            startAct(getFragment(), TailClearnceDetailActivity.class, new BaseWebViewData(goodsAdapter.getData().get(position).goodsId, ""));
        });
    }

    /**
     * hidden is true while the notice is hidden. A click shows it with an up arrow, and the next
     * click hides it with a down arrow.
     */
    @OnClick(R.id.layout_notice)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_notice:
                boolean hidden = webView.getVisibility() == View.GONE;
                webView.setVisibility(hidden ? View.VISIBLE : View.GONE);
                imgNotice.setImageResource(hidden ? R.mipmap.arrow_up : R.mipmap.arrow_down);
                break;
        }
    }

    /**
     * Stores shopId under the "shopId" key that onViewReallyCreated reads back.
     */
    public static MerchantHomeFragment newInstance(String shopId) {
        final Bundle args = new Bundle();
        args.putString("shopId", shopId);
        final MerchantHomeFragment fragment = new MerchantHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getShopCouponData() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getShopCoupon(AppDiskCache.getLogin().token, shopId).compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(baseData -> {
                    if (baseData.status.equals("9999")) {
                        // A null coupon list hides the offer section and returns before the
                        // adapter or its click listener is touched.
                        if (baseData.info == null) {
                            layoutOffer.setVisibility(View.GONE);
                            return;
                        }
                        // An empty list hides the offer section but is still passed on to the
                        // adapter below.
                        if (baseData.info.size() == 0) {
                            layoutOffer.setVisibility(View.GONE);
                        }
                        offerAdapter.setNewData(baseData.info);
                        // The listener is attached again on every reload, and it reads coupon
                        // state from the baseData of the response that attached it.
                        offerAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // A statusX of "1" only shows a fixed toast and sends no request. Any
                            // other value claims that coupon by its couponId.
                            if (baseData.info.get(position).statusX.equals("1")) {
                                showToast("您已领取该优惠券", 4);
                            } else {
                                getCoupon(baseData.info.get(position).couponId);
                            }
                        });
                    } else {
                        showToast(baseData.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * Claims one coupon for the logged-in user, and on success reloads the coupon list so the
     * adapter and its click listener get fresh statusX values.
     */
    private void getCoupon(String couponId) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getCoupon(AppDiskCache.getLogin().token, couponId).compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(baseData -> {
                    if (baseData.status.equals("9999")) {
                        showToast(baseData.message, 1);
                        // Reloading here replaces both the adapter data and the listener, so the
                        // coupon just claimed now takes the statusX "1" branch, as long as the
                        // server reports it that way.
                        getShopCouponData();
                    } else {
                        showToast(baseData.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }
}
