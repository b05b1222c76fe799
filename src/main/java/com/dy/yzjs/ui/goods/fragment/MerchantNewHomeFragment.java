/*
 * Shows a shop's home page: a header (ad banner, collapsible notice WebView, coupon grid,
 * hot-goods grid) sits above a paged two-column grid of recommended goods. onViewReallyCreated
 * wires the views and starts two independent requests, for coupons and for the shop index. Each
 * index response fills the header and appends one page of goods; load-more repeats the index
 * request with the page already advanced. The last index response is kept for banner clicks and
 * load-more decisions. A login event, or a successful coupon claim, reloads the coupons.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.goods.adapter.MerchantDayListAdapter;
import com.dy.yzjs.ui.goods.adapter.MerchantHomeGoodsAdapter;
import com.dy.yzjs.ui.goods.adapter.MerchantOfferAdapter;
import com.dy.yzjs.ui.goods.entity.MerchantDetailData;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.dy.yzjs.utils.JumpUtils;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.WebViewUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺主页 新
 */
public class MerchantNewHomeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnBannerListener {
    /**
     * Assigned by the generated binding class; the header views below are not bound this way,
     * because they live in a separately inflated header.
     */
    @BindView(R.id.recyclerList)
    RecyclerView recyclerList;
    RecyclerView recyclerViewOffer,recyclerViewList,recyclerViewGoods;
    LinearLayout layoutOffer;
    private MerchantHomeGoodsAdapter goodsAdapter;
    private MerchantOfferAdapter offerAdapter;
    private MerchantDayListAdapter dayListAdapter;
    private String shopId;
    /**
     * Page number the next index request asks for; it only advances in setData when a full page
     * arrives.
     */
    private int page = 1;
    /**
     * Page size, and also the threshold: a response with fewer than this many goods is treated as
     * the last page.
     */
    private int limit = 10;
    /**
     * Last successful index response; it stays null until the first one arrives, and banner clicks
     * and load-more read it.
     */
    MerchantDetailData merchantDetailData;
    Banner banner;
    WebView webView;
    ImageView imgNotice;
    RelativeLayout layout_notice;
    MerchantDetailActivity activity;

    /**
     * The shop id travels in the arguments Bundle so it survives the system recreating the
     * fragment.
     */
    public static MerchantNewHomeFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", id);
        MerchantNewHomeFragment fragment = new MerchantNewHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setActivity(MerchantDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_marchant_new_home;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // EventBus throws if the same subscriber registers twice, so a recreated view must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Assumes the fragment was built through newInstance; otherwise there are no arguments to
        // read.
        shopId = getArguments().getString("shopId");
        recyclerList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsAdapter = new MerchantHomeGoodsAdapter(R.layout.item_merchant_goods);
        // Goods flagged is_new == 1 open the detail screen with the goods id in title and content
        // "0"; others pass goods id, numeric type and shop id through the BaseWebViewData
        // constructor.
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            MerchantDetailData.InfoBean.RecomGoodsBean goodsData=(MerchantDetailData.InfoBean.RecomGoodsBean)adapter.getData().get(position);
            if (MsStringUtils.str2int(goodsData.is_new)==1){
                BaseWebViewData webViewData = new BaseWebViewData();
                webViewData.title = goodsData.goodsId;
                webViewData.content = "0";
                webViewData.orderUid = "";
                startAct(getFragment(), BoutiqueShopDetailActivity.class,
                        webViewData);
                return;
            }
            startAct(getFragment(), BoutiqueShopDetailActivity.class,
                    new BaseWebViewData(goodsAdapter.getData().get(position).goodsId
                            , MsStringUtils.str2int(goodsAdapter.getData().get(position).type)
                            , shopId));
        });
        // Scrolling near the end of recyclerList calls onLoadMoreRequested.
        goodsAdapter.setOnLoadMoreListener(this, recyclerList);
        recyclerList.setAdapter(goodsAdapter);
        // Inflated without a parent and added as an adapter header, so the whole header scrolls
        // with the goods grid.
        View head = View.inflate(getContext(), R.layout.layout_marchant_home_header, null);
        recyclerViewGoods = head.findViewById(R.id.recycler_view_goods);
        recyclerViewList=head.findViewById(R.id.recycler_view_list);
        recyclerViewOffer = head.findViewById(R.id.recycler_view_offer);
        banner=head.findViewById(R.id.banner);
        banner.setOnBannerListener(this);
        layoutOffer=head.findViewById(R.id.layout_offer);
        webView = head.findViewById(R.id.web_view);
        imgNotice = head.findViewById(R.id.iv_notice);
        layout_notice = head.findViewById(R.id.layout_notice);
        layout_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A GONE WebView means the notice is collapsed, so this click expands it and shows
                // the up arrow; the next click reverses both.
                boolean isExpand = webView.getVisibility() == View.GONE;
                webView.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                imgNotice.setImageResource(isExpand ? R.mipmap.arrow_up : R.mipmap.arrow_down);
            }
        });
        goodsAdapter.addHeaderView(head);
        recyclerViewOffer.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        offerAdapter = new MerchantOfferAdapter(R.layout.item_merchant_offer);
        recyclerViewOffer.setAdapter(offerAdapter);
        recyclerViewList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dayListAdapter = new MerchantDayListAdapter(R.layout.item_merchant_day_list);
        recyclerViewList.setAdapter(dayListAdapter);
        // Both requests run independently, and either may finish first.
        getShopCouponData();
        getShopIndex();
    }

    /**
     * After a login the coupons are fetched again, so their claimed state matches the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String str) {
        if (str.equals("user_login_success")){
            getShopCouponData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onViewReallyCreated, so the destroyed fragment gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches page `page` with `limit` items; the subscription is tied to this fragment's
     * lifecycle.
     */
    private void getShopIndex() {
        HttpFactory.getInstance()
                .getShopIndex(shopId,page,limit)//首页
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MerchantDetailData>(data -> {
                        // Only the status "9999" is handled as success; any other status just
                        // shows the server message.
                        if (data.status.equals("9999")) {
                            merchantDetailData=data;
                            setData(data.info);
                        } else {
                            showToast(data.message, 2);
                        }
                }, errorResponse -> showToast(errorResponse.getMessage(), 2)));
    }

    /**
     * The position indexes shopAds of the last response, the same list the banner images were
     * built from.
     */
    @Override
    public void OnBannerClick(int position) {
        AdsBean adsBean = new AdsBean();
        adsBean.setAdName("");
        adsBean.setAdURL(merchantDetailData.info.shopAds.get(position).adUrl);
        adsBean.setGoType(merchantDetailData.info.shopAds.get(position).goType);
        JumpUtils.jumpGoTo((BaseActivity) getActivity(), adsBean);
    }

    private void setData(MerchantDetailData.InfoBean data) {
        WebViewUtil.setUp("" + data.shopNotice, webView, getActivity());// 公告
        List<String> list = new ArrayList<>();
        // If shopAds is null, the loop throws, the exception is caught, and the banner starts with
        // an empty list.
        try {
            for (MerchantDetailData.InfoBean.ShopAdsBean shopBanner : data.shopAds) {
                list.add(shopBanner.adImg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The banner is rebuilt on every index response, load-more pages included.
        banner
                .setImageLoader(new GlideImageLoader())
                .setImages(list)//图片
                .start();
        dayListAdapter.setNewData(data.hotGoods);
        // Same branching as the goods grid click, applied to hot goods.
        dayListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MerchantDetailData.InfoBean.HotGoodsBean goodsData=(MerchantDetailData.InfoBean.HotGoodsBean)adapter.getData().get(position);
            if (MsStringUtils.str2int(goodsData.is_new)==1){
                BaseWebViewData webViewData = new BaseWebViewData();
                webViewData.title = goodsData.goodsId;
                webViewData.content = "0";
                webViewData.orderUid = "";
                startAct(getFragment(), BoutiqueShopDetailActivity.class,
                        webViewData);
                return;
            }
            startAct(getFragment(), BoutiqueShopDetailActivity.class,
                    new BaseWebViewData(dayListAdapter.getData().get(position).goodsId
                            , MsStringUtils.str2int(dayListAdapter.getData().get(position).type)
                            , shopId));
        });
        // The empty view is only set on the first page, when no recommended goods come back at
        // all.
        if (page == 1 && data.recomGoods.size() == 0) {
            goodsAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewGoods);
        }
        // With limit 10: page 1 returning 10 moves page to 2 and keeps load-more on; page 2
        // returning 4 leaves page at 2 and ends loading; page 1 returning 4 disables load-more
        // outright.
        if (data.recomGoods.size() >= limit) {
            page++;
            goodsAdapter.setEnableLoadMore(true);
        } else {
            if (page > 1){
                goodsAdapter.loadMoreEnd(false);
            }else {
                goodsAdapter.setEnableLoadMore(false);
            }
        }
        // Appends this page after the existing items; after a full page loadMoreComplete clears the
        // loading state so a later scroll can trigger again, and a short page keeps the end state.
        goodsAdapter.addData(data.recomGoods);
        goodsAdapter.notifyDataSetChanged();
        if (data.recomGoods.size() >= limit) {
            goodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Decides from the previous response: a full last page means another request, using the
        // page setData already advanced.
        if (merchantDetailData.info.recomGoods.size() >= limit) {
            getShopIndex();
        } else {
            if (page > 1){
                goodsAdapter.loadMoreEnd(false);
            }else {
                goodsAdapter.setEnableLoadMore(false);
            }
        }
    }



    private void getShopCouponData() {
        HttpFactory.getInstance()
                .getShopCoupon(shopId)// 店铺优惠券
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MerchantShopCouponData>(data -> {
                        if (data.status.equals("9999")) {
                            // A null list hides the coupon section and leaves the adapter as it
                            // was; an empty list hides it but still replaces the adapter data.
                            if (data.info==null){
                                layoutOffer.setVisibility(View.GONE);
                                return;
                            }
                            if (data.info.size()==0){
                                layoutOffer.setVisibility(View.GONE);
                            } else {
                                layoutOffer.setVisibility(View.VISIBLE);
                            }
                            offerAdapter.setNewData(data.info);
                            // The listener captures this response's list, so positions index into
                            // it; every reload replaces it.
                            offerAdapter.setOnItemClickListener((adapter, view, position) -> {
                                // A logged-out user is sent to login, and the later login event
                                // reloads this list.
                                if (AppDiskCache.getLogin() == null) {
                                    showToast("请您先登录~", 5);
                                    startAct(getFragment(), LoginActivity.class);
                                    return;
                                }else {
                                    // A statusX of "1" counts as already claimed, so no claim
                                    // request is sent.
                                    if (data.info.get(position).statusX.equals("1")){
                                        showToast("您已领取该优惠券", 4);
                                    }else {
                                        // 领取优惠券
                                        getCoupon(data.info.get(position).couponId);
                                    }
                                }
                            });
                        } else {
                            showToast(data.message, 2);
                        }
                }, errorResponse -> showToast(errorResponse.getMessage(), 2)));
    }

    private void getCoupon(String couponId) {
        HttpFactory.getInstance()
                .getCoupon(couponId)// 领取优惠券
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            // Refetches coupons so the claimed state shows without leaving the
                            // page.
                            getShopCouponData();
                        } else {
                            showToast(data.message, 2);
                        }
                }, errorResponse -> showToast(errorResponse.getMessage(), 2)));
    }

}
