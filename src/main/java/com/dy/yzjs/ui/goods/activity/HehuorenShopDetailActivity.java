/*
 * Shows one product page: it loads the product's details from one of three server endpoints and
 * turns the reply into prices, badges, banner media, a review, shop info, coupons and spec
 * choices. Intent data picks the mode. A positive commerceId or bringId takes precedence;
 * otherwise a goods id is used, together with a type code in viewData.content that can carry a
 * live id after a dash. getGoodsDetail fetches the reply, stores it in infoBean and calls setData.
 * Buying, adding to cart, sharing, collecting and chatting all read infoBean and mDataGoodsId, and
 * several of them return early while infoBean is null. Banner video is paused and resumed by page
 * selection and lifecycle callbacks through the shared isPause flag.
 */
package com.dy.yzjs.ui.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.auto.runner.base.intf.FunCallback;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.MyWebViewClient;
import com.dy.yzjs.common.SetAreaBean;
import com.dy.yzjs.pay.PayUtil;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.buycar.activity.ConfirmOrderActivity;
import com.dy.yzjs.ui.buycar.adapter.ShopCouponAdapter;
import com.dy.yzjs.ui.buycar.data.AtOnceBuyData;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.custom.JzvdStdVolumeAfterFullscreen;
import com.dy.yzjs.ui.custom.dialog.address.SelectAddressDialog;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.goods.adapter.CommentPicAdapter;
import com.dy.yzjs.ui.goods.adapter.GoodsBannerAdapter;
import com.dy.yzjs.ui.goods.adapter.GoodsDetailServiceAdapter;
import com.dy.yzjs.ui.goods.adapter.GoodsSpecPicAdapter;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopDetailData;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.goods.entity.SpecData;
import com.dy.yzjs.ui.live.data.BannerData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.CustomMedia.JZMediaExo;
import com.dy.yzjs.utils.DayTaskUtil;
import com.dy.yzjs.utils.GoodsActionUtils;
import com.dy.yzjs.utils.ShareUtils;
import com.dy.yzjs.utils.ThirdTools;
import com.dy.yzjs.widget.RecyclerViewPageChangeListenerHelper;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HehuorenShopDetailActivity extends BaseActivity {
    @BindView(R.id.iv_brand_ad)
    Banner banner;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_share)
    ImageButton tvShare;
    @BindView(R.id.tv_collection)
    TextView tvCollect;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarktPrice;
    @BindView(R.id.layout_buy_car)
    FrameLayout layoutBuyCar;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.layout_coin)
    LinearLayout layoutcoin;
    @BindView(R.id.tv_gold_pig_coin)
    TextView tvRetunOffer;
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;
    @BindView(R.id.layout_share_coin)
    LinearLayout layoutShareCoin;
    @BindView(R.id.layout_comment_content)
    LinearLayout layoutContent;
    @BindView(R.id.web_view_detail)
    WebView webView;
    @BindView(R.id.iv_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewComment;//详情
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.iv_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_fans)
    TextView tvShopFans;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;

    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.ll_new)
    LinearLayout llNew;

    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    @BindView(R.id.tv_play_coin)
    TextView tvPlayCoin;
    @BindView(R.id.tv_next_equity)
    TextView tvNextEquity;
    @BindView(R.id.tv_shop_info)
    TextView tvShopInfo;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.tv_purchase2)
    TextView tvPurchase2;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.iv_next_vip)
    ImageView imgNextVip;
    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_cash)
    TextView tvCash;

    /**
     * Intent payload. Its content field is a type code that also chooses IS_9, the share codes and
     * the order type. Its areaId, orderUid and sysCode are copied into cart and order requests.
     */
    private BaseWebViewData viewData;
    /**
     * Live id parsed out of viewData.content, or empty when there is none. When it is empty,
     * setShopPrice returns the plain shop price and getDetailType returns "0" instead of "1".
     */
    private String liveId = "";
    /**
     * Area picked in the address dialog. It is sent with every detail request, and once it is
     * non-empty it makes onActivityResult reload the page.
     */
    private String areaId = "";
    /**
     * Goods id used by most requests. It is taken from the intent title in goods mode and replaced
     * by info.goodsId after each successful load.
     */
    private String mDataGoodsId;
    /**
     * Intent ids that select the request mode. A positive commerceId wins over bringId, and when
     * both are zero the goods-id mode is used.
     */
    public int liveid;
    public int commerceId;
    private int bringId;
    private int vId;
    public int flag;
    /**
     * True when the type code is "1", "2" or "3". In that case the spec row opens the spec dialog
     * with action 2 instead of action 0.
     */
    private boolean IS_9 = false;
    private SelectAddressDialog addressDialog;
    /**
     * Local favourite state. It is set from info.favGood only in goods mode and flipped after each
     * successful collect request.
     */
    private boolean isCollect;
    private LinearLayout layoutShare;
    TextView tvCouponTip;
    LinearLayout llDiscount,llOld,ll_deliver;
    TextView tv_deliver_free;
    TextView tvShop;
    View vLine;

    @Override
    public void initView() {
        // Registers for string events so that a login success reloads the page; onDestroy removes
        // this registration.
        EventBus.getDefault().register(this);
        llDiscount = findViewById(R.id.ll_discount);
        tvShop = findViewById(R.id.tv_shop);
        llOld = findViewById(R.id.ll_old);
        vLine = findViewById(R.id.v_line);
        tvCouponTip = findViewById(R.id.tv_coupon_tip);
        ll_deliver = findViewById(R.id.ll_deliver);
        tv_deliver_free = findViewById(R.id.tv_deliver_free);
        tvSpecAll = findViewById(R.id.tv_spec_all);
        recyclerSpec = findViewById(R.id.recycler_spec);
        tvSpecSelect = findViewById(R.id.tv_spec_select);
        tvIndex = findViewById(R.id.tv_index);
        viewPager = findViewById(R.id.viewPager);

        // The banner is a horizontal RecyclerView. PagerSnapHelper makes it stop one page at a
        // time, and RecyclerViewPageChangeListenerHelper reports the page it snapped to.
        recycler = findViewById(R.id.recycler);
        goodsBannerAdapter = new GoodsBannerAdapter(R.layout.layout_goods_banner);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(goodsBannerAdapter);
        recycler.setNestedScrollingEnabled(false);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recycler);
        recycler.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page label is one-based. Snapping to the third of four entries shows "3 |
                // 4".
                if (tvIndex != null) {
                    tvIndex.setText((position + 1) + " | " + bannerData.size());
                }

                // Entry 0 is the video when the product has one, so landing there resumes
                // playback. Leaving it pauses playback once; isPause stops later selections from
                // pausing again.
                if (position == 0) {
                    Jzvd.goOnPlayOnResume();
                    isPause = false;
                } else {
                    if (!isPause) {
                        isPause = true;
                        Jzvd.goOnPlayOnPause();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        }));

        showLoadingDialog();
        // The intent carries either a BaseWebViewData or a plain string. A failed cast means it is
        // a string, which becomes the goods id with an empty type code.
        try {
            viewData = (BaseWebViewData) getIntentData();
        } catch (Exception e) {
            viewData = new BaseWebViewData();
            viewData.title = (String) getIntentData();
            viewData.content = "";
        }
        vId = viewData.vId;
        bringId = viewData.bringId;
        liveid = viewData.liveId;
        commerceId = viewData.commerceId;
        // Goods mode only: the content may hold a live id after a dash. For "3-17", liveId becomes
        // "17" and content is cut back to "3". Without a dash, liveId is empty and content stays
        // as it was.
        if (bringId == 0 && commerceId == 0) {
            mDataGoodsId = viewData.title;
            liveId = viewData.content.contains("-") ? viewData.content.replace("3-", "") : "";
            viewData.content = viewData.content.replace("-" + liveId, "");
            // Without a goods id there is nothing to request, so setup stops here and no load is
            // started.
            if (TextUtils.isEmpty(mDataGoodsId)) {
                dismissLoadingDialog();
                showToast("参数有误", 2);
                return;
            }
        }
        switch (viewData.content) {
            case "1":
            case "2":
            case "3":
                IS_9 = true;
                break;
        }
        // A wide viewport with overview mode fits the description HTML to the screen width; zoom
        // is off and text uses the largest preset size.
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings setting = webView.getSettings();
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(false);
        setting.setTextSize(WebSettings.TextSize.LARGEST);
        // Strikes through the market price so it reads as the former price.
        tvMarktPrice.getPaint().setFlags(tvMarktPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        initLocation();

        // Sets the coin label's starting state from config; setData sets this view again on every
        // load.
        if ("1".equals(AppDiskCache.getConfig().isOpenScorePay)) {
            tvCoin.setVisibility(View.VISIBLE);
        } else {
            tvCoin.setVisibility(View.GONE);
        }
        // The add-to-cart button starts hidden, and getGoodsDetail hides it again after every
        // successful load.
        goneGouwuche();
    }

    private void goneGouwuche() {
        // Runs after setData, so the cart button ends up hidden whatever setData chose for it.
        tvAddShopCar.setVisibility(View.GONE);
    }

    boolean hideTuanzhangbar;
    /**
     * Reads the hideTuanzhangbar extra and shows or hides the next-rank bar. It is called after
     * setData, so this choice replaces the one setData made from nextRank and chiefPurchase.
     */
    private void hideTzBar() {
        Intent mIntent = getIntent();
        hideTuanzhangbar = mIntent.getBooleanExtra("hideTuanzhangbar", false);
        if (hideTuanzhangbar) {
            layoutNext.setVisibility(View.GONE);
        } else {
            layoutNext.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event) {
        // Delivered on the main thread. A login success reloads the details so that parts built
        // from login state, such as the share-coin row and the favourite state, are rebuilt.
        if (event.equals("user_login_success")) {
            getGoodsDetail();
        }
    }

    private void initLocation() {
        // Only forwards to getGoodsDetail; the area id stays as it is until the address dialog
        // sets it.
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        Observable<BoutiqueShopDetailData> observable;
        // Picks the endpoint by mode, and each request carries areaId. Commerce mode sends the
        // live id from the intent, while goods mode sends the liveId parsed from the content code,
        // which may be empty.
        if (commerceId > 0) {
            ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
            map.put("commerceId", commerceId);
            map.put("liveId", liveid);
            map.put("areaId", areaId);
            observable = HttpFactory.getInstance().getCommerceInfo(map);
        } else if (bringId > 0) {
            ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
            map.put("bringId", bringId);
            map.put("id", vId);
            map.put("areaId", areaId);
            observable = HttpFactory.getInstance().getBringInfo(map);
        } else {
            ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
            map.put("goodsId", mDataGoodsId);
            map.put("areaId", areaId);
            map.put("liveId", liveId);
            observable = HttpFactory.getInstance().getHehuorenInfo(map);
        }
        // The request is composed with HttpObserver's schedulers and bound to this activity's
        // lifecycle, and the loading dialog is closed on both success and failure.
        observable.compose(HttpObserver.schedulers(HehuorenShopDetailActivity.this))
                .as(HttpObserver.life(HehuorenShopDetailActivity.this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    // Status "9999" means success. The shop price is adjusted first. infoBean must
                    // be set before setData, because setData reads it as well as its own argument.
                    if (data.status.equals("9999")) {
                        data.info.shopPrice = this.setShopPrice(data.info.social_price, data.info.shopPrice);
                        infoBean = data.info;
                        setData(data.info);
                        // These two run after setData so that their visibility choices take effect
                        // last.
                        hideTzBar();
                        goneGouwuche();
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /*
    设置商品售价展示
     */
    private String setShopPrice(String price, String shopPrice) {
        // With a live id, the shown price is the shop price plus the social price: "10.5" and "2"
        // give "12.5". An empty social price counts as "0", so "99" gives "99.0". Without a live
        // id, the shop price comes back unchanged.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        if (TextUtils.isEmpty(liveId)) {
            return shopPrice;
        }
        return BigDecimal.valueOf(Double.parseDouble(shopPrice)).add(BigDecimal.valueOf(Double.parseDouble(price))).toPlainString();
    }

    /**
     * Last loaded detail. It stays null until the first successful reply, which is why share,
     * chat, spec and shop actions check it first.
     */
    private BoutiqueShopDetailData.InfoBean infoBean;
    GoodsBannerAdapter goodsBannerAdapter;

    /**
     * Fills every section from one reply. Adapters and lists are rebuilt on each call, so repeated
     * loads replace content rather than add to it. Several views are set more than once below, and
     * the last assignment decides.
     */
    private void setData(BoutiqueShopDetailData.InfoBean info) {

        // The reply's goods id replaces the intent's one, so bring and commerce modes also get a
        // goods id for later cart, share and collect calls.
        mDataGoodsId = info.goodsId;
        tvCarCount.setText(info.cartCount + "");
        // The cart badge is hidden when the count is exactly "0".
        tvCarCount.setVisibility(TextUtils.equals(info.cartCount, "0") ? View.GONE : View.VISIBLE);
        // The next-rank bar shows only when a next rank exists and chiefPurchase is above zero;
        // the saving is drawn in red.
        if (info.nextRank != null) {
            Glide.with(getAty()).load(ThirdTools.getRankImg2(info.nextRank.rankId)).into(imgNextVip);
            tvNextEquity.setText(infoBean.nextRank.rankName + "购物可返现¥" + infoBean.nextRank.cashMoney + ",享受邮费¥" + infoBean.nextRank.deliverMoney);
            if (!TextUtils.isEmpty(infoBean.chiefPurchase) && Double.valueOf(infoBean.chiefPurchase) > 0) {
                SpannableStringBuilder builder = new SpanUtils().append(infoBean.nextRank.rankName + "预计可")
                        .append("省¥" + infoBean.chiefPurchase).setForegroundColor(ContextCompat.getColor(this, R.color._ef1b1b)).create();
                tvNextName.setText(builder);
                layoutNext.setVisibility(View.VISIBLE);

            } else {
                layoutNext.setVisibility(View.GONE);
            }
        } else {
            layoutNext.setVisibility(View.GONE);
        }

        // The price source follows the mode. Only goods mode also fills the market price, the
        // favourite state and the area price.
        if (commerceId > 0) {
            tvShopPrice.setText(info.commercePrice);
        } else if (bringId > 0) {
            tvShopPrice.setText(info.bringPrice);
        } else {
            tvShopPrice.setText(info.shopPrice);
            tvMarktPrice.setText("¥" + info.marketPrice);
            isCollect = "1".equals(info.favGood);
            if (info.areaPrice != null && info.areaPrice.length() > 0) {
                tvShopPrice.setText(info.areaPrice);
                // Range prices lose their ".00": "9.00~19.00" becomes "9~19". A single price such
                // as "9.00" keeps it, because it has no "~".
                if (info.areaPrice.contains(".00") && info.areaPrice.contains("~")) {
                    info.areaPrice = info.areaPrice.replace(".00", "");
                    tvShopPrice.setText(info.areaPrice);
                }
            }
        }
        // New-user pricing shows xinPrice and hides the cart, red and coin labels. Extra savings
        // appear only when they parse above zero.
        if (infoBean.xinStatus == 1) {
            tvNewPrice.setText(" ¥" + info.xinPrice);
            llNew.setVisibility(View.VISIBLE);
            tvShopInfo.setVisibility(View.GONE);
            // tvPurchase is hidden first and turned back on below only when purchase is positive.
            tvPurchase.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info.xpurchase) && MsStringUtils.str2double(info.xpurchase) > 0) {
                tvPurchase2.setText("新人再省¥" + info.xpurchase);
                tvPurchase2.setVisibility(View.VISIBLE);
            } else {
                tvPurchase2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.purchase) && MsStringUtils.str2double(info.purchase) > 0) {
                tvPurchase.setText("¥" + info.purchase);
                tvPurchase.setVisibility(View.VISIBLE);
            } else {
                tvPurchase.setVisibility(View.GONE);
            }
            tvAddShopCar.setVisibility(View.GONE);
            tvRed.setVisibility(View.GONE);
            tvCoin.setVisibility(View.GONE);

        } else {
            tvShopInfo.setVisibility(View.GONE);
            llNew.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info.purchase) && MsStringUtils.str2double(info.purchase) > 0) {
                tvPurchase.setText("¥" + info.purchase);
                tvPurchase.setVisibility(View.VISIBLE);
            } else {
                tvPurchase.setVisibility(View.GONE);
            }
            // In normal pricing, the add-to-cart button is shown only when the intent has no area
            // id; goneGouwuche hides it again after the load.
            if (viewData.areaId != null && viewData.areaId.length() > 0) {
                tvAddShopCar.setVisibility(View.GONE);
            } else {
                tvAddShopCar.setVisibility(View.VISIBLE);
            }
            tvRed.setVisibility(View.VISIBLE);
            tvCoin.setVisibility(View.VISIBLE);
        }
        // The spec row is shown only when isSpec is "1".
        layoutSpec.setVisibility("1".equals(info.isSpec) ? View.VISIBLE : View.GONE);
        setCollect();
        // Shipping is shown as free when isFreeShipping is "1" or the fee is not above zero.
        // Otherwise the fee is shown with two decimals, so "8" shows "¥8.00".
        if (info.isFreeShipping.equals("1")) {
            ll_deliver.setVisibility(View.GONE);
            tv_deliver_free.setVisibility(View.VISIBLE);
        } else if (MsStringUtils.str2double(info.deliverMoney) > 0) {
            tvDeliverMoney.setText("¥" + String.format("%.2f", MsStringUtils.str2double(info.deliverMoney)));
            ll_deliver.setVisibility(View.VISIBLE);
            tv_deliver_free.setVisibility(View.GONE);
        } else {
            ll_deliver.setVisibility(View.GONE);
            tv_deliver_free.setVisibility(View.VISIBLE);
        }
        tvSaleNum.setText("热销" + info.saleNum + "件");
        // The review count falls back to 0 when the reply has no review block.
        if (info.goodsApprInfo != null) {
            tvCommentNum.setText("宝贝评价(" + info.goodsApprInfo.sum + ")");
        } else {
            tvCommentNum.setText("宝贝评价(0)");
        }
        // Only the first two service entries are shown, in a two-column grid. Tapping any of them
        // opens the dialog with the full list from infoBean. subList is a view of the same list,
        // not a copy.
        List<BoutiqueShopDetailData.InfoBean.AccredsBean> serviceInfo = info.accreds;
        GoodsDetailServiceAdapter goodsDetailServiceAdapter = new GoodsDetailServiceAdapter(R.layout.item_detail_service);
        goodsDetailServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsActionUtils.showServiceDialog(HehuorenShopDetailActivity.this, infoBean.accreds);
            }
        });
        recyclerViewService.setAdapter(goodsDetailServiceAdapter);
        recyclerViewService.setLayoutManager(new GridLayoutManager(this, 2));
        List<BoutiqueShopDetailData.InfoBean.AccredsBean> accreds = serviceInfo;
        if (serviceInfo.size() > 2) {
            accreds = serviceInfo.subList(0, 2);
        }
        goodsDetailServiceAdapter.setNewData(new ArrayList<>(accreds));
        // The service row is hidden when the list is empty.
        findViewById(R.id.layout_service).setVisibility(accreds.size() > 0 ? View.VISIBLE : View.GONE);
        tvGoodsName.setText(info.goodsName);
        if (info.goodsTips != null && info.goodsTips.length() > 0) {
            tvGoodsDesc.setText(info.goodsTips);
            tvGoodsDesc.setVisibility(View.VISIBLE);
        } else {
            tvGoodsDesc.setVisibility(View.GONE);
        }
        // The coin-return text is filled in, but this view is kept hidden here.
        tvRetunOffer.setText(getMoneyText(info));
        tvRetunOffer.setVisibility(View.GONE);
        tvShareCoin.setText("现金¥" + info.share_Price);
        // Rank ids 1 and 2 hide the share row and higher ids show it. A missing or non-numeric
        // rank leaves the previous state, because the exception is swallowed.
        try {
            layoutShareCoin.setVisibility(Integer.parseInt(info.nextRank.rankId) - 1 < 2 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
        }
        try {
            // A share price of exactly zero hides the row; an unparsable price is ignored.
            if (Float.parseFloat(info.share_Price) == 0) layoutShareCoin.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        LoginInfoBean login = AppDiskCache.getLogin();


        // This block sets the row's lasting visibility. A logged-in user whose rankId is not "1"
        // and whose purchase is above zero sees "¥" plus the purchase. Everyone else, guests
        // included, gets the row hidden.
        if (login != null && !login.rankId.equals("1")) {
            if (!TextUtils.isEmpty(info.purchase) && Double.valueOf(info.purchase) > 0) {
                if (infoBean.xinStatus == 1) {
                    tvShareCoin.setText("¥" + info.purchase);
                } else {
                    tvShareCoin.setText("¥" + info.purchase);

                }
                layoutShareCoin.setVisibility(View.VISIBLE);
            } else {
                layoutShareCoin.setVisibility(View.GONE);
            }
        } else {
            layoutShareCoin.setVisibility(View.GONE);
        }
        // The banner list is rebuilt on each load. With a gallery, an http video goes first, using
        // the first gallery image as its poster path, followed by one image entry per gallery
        // picture. A video plus three images gives four entries and the label "1 | 4". With no
        // gallery there are no entries, even if a video exists.
        bannerData.clear();
        if (info.gallery != null && info.gallery.size() > 0) {
            if (info.video != null && info.video.length() > 0 && info.video.startsWith("http")) {
                BannerData data = new BannerData();
                data.type = 2;
                data.path = info.gallery.get(0);
                data.url = info.video;
                bannerData.add(data);
            }
            for (int a = 0; a < info.gallery.size(); a++) {
                BannerData data = new BannerData();
                data.type = 1;
                data.path = info.gallery.get(a);
                bannerData.add(data);
            }
        }

        // The adapter is given the same list object this activity keeps, so onPageSelected counts
        // from the same entries.
        goodsBannerAdapter.setNewData(bannerData);
        tvIndex.setText("1 | " + bannerData.size());

        // The description HTML from ThirdTools.getHtmlData is loaded inline as UTF-8 text.
        webView.loadDataWithBaseURL(null, ThirdTools.getHtmlData(info.goodsDesc), "text/html", "UTF-8", null);

        setComment(info.goodsApprInfo);
        // The shop card shows only when is_show is "1". The shop phone is stored as the customer
        // button's content description.
        if (TextUtils.equals("1", info.is_show)) {
            layoutShop.setVisibility(View.VISIBLE);
            Glide.with(getAty()).load(info.shop_info.shopImg).apply(new RequestOptions().circleCrop()).into(imgShopLogo);
            tvShopName.setText(info.shop_info.shopName);
            tvShopNum.setText("总销量 " + info.shop_info.saleNum);
            tvShopFans.setText("粉丝 " + info.shop_info.followNum);
            tvCustomer.setContentDescription(info.shop_info.shopTel);
        } else {
            layoutShop.setVisibility(View.GONE);
        }

        // Without payScore, the coin row and divider are hidden and the coupon tip appears. With
        // payScore, the amount is shown in red and the row's visibility follows
        // ThirdTools.getShareCoin.
        if (info.payScore == null) {
            layoutcoin.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            tvCouponTip.setVisibility(View.VISIBLE);
        } else {
            SpannableStringBuilder builder = SpanUtils.with(tvPlayCoin)
                    .append("集市币下单最高可抵")
                    .append("¥" + info.payScore)
                    .setForegroundColor(ContextCompat.getColor(getAty(), R.color._ef1b1b))
                    .create();
            tvPlayCoin.setText(builder);
            layoutcoin.setVisibility(ThirdTools.getShareCoin(info.payScore) ? View.VISIBLE : View.GONE);
            vLine.setVisibility(View.VISIBLE);
            tvCouponTip.setVisibility(View.INVISIBLE);
        }

        // This runs after the coin block, so an absent or empty coupon list hides the divider even
        // when the coin block showed it. With two or more coupons, the first two show as "满X减Y";
        // with one coupon, only the first.
        if (info.coupon == null) {
            layoutCoupon.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else if (infoBean.coupon.size() == 0) {
            layoutCoupon.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else if (info.coupon.size() > 1) {
            tvCoupon1.setText("满" + info.coupon.get(0).minOrderMoney + "减" + info.coupon.get(0).couponMoney);
            tvCoupon2.setText("满" + info.coupon.get(1).minOrderMoney + "减" + info.coupon.get(1).couponMoney);
        } else {
            tvCoupon1.setText("满" + info.coupon.get(0).minOrderMoney + "减" + info.coupon.get(0).couponMoney);
        }
        // Bring and commerce modes hide the market price, cart, collect, share, customer, shop,
        // discount and coin controls. This has to come after every earlier visibility choice for
        // those views to stay hidden.
        if (bringId > 0 || commerceId > 0) {
            tvMarktPrice.setVisibility(View.INVISIBLE);
            layoutBuyCar.setVisibility(View.GONE);
            tvRed.setVisibility(View.INVISIBLE);
            tvCoin.setVisibility(View.INVISIBLE);
            tvRetunOffer.setVisibility(View.INVISIBLE);
            layoutShareCoin.setVisibility(View.GONE);
            tvCollect.setVisibility(View.GONE);
            tvCustomer.setVisibility(View.GONE);
            tvAddShopCar.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            llOld.setVisibility(View.GONE);
            tvShop.setVisibility(View.GONE);
            llDiscount.setVisibility(View.GONE);
        }
        // Needs both spec groups and sale specs. Each option takes price, stock and id from every
        // sale spec whose itemIds contain its itemId, so when several match, the last one wins.
        // Option images are collected and at most four are shown.
        if (info.spec != null && info.spec.size() > 0 && info.saleSpec != null && info.saleSpec.size() > 0) {
            // The count shown is the number of sale specs, not the number of options.
            tvSpecAll.setText("共" + info.saleSpec.size() + "种规格可选");
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < info.spec.size(); i++) {
                for (BoutiqueShopDetailData.InfoBean.SpecBean.ListBean listBean : info.spec.get(i).list) {
                    if (listBean.itemImg != null && listBean.itemImg.length() > 0) {
                        urls.add(listBean.itemImg);
                    }
                    for (int j = 0; j < info.saleSpec.size(); j++) {
                        if (Arrays.asList(info.saleSpec.get(j).itemIds.split(":")).contains(listBean.itemId)) {
                            listBean.specPrice = info.saleSpec.get(j).specPrice;
                            listBean.specStock = info.saleSpec.get(j).specStock;
                            listBean.id = info.saleSpec.get(j).id;
                        }
                    }
                }
            }
            if (urls.size() > 0) {
                GoodsSpecPicAdapter goodsSpecPicAdapter = new GoodsSpecPicAdapter(R.layout.item_goods_spec_pic);
                goodsSpecPicAdapter.setNewData(urls.size() > 4 ? urls.subList(0, 4) : urls);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerSpec.setLayoutManager(layoutManager);
                recyclerSpec.setAdapter(goodsSpecPicAdapter);
                recyclerSpec.setVisibility(View.VISIBLE);
            }

        }
    }

    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;
    TextView tvSpecAll, tvIndex, tvSpecSelect;
    RecyclerView recycler, recyclerSpec;
    ViewPager viewPager;
    /**
     * Banner entries shared with goodsBannerAdapter and the page label; setData clears and refills
     * them.
     */
    List<BannerData> bannerData = new ArrayList<>();
    /**
     * True while this activity has paused video playback. It makes pause and resume run once per
     * change.
     */
    boolean isPause = false;
    /**
     * Player view of the most recently built video page in BannerPagerAdapter.
     */
    JzvdStdVolumeAfterFullscreen jzvdStd;

    public void setSpec(String spec) {
        // Shows the chosen spec text, trimmed, after a fixed prefix.
        tvSpecSelect.setText("已选择 " + spec.trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if this activity paused playback and the banner is on entry 0.
        if (isPause && ((LinearLayoutManager) recycler.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
            isPause = false;
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses once when the page leaves the foreground. The flag skips a second pause if
        // onPageSelected already paused.
        if (!isPause) {
            isPause = true;
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, for example to leave fullscreen. The
        // activity goes back only when the player does not handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players and drops the EventBus registration made in initView.
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);

    }

    private String getMoneyText(BoutiqueShopDetailData.InfoBean info) {
        // Returns the maximum coin-return text when getShareCoin accepts cashScore, and an empty
        // string otherwise.
        String ret = "";
        if (ThirdTools.getShareCoin(info.cashScore)) {
            return "最高返集市币" + info.cashScore + "个";
        }
        return ret.replace("+", "");
    }


    private void setComment(BoutiqueShopDetailData.InfoBean.GoodsApprInfoBean goodsApprInfoBean) {
        // Shows one review, or hides the whole block when the reply has none.
        if (goodsApprInfoBean == null) {
            layoutContent.setVisibility(View.GONE);
            return;
        }
        tvComment.setText("" + goodsApprInfoBean.content);
        tvTime.setText("" + goodsApprInfoBean.createTime);
        tvType.setText("" + goodsApprInfoBean.goodsSpecNames);
        tvName.setText("" + goodsApprInfoBean.userName);
        // The shop reply is shown, with a coloured tag in front, only when it is non-empty.
        if (TextUtils.isEmpty(goodsApprInfoBean.shopReply)) {
            tvShopReply.setVisibility(View.GONE);
        } else {
            tvShopReply.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpanUtils().append("[商家回复]")
                    .setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e))
                    .append(goodsApprInfoBean.shopReply).create();
            tvShopReply.setText(builder);
        }
        // The reviewer photo falls back to the default head image when loading fails.
        Glide.with(getAty()).applyDefaultRequestOptions(new RequestOptions()
                .error(R.mipmap.default_head))
                .load("" + goodsApprInfoBean.userPhoto)
                .into(imgHead);
        recyclerViewComment.setLayoutManager(new GridLayoutManager(getAty(), 4));
        CommentPicAdapter commentPicAdapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
        recyclerViewComment.setAdapter(commentPicAdapter);
        // Tapping a picture opens the gallery at that index, over all pictures of the review.
        commentPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoGalleryData photoGalleryData = new PhotoGalleryData(position, commentPicAdapter.getData());
            Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
            intent.putExtra("Data", photoGalleryData);
            startActivity(intent);
        });
        List<String> urls = new ArrayList<>();
        // images is read through infoBean, which holds the same review as the argument. It is used
        // as the picture list only when it is a List; otherwise the grid stays empty.
        if (infoBean.goodsApprInfo.images != null && infoBean.goodsApprInfo.images instanceof List) {
            try {
                urls = (List<String>) infoBean.goodsApprInfo.images;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        commentPicAdapter.setNewData(urls);
    }


    @OnClick({R.id.layout_comment, R.id.tv_share, R.id.layout_buy_car, R.id.tv_collection,
            R.id.tv_customer, R.id.tv_add_shop_car, R.id.layout_service, R.id.tv_buy,
            R.id.layout_spec, R.id.tv_go_shop, R.id.tv_upgrade, R.id.tv_coupon, R.id.layout_coupon, R.id.layout_address,
            R.id.tv_shop})
    public void onViewClicked(View view) {
        // Share, cart, collect, customer, add-to-cart, buy and upgrade require a login. Without
        // one, the user is sent to login and nothing else happens. The other ids reach the switch
        // directly; coupons do their own login check.
        if (view.getId() == R.id.tv_share || view.getId() == R.id.layout_buy_car
                || view.getId() == R.id.tv_collection || view.getId() == R.id.tv_customer
                || view.getId() == R.id.tv_add_shop_car || view.getId() == R.id.tv_buy
                || view.getId() == R.id.tv_upgrade
        ) {
            if (AppDiskCache.getLogin() == null) {
                showToast("请您先登录~", 5);
                startAct(getAty(), LoginActivity.class);
                return;
            }
        }
        switch (view.getId()) {
            case R.id.tv_buy:
                // Buying first goes through PayUtil.checkopenAccount, and check_allow runs when
                // its callback fires.
                PayUtil.get(PayUtil.class, getAty()).checkopenAccount(new FunCallback() {
                    @Override
                    public void onCallback(Object data, Object data2) {
                        super.onCallback(data, data2);
                        check_allow();
                    }
                });

                break;
            case R.id.tv_collection://商品收藏
                collect();
                break;
            case R.id.tv_share://立即分享
                shareGoods();
                break;
            case R.id.tv_coupon://优惠券领取
            case R.id.layout_coupon://优惠券领取
                getCouponLists();
                break;
            case R.id.layout_buy_car:
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.layout_comment:
                // Opens all reviews for the current goods id.
                startAct(this, AllCommentActivity.class, mDataGoodsId);
                break;
            case R.id.tv_go_shop:
            case R.id.tv_shop://进入店铺
                if (infoBean == null) return;
                // Uses request code 101; on return, onActivityResult reloads the page when an area
                // is set.
                startAct(getAty(), MerchantDetailActivity.class, infoBean.shopId, 101);
                break;
            case R.id.layout_spec:
                // The spec row uses action 2 for type codes "1" to "3" and action 0 otherwise.
                if (IS_9) {
                    showSpecDialog(2);
                } else showSpecDialog(0);
                break;
            case R.id.tv_upgrade:
                startAct(getAty(), EquityActivity.class, null, 101);
                break;
            case R.id.layout_address:
                showAddressDialog();
                break;
            case R.id.tv_add_shop_car:
                showSpecDialog(1);
                break;
            case R.id.layout_service:
                if (infoBean == null) return;
                GoodsActionUtils.showServiceDialog(HehuorenShopDetailActivity.this, infoBean.accreds);
                break;
            case R.id.tv_customer:
                customerChat();
                break;
        }
    }

    private void check_allow() {
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("goodsId", mDataGoodsId);
        // Asks the server whether this goods id may be bought. On "9999" it opens the spec dialog
        // with action 2; otherwise it shows the server message.
        HttpFactory.getInstance().hehuoren_allow(map).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        showSpecDialog(2);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));

    }

    /**
     * 联系客服
     */
    private void customerChat() {
        // Needs loaded details with a userId. The MD5 of the user id is used as the chat
        // identifier. When the search returns isF "1", a one-to-one chat opens; otherwise the
        // add-friend page opens for that identifier.
        if (null == infoBean) return;
        if (infoBean.userId == null){
            showToast("客服信息查询失败",2);
            return;
        }
        final String userId = infoBean.userId.userId;
        HttpFactory.getInstance().infoSearch(BaseToolsUtil.MD5(userId))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        if (TextUtils.equals(data.info.isF, "1")) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setChatName(infoBean.userId.userName);
                            chatInfo.setId(BaseToolsUtil.MD5(userId));
                            chatInfo.setType(TIMConversationType.C2C);
                            startAct(getAty(), ChatActivity.class, chatInfo);
                        } else {
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(userId));
                        }
                    } else {
                        showToast(data.message, 2);
                    }

                }, throwable -> {
                    showToast(throwable.getMessage(), 2);

                }));

    }

    private void showCouponDialog(List<MerchantShopCouponData.InfoBean> coupon) {
        // Bottom dialog listing shop coupons, with the shop header hidden. A coupon with status
        // "0" is claimed and the list is requested again. Any other status shows a toast saying it
        // cannot be claimed twice.
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_shop_coupon)
                .setOnChildViewclickListener((view, item) -> {
                    ShopCouponAdapter adapter = new ShopCouponAdapter(R.layout.item_shop_coupon,
                            coupon, getAty());
                    RecyclerView recycler_view = view.findViewById(R.id.rv_shop_coupon);
                    LinearLayout layoutShop = view.findViewById(R.id.layout_shop);
                    layoutShop.setVisibility(View.GONE);
                    recycler_view.setAdapter(adapter);
                    adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
                        if (view1.getId() == R.id.tv_coupon_get) {
                            if (coupon.get(position).getStatusX().equals("0")) {
                                // A successful claim closes the open dialog, then the reload opens
                                // a fresh one.
                                getCoupon(adapter.getData().get(position).couponId);
                            } else {
                                showToast("不能重复领取哦~", 1);
                            }
                        }
                    });
                })
                .show();
    }

    private void getCouponLists() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        if (infoBean == null) return;
        // Loads the coupons of the loaded shop and opens the dialog on "9999"; otherwise it shows
        // the server message.
        HttpFactory.getInstance().getShopCoupon(infoBean.shopId).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showCouponDialog(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));

    }

    private void getCoupon(String couponId) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        // On success it shows the message, closes the current dialog through DialogUtils and
        // reloads the list.
        HttpFactory.getInstance().getCoupon(couponId).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        DialogUtils.dismiss();
                        getCouponLists();
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));

    }


    /**
     * 立即分享
     */
    private void shareGoods() {
        // Passes the market price as the coin argument, the goods id twice, both type codes and
        // the live id to ShareUtils.
        if (null == infoBean) return;
        String share_coin = infoBean.marketPrice;

        ShareUtils.shareGoods(this, share_coin,
                mDataGoodsId,
                mDataGoodsId,
                getDetailType(),
                liveId,
                infoBean.shopPrice,
                infoBean.goodsName, getType(), infoBean.goodsImg, infoBean.goodsTips, infoBean.gallery);
    }

    private String getDetailType() {
        // Maps type code "1" to "3" and "2" to "4". Any other code gives "1" when there is a live
        // id and "0" when there is not.
        if (TextUtils.equals(viewData.content, "1")) {
            return "3";
        } else if (TextUtils.equals(viewData.content, "2")) {
            return "4";
        }
        return TextUtils.isEmpty(liveId) ? "0" : "1";
    }

    private String getType() {
        // Maps type codes "1", "2" and "3" to "8", "9" and "10"; anything else maps to "1".
        if (TextUtils.equals(viewData.content, "1")) {
            return "8";
        }
        if (TextUtils.equals(viewData.content, "2")) {
            return "9";
        }
        if (TextUtils.equals(viewData.content, "3")) {
            return "10";
        }
        return "1";
    }

    private void showAddressDialog() {
        // Reuses the dialog once it exists. It cannot be cancelled, so the user has to pick an
        // address.
        if (addressDialog != null && addressDialog instanceof SelectAddressDialog) {
            addressDialog.show();
            return;
        }
        addressDialog = new SelectAddressDialog(getAty(), this);
        addressDialog.setCancelable(false);
        addressDialog.show();
        addressDialog.setSelectAddressResultListener((address, id) -> {
            addressDialog.dismiss();

            // A complete pick updates the label, sends the area with a fresh load and saves it to
            // the disk cache. An incomplete pick closes the page.
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(id)) {
                tvAddress.setText("" + address);
                areaId = id;
                getGoodsDetail();
                SetAreaBean bean = new SetAreaBean();
                bean.setAreaId = id;
                bean.setAreaName = address + "";
                AppDiskCache.setArea(bean);
            } else {
                showToast("位置信息不全，暂不能查看~", 3);
                finish();
            }
        });
    }

    private void showSpecDialog(final int action) {
        // Action 0 comes from the spec row, 1 from add-to-cart, and 2 from buying or from the spec
        // row under type codes "1" to "3". The dialog gets three callbacks, each receiving a spec
        // id and a quantity, and each requires a login.
        if (null == infoBean) return;
        String shopPrice = "";
        if (commerceId > 0) {
            shopPrice = infoBean.commercePrice;
        } else if (bringId > 0) {
            shopPrice = infoBean.bringPrice;
        }
        GoodsActionUtils.showSpecDialog(this, infoBean, action, viewData.content, viewData.areaId, liveId, false,
                (id, buyNum) -> {
                    // First callback: adds the chosen spec to the cart with an empty type and the
                    // intent's orderUid, or an empty one.
                    if (AppDiskCache.getLogin() == null) {
                        showToast("请您先登录~", 5);
                        startAct(getAty(), LoginActivity.class);
                        return;
                    }
                    ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
                    map.put("goodsId", mDataGoodsId);
                    map.put("goodsSpecId", id);
                    map.put("buyNum", buyNum);
                    map.put("type", "");
                    map.put("orderUid", !TextUtils.isEmpty(viewData.orderUid) ? viewData.orderUid : "");
                    addCart(map);
                }, (id, buyNum) -> {
                    // Second callback: action 1 adds to the cart; any other action builds an order
                    // and opens order confirmation.
                    if (action == 1) {
                        if (AppDiskCache.getLogin() == null) {
                            showToast("请您先登录~", 5);
                            startAct(getAty(), LoginActivity.class);
                            return;
                        }
                        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
                        map.put("goodsId", mDataGoodsId);
                        map.put("goodsSpecId", id);
                        map.put("buyNum", buyNum);
                        map.put("type", "");
                        map.put("orderUid", !TextUtils.isEmpty(viewData.orderUid) ? viewData.orderUid : "");
                        addCart(map);
                    } else {
                        AtOnceBuyData data = new AtOnceBuyData();
                        String orderType;
                        // The order type follows the type code: "1" gives quick1, "2" gives
                        // quick2, and anything else gives quick.
                        switch (viewData.content) {
                            case "1":
                                orderType = "quick1";
                                break;
                            case "2":
                                orderType = "quick2";
                                break;
                            default:
                                orderType = "quick";
                                break;
                        }
                        data.setOrderType(orderType);
                        data.setGoodSpec(id);
                        data.setGoodID(mDataGoodsId);
                        data.setGoodNum(buyNum);
                        data.setLiveId(liveId);
                        // Goods-type setters run in the order new-user 1, commerce 3, bring 2, so
                        // the last one that applies wins. A new-user item with a positive bringId
                        // gets type 2, while xinStatus stays 1.
                        if (infoBean.xinStatus == 1) {
                            data.setGoodsType(1);//是新人狂欢
                            data.xinStatus = infoBean.xinStatus;
                        }
                        if (commerceId > 0) {//介绍商
                            data.setGoodsType(3);//是介绍商品
                            data.setLiveid(liveid);
                            data.setCommerceId(commerceId);
                            data.setSysCode(viewData.sysCode);
                        }
                        if (bringId > 0) {
                            data.setGoodsType(2);
                            data.setBringId(bringId);
                            data.setVideoId(vId);
                        }
                        // An area id from the intent is passed on as the group order id.
                        if (viewData.areaId != null && viewData.areaId.length() > 0) {
                            data.setGrouponOrderId(viewData.areaId);
                        }
                        data.setOrderUid(!TextUtils.isEmpty(viewData.orderUid) ? viewData.orderUid : "");
                        startAct(getAty(), ConfirmOrderActivity.class, data);
                    }
                },
                (id, buyNum) -> {
                    // Third callback: builds the same order but always with order type quick and
                    // without setting the live id.
                    if (AppDiskCache.getLogin() == null) {
                        showToast("请您先登录~", 5);
                        startAct(getAty(), LoginActivity.class);
                        return;
                    }
                    AtOnceBuyData data = new AtOnceBuyData();
                    data.setOrderType("quick");
                    data.setGoodSpec(id);
                    data.setGoodID(mDataGoodsId);
                    data.setGoodNum(buyNum);
                    if (infoBean.xinStatus == 1) {
                        data.setGoodsType(1);//是新人狂欢
                        data.xinStatus = infoBean.xinStatus;
                    }
                    if (commerceId > 0) {//介绍商
                        data.setGoodsType(3);//是介绍商品
                        data.setLiveid(liveid);
                        data.setCommerceId(commerceId);
                        data.setSysCode(viewData.sysCode);
                    }
                    if (bringId > 0) {
                        data.setGoodsType(2);
                        data.setBringId(bringId);
                        data.setVideoId(vId);
                    }
                    if (viewData.areaId != null && viewData.areaId.length() > 0) {
                        data.setGrouponOrderId(viewData.areaId);
                    }
                    data.setOrderUid(!TextUtils.isEmpty(viewData.orderUid) ? viewData.orderUid : "");
                    startAct(getAty(), ConfirmOrderActivity.class, data);
                });

    }

    /**
     * 添加购物车
     */
    private void addCart(ConcurrentHashMap<String, Object> map) {
        // On success it counts daily task 2 and reloads the details, which refreshes the cart
        // badge.
        HttpFactory.getInstance().addCart(map).compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        DayTaskUtil.getIndex(getApplicationContext(), 2);
                        getGoodsDetail();
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * 设置收藏
     */
    private void setCollect() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // from its minimum size first.
        Drawable drawableTop = ContextCompat.getDrawable(getAty(),
                isCollect ? R.mipmap.ic_shoucdjh : R.mipmap.ic_shoucws);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawableTop, null, null);
        if (isCollect) {
            tvCollect.setTextColor(getResources().getColor(R.color.color_ff4C08));
        } else {
            tvCollect.setTextColor(getResources().getColor(R.color.aa));
        }
    }

    /**
     * 收藏
     */
    private void collect() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        // The server toggles the favourite. On success the local flag is flipped rather than read
        // back, and daily task 1 counts only when the goods becomes collected.
        HttpFactory.getInstance().getGoodsCollect(mDataGoodsId).compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        isCollect = !isCollect;
                        setCollect();
                        if (isCollect) {
                            DayTaskUtil.getIndex(getApplicationContext(), 1);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only once an area has been chosen. Every result is also passed to UMShareAPI so
        // that share flows can finish.
        if (!TextUtils.isEmpty(areaId)) {
            getGoodsDetail();
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int intiLayout() {
        // Layout that the ButterKnife bindings and findViewById calls above resolve against.
        return R.layout.activity_hehuoren_detail;
    }

    /**
     * Pager adapter that builds one page per BannerData entry: an image for type 1 and a video
     * player for any other type.
     */
    public class BannerPagerAdapter extends PagerAdapter {
        private List<BannerData> mGuids;
        Context mContext;

        public BannerPagerAdapter(Context context, List<BannerData> goodsBeans) {
            mContext = context;
            mGuids = goodsBeans;
        }

        @Override
        public int getCount() {
            return mGuids.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by their own view, because instantiateItem returns the view it
            // adds.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container below, so removeView in
            // destroyItem removes the same view.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_banner, null);
            ImageView iv_banner = view.findViewById(R.id.iv_banner);
            RelativeLayout layout_video = view.findViewById(R.id.layout_video);
            // Each built page overwrites the shared jzvdStd field, so the tap handler reads
            // whichever player was built last.
            jzvdStd = view.findViewById(R.id.jz_video);
            Log.e("TAGxxx", "instantiateItem: " + position);
            if (mGuids.get(position).type == 1) {
                Glide.with(mContext).load(mGuids.get(position).path).into(iv_banner);
                iv_banner.setVisibility(View.VISIBLE);
                layout_video.setVisibility(View.GONE);
            } else {
                iv_banner.setVisibility(View.GONE);
                layout_video.setVisibility(View.VISIBLE);
                // Tapping the video surface toggles between normal and fullscreen; other screen
                // states are ignored.
                jzvdStd.findViewById(R.id.surface_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (jzvdStd.screen) {
                            case Jzvd.SCREEN_NORMAL:
                                jzvdStd.gotoFullscreen();
                                break;
                            case Jzvd.SCREEN_FULLSCREEN:
                                jzvdStd.gotoNormalScreen();
                                break;
                        }
                    }
                });
                // The poster is the frame at 1000000 microseconds, which is one second, taken from
                // the entry's path and centre-cropped.
                Glide.with(mContext)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .frame(1000000)
                                        .centerCrop())
                        .load(mGuids.get(position).path)
                        .into(jzvdStd.posterImageView);
                // Sets up the player with JZMediaExo as the media engine in normal screen. Both
                // the fullscreen and normal orientations are forced to portrait.
                jzvdStd.setUp(mGuids.get(position).url, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                jzvdStd.autoQuitFullscreen();
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }

            container.addView(view);
            return view;
        }
    }

}
