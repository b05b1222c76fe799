/*
 * Shows a single goods detail screen that needs a delivery area before it can load anything.
 * initView sets up the media banner, the description WebView and the price styling, then
 * initLocation resolves an area from several sources. Each path ends in getGoodsDetail, whose
 * response fills the screen through setData and setComment. The fetched InfoBean is kept in a
 * field, and the click handlers, sharing, customer chat and collecting all read from it. Results
 * coming back from started activities, and changes made in the address dialog, fetch the detail
 * again for the current areaId.
 */
package com.dy.yzjs.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.MyWebViewClient;
import com.dy.yzjs.common.SetAreaBean;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.chat.enity.AddFriendDetailData;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.custom.dialog.address.SelectAddressDialog;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.goods.activity.AllCommentActivity;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.goods.adapter.CommentPicAdapter;
import com.dy.yzjs.ui.goods.adapter.GoodsBannerAdapter;
import com.dy.yzjs.ui.goods.adapter.GoodsDetailServiceAdapter;
import com.dy.yzjs.ui.goods.entity.AccredsBean;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopDetailData;
import com.dy.yzjs.ui.live.data.BannerData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.dy.yzjs.utils.GoodsActionUtils;
import com.dy.yzjs.utils.ShareUtils;
import com.dy.yzjs.utils.ThirdTools;
import com.dy.yzjs.widget.RecyclerViewPageChangeListenerHelper;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The screen is identified by a goods id passed as intent data and is laid out from
 * activity_welfare_goods.
 */
@Deprecated
public class WelfareGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;

    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;

    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;

    @BindView(R.id.tv_play_coin)
    TextView tvPlayCoin;

    @BindView(R.id.tv_cash)
    TextView tvCash;

    @BindView(R.id.tv_coin)
    TextView tvCoin;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;


    @BindView(R.id.iv_brand_ad)
    Banner ivBrandAd;

    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewService;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_type)
    TextView tvType;


    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;

    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;

    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;

    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;

    @BindView(R.id.tv_shop_fans)
    TextView tvShopFans;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_gold_pig_coin)
    TextView tvGoldPigCoin;

    @BindView(R.id.web_view_detail)
    WebView webView;

    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;

    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.layout_buy_car)
    FrameLayout layoutBuyCar;

    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;

    @BindView(R.id.layout_comment_content)
    LinearLayout layoutCommentContent;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;

    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;

    @BindView(R.id.tv_car_count)
    TextView tvCarCount;

    @BindView(R.id.layout_service)
    LinearLayout layoutService;

    @BindView(R.id.tv_customer)
    TextView tvCustomer;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;

    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewCommentPic;

    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.tv_next_equity)
    TextView tvNextEquity;
    @BindView(R.id.iv_next_vip)
    ImageView ivNextVip;

    @BindView(R.id.tv_purchase2)
    TextView tvPurchase2;

    @BindView(R.id.tv_purchase)
    TextView tvPurchase;

    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;

    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tv_share)
    ImageButton tvShare;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    private LinearLayout layoutShare;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.layout_money)
    LinearLayout layoutMoney;

    @BindView(R.id.layout_share_coin)
    LinearLayout layoutShareCoin;

    @BindView(R.id.layout_coin)
    LinearLayout layoutCoin;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;

    /**
     * tvIndex, recycler and the banner adapter are looked up by hand in initView, not bound by
     * annotation, so they are only usable after initView has run.
     */
    TextView tvIndex;
    RecyclerView recycler;
    GoodsBannerAdapter goodsBannerAdapter;
    /**
     * Backs both the banner adapter and the page counter; it is cleared and refilled on every
     * setData call, so the "n | total" text always counts the current list.
     */
    List<BannerData> bannerData = new ArrayList<>();
    /**
     * Goods id read from the intent; sent as goodsId in the detail request and passed to sharing
     * and collecting.
     */
    private String mId;

    @Override
    public void initView() {
        // mId stays null when no intent data is present, and that null is still sent as goodsId.
        if (getIntentData() != null) {
            mId = (String) getIntentData();
        }
        // The loading dialog is dismissed only inside the getGoodsDetail callbacks, so it stays up
        // while the area is being resolved.
        showLoadingDialog();
        tvIndex = findViewById(R.id.tv_index);
        recycler = findViewById(R.id.recycler);
        goodsBannerAdapter = new GoodsBannerAdapter(R.layout.layout_goods_banner);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(goodsBannerAdapter);
        recycler.setNestedScrollingEnabled(false);

        // PagerSnapHelper makes the horizontal list stop on one full page at a time, which lets
        // the page-change helper report a single selected position.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recycler);
        //监听滑动切换监听
        recycler.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tvIndex != null) {
                    // Counter is 1-based, e.g. position 2 of 5 banner items shows "3 | 5".
                    tvIndex.setText((position + 1) + " | " + bannerData.size());
                }

                // Page 0 is where setData puts the video item when one exists, so playback resumes
                // there; it also resumes on page 0 when the list has no video.
                if (position == 0) {
                    Jzvd.goOnPlayOnResume();
                    isPause = false;
                } else {
                    // isPause keeps goOnPlayOnPause from being called again on every further page
                    // change; it is reset only when page 0 is selected again.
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

        // The goods description is HTML loaded with loadData; wide viewport plus overview mode
        // scale the page to the screen width.
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings seting = webView.getSettings();
        seting.setUseWideViewPort(true);  //适应分辨率
        seting.setJavaScriptEnabled(true); //支持js
        seting.setLoadWithOverviewMode(true);
        seting.setDomStorageEnabled(true); //支持本地缓存
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            seting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        seting.setSupportZoom(false);
        seting.setTextSize(WebSettings.TextSize.LARGEST);

        // Draws a line through the market price so it reads as the old price next to the new
        // price.
        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Loading of goods data starts here, since every branch of initLocation ends in
        // getGoodsDetail or in the address dialog.
        initLocation();

        // These two views are always hidden; setData never shows them again.
        tvCash.setVisibility(View.GONE);
        tvCoin.setVisibility(View.GONE);

    }

    /**
     * Picks the area in a fixed order: AppConstant.addAreaId, then the area cached by
     * AppDiskCache, then the province fields in AppConstant, and finally a new location lookup.
     */
    private void initLocation() {
        if (!TextUtils.isEmpty(AppConstant.addAreaId)) {
            tvAddress.setText(AppConstant.addAreaName);
            areaId = AppConstant.addAreaId;
            getGoodsDetail();
        } else {
            // The cached area is written by the address dialog, so a choice made there is reused
            // on later visits unless AppConstant.addAreaId is set.
            if (AppDiskCache.getSetArea() != null && !TextUtils.isEmpty(AppDiskCache.getSetArea().setAreaId)) {
                tvAddress.setText(AppDiskCache.getSetArea().setAreaName);
                areaId = AppDiskCache.getSetArea().setAreaId;
                getGoodsDetail();
            } else {
                // When mProvince is set, the address text is built from province, city and
                // district, and areaId comes from AppConstant.areaId.
                if (!TextUtils.isEmpty(AppConstant.mProvince)) {
                    tvAddress.setText(AppConstant.mProvince + " " + AppConstant.mCity + " " + AppConstant.mDistrict);
                    areaId = AppConstant.areaId;
                    getGoodsDetail();
                } else {
                    // The callback does not use its arguments; it reads the AppConstant fields,
                    // which the code expects DayTaskUtil to have filled in by then.
                    DayTaskUtil.initLocation(getAty(), new DayTaskUtil.LocationCallBack() {
                        @Override
                        public void setResult(String jingdu, String weidu, String address, String addressDetail) {
                            tvAddress.setText(AppConstant.mProvince + " " + AppConstant.mCity + " " + AppConstant.mDistrict);
                            areaId = AppConstant.areaId;
                            getGoodsDetail();
                        }

                        @Override
                        public void error(int code) {
                            showAddressDialog();
                        }
                    });
                }
            }
        }
    }

    /**
     * Set only by a successful detail response; the click handlers check it for null so that taps
     * made before loading finishes do nothing.
     */
    private BoutiqueShopDetailData.InfoBean infoBean;

    /**
     * Sends goodsId, areaId and a liveId of 0; a user who is not logged in is sent to
     * LoginActivity and this screen is closed without a request.
     */
    private void getGoodsDetail() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        // ConcurrentHashMap does not accept null keys or values.
        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<>();
        hashMap.put("goodsId", mId);
        hashMap.put("areaId", areaId);
        hashMap.put("liveId", 0);
        // The request is tied to this activity's lifecycle through HttpObserver.life, and its
        // result comes back on the thread chosen by HttpObserver.schedulers.
        HttpFactory.getInstance().getBoutiqueInfo(hashMap).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<BoutiqueShopDetailData>(data -> {
            dismissLoadingDialog();
            // The field is assigned before setData runs because setData and setComment read
            // this.infoBean as well as their parameter.
            if (data.status.equals("9999")) {
                infoBean = data.info;
                setData(data.info);
            } else {
                // Any status other than "9999" leaves the screen and shows the server message.
                onBackPressed();
                showToast(data.message, 2);
            }
        }, e -> {
            dismissLoadingDialog();
            showToast(e.getMessage(), 2);
        }));
    }

    /**
     * Local favourite state; it starts from favGood in the response and flips after each
     * successful collect call.
     */
    private boolean isCollect;

    /**
     * Fills every section from one response, in order: price and savings labels, rank upsell,
     * delivery, services, banner, description, comment, shop card, purchase limit, and finally
     * spec prices.
     */
    @SuppressLint("SetTextI18n")
    private void setData(BoutiqueShopDetailData.InfoBean infoBean) {
        // The savings label appears only for a non-empty value above zero, e.g. purchase "3.5"
        // shows the label and "0" hides it.
        if (!TextUtils.isEmpty(infoBean.purchase) && Double.valueOf(infoBean.purchase) > 0) {
            tvPurchase.setText("自购立省¥" + infoBean.purchase);
            tvPurchase.setVisibility(View.VISIBLE);
        } else {
            tvPurchase.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(infoBean.xpurchase) && MsStringUtils.str2double(infoBean.xpurchase) > 0) {
            tvPurchase2.setText("新人再省¥" + infoBean.xpurchase);
            tvPurchase2.setVisibility(View.VISIBLE);
        } else {
            tvPurchase2.setVisibility(View.GONE);
        }
        tvNewPrice.setText(" ¥" + infoBean.xinPrice);
        DrawableUtil.setTextStrokeTheme(tvPurchase, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color._fff3e8));
        DrawableUtil.setTextStrokeTheme(tvPurchase2, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color._fff3e8));
        tvCarCount.setText("" + infoBean.cartCount);
        // The cart badge is hidden only when cartCount is exactly the string "0".
        tvCarCount.setVisibility(TextUtils.equals(infoBean.cartCount, "0") ? View.GONE : View.VISIBLE);
        // The next-rank banner needs both nextRank and a chiefPurchase above zero; the savings
        // part is coloured with the _ef1b1b colour.
        if (infoBean.nextRank != null) {
            Glide.with(getAty()).load(ThirdTools.getRankImg2(infoBean.nextRank.rankId)).into(ivNextVip);
            tvNextEquity.setText(infoBean.nextRank.rankName + "购物可返现¥" + infoBean.nextRank.cashMoney + ",享受邮费¥" + infoBean.nextRank.deliverMoney);
            if (!TextUtils.isEmpty(infoBean.chiefPurchase) && Double.valueOf(infoBean.chiefPurchase) > 0) {
                SpannableStringBuilder ssb = new SpanUtils().append(infoBean.nextRank.rankName + "预计可")
                        .append("省¥" + infoBean.chiefPurchase)
                        .setForegroundColor(ContextCompat.getColor(this, R.color._ef1b1b)).create();
                tvNextName.setText(ssb);
                layoutNext.setVisibility(View.VISIBLE);
            } else {
                layoutNext.setVisibility(View.GONE);
            }
        } else {
            layoutNext.setVisibility(View.GONE);
        }
        tvShopPrice.setText(infoBean.shopPrice);
        tvMarketPrice.setText("¥" + infoBean.marketPrice);
        // Only the exact string "1" counts as collected; any other value, including null, shows
        // the not-collected icon.
        isCollect = "1".equals(infoBean.favGood);
        layoutSpec.setVisibility(("1".equals(infoBean.isSpec)) ? View.VISIBLE : View.GONE);
        setCollect();
        // A free-shipping flag of "1" shows the free label; otherwise the fee gets two decimals,
        // e.g. deliverMoney "5" becomes "¥5.00".
        tvDeliverMoney.setText(infoBean.isFreeShipping.equals("1") ? "包邮" : "¥" + String.format("%.2f", Double.parseDouble(infoBean.deliverMoney)));
        tvSaleNum.setText("热销" + infoBean.saleNum + "件");
        if (infoBean.goodsApprInfo != null) {
            tvCommentNum.setText(infoBean.goodsApprInfo.sum);
        } else {
            tvCommentNum.setText("0");
        }

        // Read through the field, which getGoodsDetail has already set to this same InfoBean.
        List<AccredsBean> accreds = new ArrayList<>(this.infoBean.accreds);

        GoodsDetailServiceAdapter adapter = new GoodsDetailServiceAdapter(R.layout.item_detail_service);
        recyclerViewService.setAdapter(adapter);
        recyclerViewService.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setNewData(accreds);
        // The service row is hidden when the goods has no service entries.
        findViewById(R.id.layout_service).setVisibility(accreds.size() > 0 ? View.VISIBLE : View.GONE);

        tvGoodsName.setText(infoBean.goodsName);
        // layoutMoney is shown only when getMoneyText produced non-empty text.
        tvGoldPigCoin.setText(getMoneyText(infoBean));
        layoutMoney.setVisibility(TextUtils.isEmpty(tvGoldPigCoin.getText().toString()) ? View.GONE : View.VISIBLE);
        tvShareCoin.setText("现金¥" + infoBean.share_Price);
        // For users whose rankId is "1" the earnings row is always hidden; for other ranks it
        // shows the purchase amount when it is above zero.
        if (!AppDiskCache.getLogin().rankId.equals("1")) {
            if (!TextUtils.isEmpty(infoBean.purchase) && Double.valueOf(infoBean.purchase) > 0) {
                tvShareCoin.setText("最高可赚¥" + infoBean.purchase + " [以实际成交价为准]");
                layoutShareCoin.setVisibility(View.VISIBLE);
            } else {
                layoutShareCoin.setVisibility(View.GONE);
            }
        } else {
            layoutShareCoin.setVisibility(View.GONE);
        }

        // The list is reused, and the same instance is handed back to the adapter below.
        bannerData.clear();

        if (infoBean.gallery != null && infoBean.gallery.size() > 0) {
            // A video needs an http(s) link and at least one gallery image; that first image is
            // the video cover, so the video gets index 0 ahead of the pictures.
            if (infoBean.video != null && infoBean.video.length() > 0 && infoBean.video.startsWith("http")) {
                BannerData bannerData1 = new BannerData();
                bannerData1.type = 2;
                bannerData1.path = infoBean.gallery.get(0);
                bannerData1.url = infoBean.video;
                bannerData.add(bannerData1);
            }
            // Every gallery image becomes a picture page, e.g. a video plus 3 images gives 4 pages
            // and the counter starts at "1 | 4"; no gallery at all means an empty banner, whatever
            // video is set.
            for (int i = 0; i < infoBean.gallery.size(); i++) {
                BannerData bannerData1 = new BannerData();
                bannerData1.type = 1;
                bannerData1.path = infoBean.gallery.get(i);
                bannerData.add(bannerData1);
            }
        }
        // The counter is reset to page 1 because a new list is shown from its start.
        goodsBannerAdapter.setNewData(bannerData);
        tvIndex.setText("1 | " + bannerData.size());

        // Removes the inline body margin rule before the markup is wrapped by
        // ThirdTools.getHtmlData and loaded as UTF-8 HTML.
        String html = infoBean.goodsDesc;
        if (infoBean.goodsDesc.contains("body{margin:0px;}")) {
            html = html.replace("body{margin:0px;}", "");
        }
        webView.loadDataWithBaseURL(null, ThirdTools.getHtmlData(html), "text/html", "UTF-8", null);
        setComment(infoBean.goodsApprInfo);

        // The shop card is filled only when is_show is "1"; otherwise shop_info is not read at
        // all.
        if (TextUtils.equals("1", infoBean.is_show)) {
            DrawableUtil.setTextStrokeTheme(tvGoShop, ConvertUtils.dp2px(1), ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color.white));
            layoutShop.setVisibility(View.VISIBLE);
            Glide.with(getAty()).load(infoBean.shop_info.shopImg).into(ivShopLogo);
            tvShopName.setText(infoBean.shop_info.shopName);
            tvShopNum.setText("总销量 " + infoBean.shop_info.saleNum);
            tvShopFans.setText("粉丝 " + infoBean.shop_info.followNum);
            // The shop phone number is kept on the view as its content description.
            tvCustomer.setContentDescription(infoBean.shop_info.shopTel);
        } else {
            layoutShop.setVisibility(View.GONE);
        }
        // The purchase limit falls back to 1 when limitNum is missing or not a whole number.
        try {
            mLimitNum = Integer.parseInt(infoBean.limitNum);
        } catch (Exception e) {
            mLimitNum = 1;
            e.printStackTrace();
        }

        // Copies price, stock and sale-spec id onto each selectable spec item from every saleSpec
        // whose colon-separated itemIds hold that item's itemId; if several match, the last one
        // wins.
        if (infoBean.spec != null && infoBean.spec.size() > 0 && infoBean.saleSpec != null && infoBean.saleSpec.size() > 0) {
            for (int i = 0; i < infoBean.spec.size(); i++) {
                for (int j = 0; j < infoBean.spec.get(i).list.size(); j++) {
                    for (int k = 0; k < infoBean.saleSpec.size(); k++) {
                        if (Arrays.asList(infoBean.saleSpec.get(k).itemIds.split(":")).contains(infoBean.spec.get(i).list.get(j).itemId)) {
                            infoBean.spec.get(i).list.get(j).specPrice = infoBean.saleSpec.get(k).specPrice;
                            infoBean.spec.get(i).list.get(j).specStock = infoBean.saleSpec.get(k).specStock;
                            infoBean.spec.get(i).list.get(j).id = infoBean.saleSpec.get(k).id;
                        }
                    }
                }
            }

        }
    }

    /**
     * A null comment hides the whole comment block; otherwise the first comment's text, spec
     * names, author, avatar, optional shop reply and pictures are shown.
     */
    private void setComment(BoutiqueShopDetailData.InfoBean.GoodsApprInfoBean content) {
        if (content == null) {
            layoutCommentContent.setVisibility(View.GONE);
        } else {
            tvComment.setText("" + content.content);
            tvTime.setText("" + content.createTime);
            tvType.setText("" + content.goodsSpecNames);
            tvName.setText("" + content.userName);
            if (TextUtils.isEmpty(content.shopReply)) {
                tvShopReply.setVisibility(View.GONE);
            } else {
                tvShopReply.setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpanUtils().append("[商家回复]")
                        .setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e))
                        .append(content.shopReply)
                        .create();
                tvShopReply.setText(ssb);
            }
            // Falls back to default_head when the avatar cannot be loaded, including when
            // userPhoto is null and turns into the string "null".
            Glide.with(getAty()).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_head)).load("" + content.userPhoto).into(ivHead);

            // A new layout manager and adapter are set on each call, so a repeated detail load
            // replaces the picture grid and does not add to it.
            recyclerViewCommentPic.setLayoutManager(new GridLayoutManager(getAty(), 4));
            CommentPicAdapter picAdapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
            recyclerViewCommentPic.setAdapter(picAdapter);
            // Opens the full-screen gallery at the tapped index, using the adapter's current list
            // of pictures.
            picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PhotoGalleryData data = new PhotoGalleryData(position, picAdapter.getData());
                    Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                    intent.putExtra("Data", data);
                    startActivity(intent);
                }
            });

            List<String> commentPics = new ArrayList<>();
            // images is checked to be a List before the cast; its items are taken as String URLs,
            // and anything else leaves an empty picture list.
            if (infoBean.goodsApprInfo.images != null && infoBean.goodsApprInfo.images instanceof List) {
                try {
                    commentPics = (List<String>) infoBean.goodsApprInfo.images;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            picAdapter.setNewData(commentPics);
        }
    }

    /**
     * Picks the filled or outline icon from isCollect and puts it above the collection label.
     */
    private void setCollect() {
        int res = R.mipmap.ic_shoucws;
        if (isCollect) {
            res = R.mipmap.ic_shoucdjh;
        }
        Drawable drawable = ContextCompat.getDrawable(getAty(), res);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its own
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollection.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Builds the reward text from cash and coin parts, e.g. both valid gives "现金¥X+集市币Y", only
     * cash gives "现金¥X", only coin gives "集市币Y", and neither gives "".
     */
    private String getMoneyText(BoutiqueShopDetailData.InfoBean infoBean) {
        String moneyText = "";
        if (ThirdTools.getShareCoin(infoBean.cashMoney)) {
            moneyText = "现金¥" + infoBean.cashMoney;
        }
        // The "+" is added first and removed later if no coin part follows; that replace removes
        // every "+" in the text.
        if (!TextUtils.isEmpty(moneyText)) {
            moneyText += "+";
        }
        if (ThirdTools.getShareCoin(infoBean.cashScore)) {
            moneyText += "集市币" + infoBean.cashScore;
        } else {
            moneyText = moneyText.replace("+", "");
        }
        return moneyText;
    }

    /**
     * All taps on this screen are handled here; the spec row and the buy button both open the spec
     * dialog with buy type 2.
     */
    @OnClick({R.id.layout_address, R.id.layout_buy_car, R.id.layout_comment, R.id.layout_service, R.id.tv_go_shop, R.id.tv_upgrade, R.id.tv_customer, R.id.tv_share, R.id.tv_collection, R.id.layout_spec, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                showAddressDialog();
                break;
            case R.id.layout_buy_car:
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.layout_comment:
                if (infoBean == null) {
                    return;
                }
                startAct(getAty(), AllCommentActivity.class, infoBean.goodsId);
                break;
            case R.id.layout_service:
                if (infoBean == null) {
                    return;
                }
                GoodsActionUtils.showServiceDialog(this, infoBean.accreds);
                break;
            case R.id.layout_spec:
                // Does nothing until the goods detail has loaded.
                showSpecDialog(2);
                break;
            case R.id.tv_buy:
                showSpecDialog(2);
                break;
            case R.id.tv_collection:
                collect();
                break;
            case R.id.tv_customer:
                customerChat();
                break;
            case R.id.tv_go_shop:
                if (infoBean == null) {
                    return;
                }
                // Started with request code 101, so coming back runs onActivityResult and fetches
                // the detail again.
                startAct(getAty(), MerchantDetailActivity.class, infoBean.shopId, 101);
                break;
            case R.id.tv_share:
                shareGoods();
                break;
            case R.id.tv_upgrade:
                startAct(getAty(), EquityActivity.class, null, 101);
                break;
        }
    }

    /**
     * Passes mId as both id arguments, together with the prices, name, image, tips and gallery, to
     * the share helper.
     */
    private void shareGoods() {
        if (infoBean == null) {
            return;
        }
        ShareUtils.shareGoods(this, infoBean.marketPrice, mId, mId, "0", "0", infoBean.shopPrice, infoBean.goodsName, "11", infoBean.goodsImg, infoBean.goodsTips, infoBean.gallery);
    }

    /**
     * Empty until an area is resolved; onActivityResult reads it to choose between fetching again
     * and asking for an area.
     */
    private String areaId = "";

    /**
     * Every result, whatever its request code, fetches the detail again so prices, rank data and
     * cart count stay current.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty areaId means no area was found yet, so the user is asked to pick one.
        if (TextUtils.isEmpty(areaId)) {
            showAddressDialog();
        } else {
            getGoodsDetail();
        }
        // Share results are passed to the UMeng share API so it can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Opens the chat with the shop's service account, whose chat id is the MD5 of the service
     * user's id.
     */
    private void customerChat() {
        if (infoBean == null) {
            return;
        }
        if (infoBean.userId == null) {
            showToast("客服信息查询失败", 2);
            return;
        }
        // infoBean.userId is an object, and its own userId field holds the id that is hashed.
        String toUserId = infoBean.userId.userId;

        // infoSearch tells whether the service account is already a friend before any chat is
        // opened.
        HttpFactory.getInstance().infoSearch(BaseToolsUtil.MD5(toUserId)).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<AddFriendDetailData>(data -> {
            if (TextUtils.equals(data.status, "9999")) {
                // isF "1" opens a one-to-one chat directly; any other value opens the friend
                // detail page so the account can be added first.
                if (TextUtils.equals(data.info.isF, "1")) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setChatName(infoBean.userId.userName);
                    chatInfo.setId(BaseToolsUtil.MD5(toUserId));
                    chatInfo.setType(TIMConversationType.C2C);
                    startAct(getAty(), ChatActivity.class, chatInfo);
                } else {
                    startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(toUserId));
                }
            } else {
                showToast(data.message, 2);
            }
        }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * Filled from limitNum in setData, with 1 as the fallback.
     */
    private int mLimitNum;


    /**
     * Returns at once when the detail has not loaded yet.
     */
    private void showSpecDialog(int buyType) {
        if (infoBean == null) {
            return;
        }
    }

    /**
     * Sends the favourite request for mId; the server response decides success, and the icon flips
     * only after a "9999" status.
     */
    private void collect() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getGoodsCollect(mId).compose(HttpObserver.schedulers(getAty())).as(HttpObserver.life(this)).subscribe(new HttpObserver<BaseData>(data -> {
            if (data.status.equals("9999")) {
                showToast(data.message, 1);
                // The local flag is flipped without fetching again, so the icon reflects the last
                // successful toggle.
                isCollect = !isCollect;
                setCollect();
                // DayTaskUtil.getIndex is called with 1 only when the goods became collected, not
                // when it was removed.
                if (isCollect) {
                    DayTaskUtil.getIndex(getApplicationContext(), 1);
                }
            } else {
                showToast(data.message, 2);
            }
        }, e -> showToast(e.getMessage(), 2)));
    }


    /**
     * Tracks whether playback was paused by moving off page 0, so the pause call is made only once
     * until page 0 is selected again.
     */
    boolean isPause = false;

    /**
     * Created once and then reused, so the area chosen before stays in the dialog when it is
     * opened again.
     */
    private SelectAddressDialog addressDialog;

    /**
     * Opens the area picker; a valid choice updates the address label and areaId, fetches the
     * detail again and stores the choice through AppDiskCache.
     */
    private void showAddressDialog() {
        // Any existing dialog is reshown; its result listener was set when it was first created.
        if (addressDialog != null && addressDialog instanceof SelectAddressDialog) {
            addressDialog.show();
            return;
        }
        addressDialog = new SelectAddressDialog(getAty(), this);
        // The dialog cannot be cancelled, so the screen is left only through a choice or through
        // the incomplete-choice branch.
        addressDialog.setCancelable(false);
        addressDialog.show();
        addressDialog.setSelectAddressResultListener((result, id) -> {
            addressDialog.dismiss();
            // An empty name or id closes the whole screen after a toast, since nothing can be
            // loaded without an area.
            if (TextUtils.isEmpty(result) || TextUtils.isEmpty(id)) {
                showToast("位置信息不全，暂不能查看~", 3);
                finish();
                return;
            }
            tvAddress.setText("" + result);
            areaId = id;
            getGoodsDetail();
            // Saved so that initLocation on a later visit finds this area in AppDiskCache.
            SetAreaBean setAreaBean = new SetAreaBean();
            setAreaBean.setAreaId = id;
            setAreaBean.setAreaName = "" + result;
            AppDiskCache.setArea(setAreaBean);
        });
    }


    /**
     * Supplies the layout id that BaseActivity inflates.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_welfare_goods;
    }
}
