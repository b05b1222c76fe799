/*
 * Shows one flash-sale item and lets the user act on it. initView reads the intent data, whose
 * title is the sale id and whose content is an order uid. initLocation then picks a delivery area,
 * and getGoodsDetail fetches the item with the login token, that id and the area. setData fills
 * the screen from the response and starts a countdown to the sale's start or end; when the
 * countdown finishes it fetches again. The click handlers, the spec dialog, coupons, sharing,
 * collecting and chat all read the shared infoBean, areaId and viewData fields, so most of them
 * return early until a first response has arrived.
 */
package com.dy.yzjs.ui.goods.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.MyWebViewClient;
import com.dy.yzjs.common.SetAreaBean;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.buycar.activity.ConfirmOrderActivity;
import com.dy.yzjs.ui.buycar.adapter.ShopCouponAdapter;
import com.dy.yzjs.ui.buycar.data.AtOnceBuyData;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.custom.dialog.address.SelectAddressDialog;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.goods.adapter.CommentPicAdapter;
import com.dy.yzjs.ui.goods.adapter.DetailServiceAdapter;
import com.dy.yzjs.ui.goods.adapter.GoodsDetailServiceAdapter;
import com.dy.yzjs.ui.goods.adapter.SpecAdapter;
import com.dy.yzjs.ui.goods.entity.AccredsBean;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.goods.entity.SecondKillDetailData;
import com.dy.yzjs.ui.goods.entity.ServiceAccredsBean;
import com.dy.yzjs.ui.goods.entity.SpecData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.dy.yzjs.utils.GlideImageLoader;
import com.dy.yzjs.utils.QRCodeUtils;
import com.dy.yzjs.utils.ThirdTools;
import com.dy.yzjs.utils.TimeTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DateUtils;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Supplies its layout through intiLayout and its setup through initView, and binds each field
 * marked with BindView to a view of that layout by id; onViewClicked receives the clicks listed in
 * its OnClick annotation.
 */
public class SecondKillDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_economize_price)
    TextView tvEconomizePrice;
    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewComment;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarktPrice;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.web_view_detail)
    WebView webView;
    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.tv_collection)
    TextView tvCollect;
    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    /** The chosen spec items' label, reported by GoodsActionUtils' spec dialog. */
    String specLabel;

    public void setSpec(String spec) {
        specLabel = spec;
    }
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_second_time)
    TextView tvSecondTime;
    @BindView(R.id.tv_minute_time)
    TextView tvMinuteTime;
    @BindView(R.id.tv_hour_time)
    TextView tvHourTime;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    @BindView(R.id.iv_next_vip)
    ImageView imgNextVip;
    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    @BindView(R.id.tv_next_equity)
    TextView tvNextEquity;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.iv_brand_ad)
    Banner banner;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_fans)
    TextView tvShopFans;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.layout_comment_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_share_coin)
    LinearLayout layoutShareCoin;
    @BindView(R.id.tv_play_coin)
    TextView tvPlayCoin;
    @BindView(R.id.layout_coin)
    LinearLayout layoutcoin;
    @BindView(R.id.tv_gold_pig_coin)
    TextView tvRetunOffer;
    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    /**
     * Intent payload cast in initView: title holds the sale id sent to seckillDetail and reused in
     * share links and quick-buy orders, and content, when not empty, is sent as orderUid on cart
     * and order requests.
     */
    BaseWebViewData viewData;
    /**
     * Last successful detail response, stored before setData runs; stays null until then, which is
     * why click handlers and dialogs check it before reading prices, ids or specs.
     */
    private SecondKillDetailData.InfoBean infoBean;
    /**
     * Area id sent with every detail request; empty until initLocation or the address dialog fills
     * it, and onActivityResult uses that emptiness to choose between reopening the dialog and
     * refreshing.
     */
    private String areaId = "";
    /**
     * Local copy of the collected flag: seeded from favGood "1" on each detail load and flipped
     * after a successful toggle request, then drawn by setCollect.
     */
    private boolean isCollect;
    /**
     * Poster container inside the share dialog, assigned when that dialog is built; the share
     * buttons and savePic render it to a bitmap, so they only work after shareGoods has run.
     */
    private LinearLayout layoutShare;
    /**
     * Created on first use and reused on later calls, so its result listener is attached only
     * once.
     */
    private SelectAddressDialog addressDialog;
    /**
     * Replaced on every setData call; the previous instance is cancelled first there and again in
     * onDestroy so no stale timer keeps ticking or refetching.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int intiLayout() {
        return R.layout.activity_second_kill_detail;
    }

    @Override
    public void initView() {
        // The cast assumes the launching screen passed a BaseWebViewData; title and content are
        // read from it throughout the class.
        viewData = (BaseWebViewData) getIntentData();
        // Wide viewport plus overview mode make the description HTML fit the screen width, with
        // zoom turned off.
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        //设置字体大小
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        // OR-ing the flag keeps the paint's existing flags and adds a line through the market
        // price.
        tvMarktPrice.getPaint().setFlags(tvMarktPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty title produces a toast and closes the screen before initLocation, so no
        // detail request starts without a seckill id.
        if (TextUtils.isEmpty(viewData.title)) {
            showToast("参数有误", 2);
            finish();
            return;
        }
        initLocation();
        // Each of the two config switches must be exactly "1" to show its payment label; any other
        // value, including null, hides it.
        tvCash.setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
        tvCoin.setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
    }

    /**
     * Area sources are tried in a fixed order: the app-level added area, then the area saved by
     * the address dialog, then the located area with province, city and district joined by spaces.
     * The first non-empty id sets areaId and triggers the detail fetch. If none exists, the
     * address dialog is shown, and the fetch waits for its result.
     */
    private void initLocation() {
        if (!TextUtils.isEmpty(AppConstant.addAreaId)) {
            tvAddress.setText(AppConstant.addAreaName);
            areaId = AppConstant.addAreaId;
            getGoodsDetail();
        } else if (AppDiskCache.getSetArea() != null && !TextUtils.isEmpty(AppDiskCache.getSetArea().setAreaId)) {
            tvAddress.setText(AppDiskCache.getSetArea().setAreaName);
            areaId = AppDiskCache.getSetArea().setAreaId;
            getGoodsDetail();
        } else if (!TextUtils.isEmpty(AppConstant.areaId)) {
            tvAddress.setText(AppConstant.mProvince + " " + AppConstant.mCity + " " + AppConstant.mDistrict);
            areaId = AppConstant.areaId;
            getGoodsDetail();
        } else {
            showAddressDialog();
        }
    }

    /**
     * Shared fetch used by the area choice, the countdown finish, a successful cart add and
     * onActivityResult. Without a login it toasts, opens the login screen and closes this one, so
     * no request is ever sent without a token.
     */
    private void getGoodsDetail() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        HttpFactory.getInstance().seckillDetail(AppDiskCache.getLogin().token, viewData.title, areaId).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            // "9999" is the success status checked on every response in this class; the field is
            // assigned before setData so code reading this.infoBean sees the same object.
            if (data.status.equals("9999")) {
                infoBean = data.info;
                setData(data.info);
            } else {
                // Any non-success status leaves the screen and shows the server message, so the
                // page never renders with partial data.
                onBackPressed();
                showToast(data.message, 2);
            }
        }, e -> {
            showToast(e.getMessage(), 2);
        }));
    }

    private void setData(SecondKillDetailData.InfoBean infoBean) {
        // Cancelling here matters because each refresh builds a new timer; without it two timers
        // would update the same views and both would refetch on finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvEconomizePrice.setText("秒杀立省 ¥" + infoBean.economizePrice);
        // Remaining stock is the sale quota minus orders, e.g. seckillNum "100" and orderNum "37"
        // show 63; both strings are parsed as int, so non-numeric text throws
        // NumberFormatException.
        tvNum.setText("" + (Integer.parseInt(infoBean.seckillNum) - Integer.parseInt(infoBean.orderNum)));
        // Float division then truncation gives the sold percentage: 37/100 gives 0.37 and shows
        // 37%, and 2/3 gives 0.666… and shows 66%.
        float num = Float.parseFloat(infoBean.orderNum) / Float.parseFloat(infoBean.seckillNum);
        tvProgress.setText((int) (num * 100) + "%");
        // The bar uses the raw counts as max and progress, so it matches the percentage text
        // without any scaling.
        progressBar.setMax(Integer.parseInt(infoBean.seckillNum));
        progressBar.setProgress(Integer.parseInt(infoBean.orderNum));
        DrawableUtil.setTextStrokeTheme(tvEconomizePrice, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color._fff3e8));
        tvCarCount.setText("" + infoBean.cartCount);
        // The cart badge is hidden only when the count is exactly "0".
        tvCarCount.setVisibility(!TextUtils.equals(infoBean.cartCount, "0") ? View.VISIBLE : View.GONE);

        // Reads the field rather than the parameter; both refer to the same response because
        // getGoodsDetail assigns the field before calling setData.
        layoutNext.setVisibility(this.infoBean.nextRank == null ? View.GONE : View.VISIBLE);
        if (infoBean.nextRank != null) {
            Glide.with(getAty()).load(ThirdTools.getRankImg2(infoBean.nextRank.rankId)).into(imgNextVip);
            // Two-part text where only the "save" amount is coloured red.
            SpannableStringBuilder priceSpannable = new SpanUtils()
                    .append(this.infoBean.nextRank.rankName + "预计可")
                    .append("省¥" + this.infoBean.nextRank.cashMoney).setForegroundColor(ContextCompat.getColor(this, R.color._ef1b1b))
                    .create();
            tvNextName.setText(priceSpannable);
            tvNextEquity.setText(this.infoBean.nextRank.rankName + "购物可返现¥" + this.infoBean.nextRank.cashMoney + ",享受邮费¥" + this.infoBean.nextRank.deliverMoney);
        }

        tvShopPrice.setText(infoBean.seckillPrice);
        tvMarktPrice.setText("¥" + infoBean.shopPrice);
        // Only "1" counts as collected; setCollect right below draws the matching icon.
        isCollect = "1".equals(infoBean.favGood);
        layoutSpec.setVisibility("1".equals(infoBean.isSpec) ? View.VISIBLE : View.GONE);
        setCollect();
        // When isFreeShipping is "1" a fixed label is shown; otherwise the fee is formatted to two
        // decimals, e.g. "8" becomes ¥8.00, and a non-numeric fee throws NumberFormatException.
        tvDeliverMoney.setText(infoBean.isFreeShipping.equals("1") ? "包邮" : "¥" + String.format("%.2f", Double.parseDouble(infoBean.deliverMoney)));
        tvSaleNum.setText("累计销量" + infoBean.saleNum + "件");
        // With no review summary the count falls back to "0"; setComment hides the review block in
        // the same case.
        if (infoBean.goodsApprInfo != null) {
            tvCommentNum.setText(infoBean.goodsApprInfo.sum);
        } else {
            tvCommentNum.setText("0");
        }
        // Copies the response's service entries into the adapter's bean type; only description,
        // image and name are carried over.
        List<AccredsBean> accredsBeans = new ArrayList<>();
        for (SecondKillDetailData.InfoBean.AccredsBean bean : infoBean.accreds) {
            AccredsBean bean1 = new AccredsBean();
            bean1.accredDesc = bean.accredDesc;
            bean1.accredImg = bean.accredImg;
            bean1.accredName = bean.accredName;
            accredsBeans.add(bean1);
        }
        // A new adapter is attached on every refresh, so the grid is rebuilt rather than appended
        // to.
        GoodsDetailServiceAdapter serviceAdapter = new GoodsDetailServiceAdapter(R.layout.item_detail_service);
        recyclerViewService.setAdapter(serviceAdapter);
        recyclerViewService.setLayoutManager(new GridLayoutManager(SecondKillDetailActivity.this, 2));
        serviceAdapter.setNewData(accredsBeans);
        // The whole service row disappears when the list is empty.
        findViewById(R.id.layout_service).setVisibility(accredsBeans.size() > 0 ? View.VISIBLE : View.GONE);

        tvGoodsName.setText(infoBean.goodsName);
        tvRetunOffer.setText("现金¥" + infoBean.cashMoney + "+ 宇宙币" + infoBean.cashScore + "个");
        tvShareCoin.setText("现金¥" + infoBean.share_Price);
        // ThirdTools.getShareCoin decides from the share price whether the share reward row is
        // shown.
        layoutShareCoin.setVisibility(ThirdTools.getShareCoin(infoBean.share_Price) ? View.VISIBLE : View.GONE);
        // Banner of the gallery images, loaded through Glide, with autoplay turned off.
        banner
                .setImages(infoBean.gallery)
                .isAutoPlay(false)
                .setBannerStyle(2)
                .setImageLoader(new GlideImageLoader())
                .start();
        // The description is wrapped by ThirdTools.getHtmlData and loaded with no base URL as
        // UTF-8 HTML.
        webView.loadDataWithBaseURL(null, ThirdTools.getHtmlData(infoBean.goodsDesc), "text/html", "UTF-8", null);
        setComment(infoBean.goodsApprInfo);

        // Before the start time the timer counts down to the start, uses the orange theme, and
        // swaps the buy button for the reminder button; from the start time on it counts to the
        // end time with the main colour. Example: start 10:00 and end 12:00 at 09:30 gives a
        // 30-minute countdown to the start, and at 10:30 a 90-minute countdown to the end.
        long endTime = 0;
        long curTime = System.currentTimeMillis();
        if (curTime < DateUtils.getStringToDate2(infoBean.startTime)) {
            layoutBg.setBackgroundResource(R.mipmap.xiansms_cbg);
            endTime = DateUtils.getStringToDate2(infoBean.startTime);
            tvEnd.setText("距离开始还剩");
            tvEnd.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
            tvHour.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
            DrawableUtil.setTextStrokeTheme(tvHourTime, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.white), ContextCompat.getColor(getAty(), R.color._e07a3e));
            tvMinute.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
            DrawableUtil.setTextStrokeTheme(tvMinuteTime, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.white), ContextCompat.getColor(getAty(), R.color._e07a3e));
            tvSecond.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
            DrawableUtil.setTextStrokeTheme(tvSecondTime, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.white), ContextCompat.getColor(getAty(), R.color._e07a3e));

            tvNotice.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.GONE);
        } else {
            layoutBg.setBackgroundResource(R.mipmap.xiansms_bg);
            endTime = DateUtils.getStringToDate2(infoBean.endTime);
            tvHour.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
            DrawableUtil.setTextStrokeTheme(tvHourTime, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.white), ContextCompat.getColor(getAty(), R.color.main_color));
            tvMinute.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
            DrawableUtil.setTextStrokeTheme(tvMinuteTime, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.white), ContextCompat.getColor(getAty(), R.color.main_color));
            tvSecond.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
            DrawableUtil.setTextStrokeTheme(tvSecondTime, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.white), ContextCompat.getColor(getAty(), R.color.main_color));
        }
        // Once the target time is already past, diffTime is zero or negative: the timer is not
        // started and the countdown shows zero.
        long diffTime = endTime - curTime;
        // Ticks once per second; the timer is built even when diffTime is not positive, but it is
        // only started in the check below.
        countDownTimer = new CountDownTimer(diffTime, 1000) {
            @Override
            public void onTick(long l) {
                // Milliseconds left are turned into whole seconds before formatting, and the split
                // expects at least three colon-separated parts for hours, minutes and seconds.
                String times = TimeTools.getCountTimeByLong(l / 1000);
                String[] timeGroup = times.split(":");
                tvHourTime.setText(timeGroup[0]);
                tvMinuteTime.setText(timeGroup[1]);
                tvSecondTime.setText(timeGroup[2]);
            }

            @Override
            public void onFinish() {
                tvHourTime.setText("00");
                tvMinuteTime.setText("00");
                tvSecondTime.setText("00");
                getGoodsDetail();
            }
        };
        if (diffTime > 0) {
            countDownTimer.start();
        } else {
            tvHourTime.setText("00");
            tvMinuteTime.setText("00");
            tvSecondTime.setText("00");
        }

        // Only is_show "1" shows the shop card; the shop phone is kept in the customer button's
        // content description.
        if (TextUtils.equals("1", infoBean.is_show)) {
            DrawableUtil.setTextStrokeTheme(tvGoShop, ConvertUtils.dp2px(1), ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color.white));
            layoutShop.setVisibility(View.VISIBLE);
            Glide.with(getAty()).load(infoBean.shop_info.shopImg).into(imgShopLogo);
            tvShopName.setText(infoBean.shop_info.shopName);
            tvShopNum.setText("总销量 " + infoBean.shop_info.saleNum);
            tvShopFans.setText("粉丝 " + infoBean.shop_info.followNum);
            tvCustomer.setContentDescription(infoBean.shop_info.shopTel);
        } else {
            layoutShop.setVisibility(View.GONE);
        }

        // A null payScore hides the coin-deduction row; any non-null value, even "0", shows it.
        if (infoBean.payScore == null) {
            layoutcoin.setVisibility(View.GONE);
        } else {
            layoutcoin.setVisibility(View.VISIBLE);
            SpannableStringBuilder priceSpannable = SpanUtils.with(tvPlayCoin).append("宇宙币可抵")
                    .append("¥" + infoBean.payScore).setForegroundColor(ContextCompat.getColor(getAty(), R.color._ef1b1b))
                    .create();
            tvPlayCoin.setText(priceSpannable);
        }
        // A null or empty coupon list hides the coupon row. When there are two or more, only the
        // first two are shown.
        if (infoBean.coupon == null || infoBean.coupon.isEmpty()) {
            layoutCoupon.setVisibility(View.GONE);
        } else {
            // With two or more coupons only the first two are written; with exactly one only the
            // first label is set, and the second label is not touched.
            if (infoBean.coupon.size() > 1) {
                tvCoupon1.setText("满" + infoBean.coupon.get(0).minOrderMoney + "减" + infoBean.coupon.get(0).couponMoney);
                tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
                tvCoupon2.setText("满" + infoBean.coupon.get(1).minOrderMoney + "减" + infoBean.coupon.get(1).couponMoney);
                tvCoupon2.setBackgroundResource(R.mipmap.ic_youhqspkuang);
            } else {
                tvCoupon1.setText("满" + infoBean.coupon.get(0).minOrderMoney + "减" + infoBean.coupon.get(0).couponMoney);
                tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
            }
        }
    }

    /**
     * Asks the server to set a reminder for this sale, sending the sale id and "1"; unlike
     * getGoodsDetail, a missing login only opens the login screen and keeps this screen open.
     */
    private void setSeckillTip() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().seckillTip(AppDiskCache.getLogin().token, infoBean.seckillId, "1").compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (data.status.equals("9999")) {
                showToast(data.message, 1);
            } else {
                showToast(data.message, 2);
            }
        }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * 设置评价
     * 添加防空判断
     *
     * @param goodsApprInfoBean
     */
    private void setComment(SecondKillDetailData.InfoBean.GoodsApprInfoBean goodsApprInfoBean) {
        // A null review summary hides the whole review block, so the fields below are only read
        // when it exists.
        if (goodsApprInfoBean == null) {
            layoutContent.setVisibility(View.GONE);
            return;
        }
        // Concatenating with "" shows a null field as the text "null" instead of throwing.
        tvComment.setText("" + goodsApprInfoBean.content);
        tvTime.setText("" + goodsApprInfoBean.createTime);
        tvType.setText("" + goodsApprInfoBean.goodsSpecNames);
        tvName.setText("" + goodsApprInfoBean.userName);
        if (TextUtils.isEmpty(goodsApprInfoBean.shopReply)) {
            tvShopReply.setVisibility(View.GONE);
        } else {
            tvShopReply.setVisibility(View.VISIBLE);
            SpannableStringBuilder replySpannableString = new SpanUtils().append("[商家回复]").setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e)).append(goodsApprInfoBean.shopReply).create();
            tvShopReply.setText(replySpannableString);
        }
        // Falls back to the default head image when the user photo fails to load.
        Glide.with(getAty()).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_head)).load("" + goodsApprInfoBean.userPhoto).into(imgHead);
        recyclerViewComment.setLayoutManager(new GridLayoutManager(getAty(), 4));
        CommentPicAdapter picAdapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
        recyclerViewComment.setAdapter(picAdapter);
        // Tapping a picture opens the gallery at that position with every picture of the adapter.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoGalleryData data = new PhotoGalleryData(position, picAdapter.getData());
                Intent pictureIntent = new Intent(getAty(), PhotoGalleryActivity.class);
                pictureIntent.putExtra("Data", data);
                startActivity(pictureIntent);
            }
        });
        // Reads images through the field rather than the parameter; if the cast fails, the empty
        // list stays and the picture grid is cleared.
        List imgs = new ArrayList<>();
        try {
            imgs = (List) infoBean.goodsApprInfo.images;
        } catch (Exception e) {
            e.printStackTrace();
        }
        picAdapter.setNewData(imgs);
    }

    /**
     * Single dispatcher for every bound click. layout_spec and tv_buy both open the spec dialog
     * with type 2, which shows the buy-now button and sends it down the sale-order branch.
     * Handlers that need detail data return while infoBean is null.
     */
    @OnClick({R.id.layout_address, R.id.layout_buy_car, R.id.tv_customer, R.id.tv_go_shop, R.id.layout_comment,
            R.id.tv_collection, R.id.layout_service, R.id.tv_coupon, R.id.tv_upgrade, R.id.tv_share,
            R.id.layout_spec, R.id.tv_buy, R.id.tv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                showAddressDialog();
                break;
            case R.id.layout_buy_car:
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.layout_spec://规格
            case R.id.tv_buy:
                showSpecDialog(2);
                break;
            case R.id.tv_collection:
                collect();
                break;
            case R.id.tv_share:
                shareGoods();
                break;
            case R.id.layout_service:
                showServiceDialog();
                break;
            case R.id.tv_coupon:
                if (infoBean == null) {
                    return;
                }
                getCouponLists();
                break;
            case R.id.tv_upgrade:
                //会员等级
                startAct(getAty(), EquityActivity.class, null, 101);
                break;
            case R.id.layout_comment:
                //全部评论
                if (infoBean == null) {
                    return;
                }
                startAct(getAty(), AllCommentActivity.class, infoBean.goodsId);
                break;
            case R.id.tv_notice://设置提醒
                setSeckillTip();
                break;
            case R.id.tv_go_shop://去店铺
                if (infoBean == null) {
                    return;
                }
                // Opens the shop screen with request code 101, so returning also triggers a
                // refresh.
                startAct(getAty(), MerchantDetailActivity.class, infoBean.shopId, 101);
                break;
            case R.id.tv_customer://客服
                if (infoBean == null) {
                    return;
                }
                customerChat();
                break;
            default:
                break;
        }
    }

    //客服
    private void customerChat() {
        // The seller's user id is hashed with MD5 both as the search key and as the chat identity.
        // When the search reports isF "1" a one-to-one chat opens; otherwise the add-friend screen
        // opens for the same hashed id. A missing userId object stops here with a toast.
        if (infoBean.userId == null) {
            showToast("客服信息查询失败", 2);
            return;
        }
        String userId = infoBean.userId.userId;
        HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(userId))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        //是好友
                        if (TextUtils.equals(data.info.isF, "1")) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setChatName(infoBean.userId.userName);
                            chatInfo.setId(BaseToolsUtil.MD5(userId));
                            chatInfo.setType(TIMConversationType.C2C);
                            startAct(getAty(), ChatActivity.class, chatInfo);
                        } else {
                            //未添加好友
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(userId));
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * Bottom dialog that lists the shop's coupons, with the dialog's shop header hidden. Only
     * coupons whose status is "0" can be claimed; any other status only shows a toast.
     */
    private void showCouponDialog(List<MerchantShopCouponData.InfoBean> coupons) {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_shop_coupon)
                .setOnChildViewclickListener((view, position) -> {
                    ShopCouponAdapter adapter = new ShopCouponAdapter(R.layout.item_shop_coupon, coupons, getAty());
                    RecyclerView recyclerViewCoupon = view.findViewById(R.id.rv_shop_coupon);
                    LinearLayout layoutShop = view.findViewById(R.id.layout_shop);
                    layoutShop.setVisibility(View.GONE);
                    recyclerViewCoupon.setAdapter(adapter);
                    adapter.setOnItemChildClickListener((adapter1, view1, position1) -> {
                        switch (view1.getId()) {
                            case R.id.tv_coupon_get:
                                // A successful claim dismisses the current dialog and then
                                // refreshes the list, which opens a new one.
                                if (coupons.get(position1).getStatusX().equals("0")) {
                                    getCoupon(adapter.getData().get(position1).couponId);
                                } else {
                                    showToast("不能重复领取哦~",1);
                                }
                                break;
                        }
                    });
                }).show();
    }

    /**
     * Requires a login, then fetches the coupons of this item's shop and opens the dialog only on
     * success.
     */
    private void getCouponLists() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getShopCoupon(AppDiskCache.getLogin().token, infoBean.shopId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showCouponDialog(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * Claims one coupon; on success the open dialog is dismissed and getCouponLists reopens it
     * with fresh statuses.
     */
    private void getCoupon(String couponId) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getCoupon(AppDiskCache.getLogin().token, couponId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        DialogUtils.dismiss();
                        getCouponLists();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * Renders a view that is not on screen into a bitmap. The measure specs are EXACTLY with the
     * layout params' width and height, so those must be fixed pixel sizes; the bitmap takes the
     * size after layout, and a white background is drawn first so transparent areas are not left
     * empty.
     */
    public Bitmap createBitmap(View v) {
        v.measure(
                View.MeasureSpec.makeMeasureSpec(v.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return b;
    }

    /**
     * Builds the share poster dialog from the current user's name and avatar, the item's price,
     * name and image, and a QR code whose content holds the goods id, the sale id and the user's
     * ID. Each share target renders layoutShare into a bitmap and then dismisses the dialog;
     * saving keeps the dialog open.
     */
    private void shareGoods() {
        if (infoBean == null) {
            return;
        }
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_goods_share)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, position) -> {
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText("" + AppDiskCache.getLogin().userName);
                    RoundedImageView imgHead = view.findViewById(R.id.iv_head);
                    Glide.with(getAty()).load(AppDiskCache.getLogin().userAvatar).error(R.mipmap.ic_launcher).into(imgHead);
                    ImageView ivBg = view.findViewById(R.id.iv_bg);
                    TextView tvPrice = view.findViewById(R.id.tv_price);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    ImageView ivCode = view.findViewById(R.id.iv_code);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    TextView tvFriend = view.findViewById(R.id.tv_we_chat_friend);
                    TextView tvCircle = view.findViewById(R.id.tv_we_chat_circle);
                    TextView tvQQ = view.findViewById(R.id.tv_qq);
                    TextView tvSina = view.findViewById(R.id.tv_sina);
                    TextView tvSave = view.findViewById(R.id.tv_save);
                    TextView tvLink = view.findViewById(R.id.tv_link);
                    tvLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The copied link carries the sale id followed by "-2-",
                            // Base64-encoded by Base64Utils, and the same text is also logged.
                            String shareGoods = viewData.title + "-2-";
                            ThirdTools.copyLabel(getAty(), "http://app.mall.example/wares-" + Base64Utils.encrypt(shareGoods.getBytes()));
                            LogUtils.e("http://app.mall.example/wares-" + Base64Utils.encrypt(shareGoods.getBytes()));
                        }
                    });
                    layoutShare = view.findViewById(R.id.layout_share);
                    // The poster shows shopPrice, not the sale price shown on the page.
                    tvPrice.setText(infoBean.shopPrice);
                    tvContent.setText(infoBean.goodsName);
                    QRCodeUtils codeUtils = new QRCodeUtils();
                    String content = "http://app.mall.example/home/goods/goods_info?goodsID="
                            + infoBean.goodsId + "&type=5&goodsId=" + viewData.title + "&liveId=&areaId="
                            + "&orderUid=" + AppDiskCache.getLogin().ID;
                    // QRCodeUtils draws the code for the content string straight into the
                    // ImageView.
                    codeUtils.createImage(getAty(), content, ivCode);
                    Glide.with(getAty()).load(infoBean.goodsImg).into(ivBg);
                    ivClose.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                    tvFriend.setOnClickListener(v -> {
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN, ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    tvCircle.setOnClickListener(v -> {
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN_CIRCLE, ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    tvQQ.setOnClickListener(v -> {
                        // QR-code sharing goes through qqShare, which first asks for storage
                        // permission; the bitmap is taken before the dialog is dismissed.
                        qqShare(ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    tvSina.setOnClickListener(v -> {
                        // The Sina button only shows a toast and closes the dialog; nothing is
                        // shared.
                        showToast("新浪", 4);
                        DialogUtils.dismiss();
                    });
                    tvSave.setOnClickListener(v -> {
                        savePic();
                    });
                })
                .show();
    }

    /**
     * After storage permission is granted, the poster is rendered again and saved as
     * "<goodsId>.png", and a toast reports whether ThirdTools.saveImg succeeded.
     */
    private void savePic() {
        BaseToolsUtil.askPermissions(this, new PermissionInterface() {
            @Override
            public void ok() {
                if (ThirdTools.saveImg(ImageUtils.view2Bitmap(layoutShare), infoBean.goodsId + ".png", getAty())) {
                    showToast("保存成功", 1);
                } else {
                    showToast("保存失败", 2);
                }
            }

            @Override
            public void error() {
                showToast("您禁止了存储权限，无法正常使用保存功能，请到手机权限设置处进行修改！", 4);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 展示选择地址
     */
    private void showAddressDialog() {
        // The dialog cannot be cancelled, so the user must pick an area or confirm an empty
        // result. A full result updates the label, refreshes the detail and saves the area so
        // initLocation's second branch finds it next time. An empty result closes the screen only
        // when no address has been shown yet, because the detail cannot load without an area.
        if (addressDialog != null && addressDialog instanceof SelectAddressDialog) {
            addressDialog.show();
        } else {
            addressDialog = new SelectAddressDialog(getAty(), this);
            addressDialog.setCancelable(false);
            addressDialog.show();
            addressDialog.setSelectAddressResultListener((selectAddressResult, setAreaId) -> {
                addressDialog.dismiss();
                if (!TextUtils.isEmpty(selectAddressResult) && !TextUtils.isEmpty(setAreaId)) {
                    tvAddress.setText("" + selectAddressResult);
                    areaId = setAreaId;
                    getGoodsDetail();
                    SetAreaBean areaBean = new SetAreaBean();
                    areaBean.setAreaId = setAreaId;
                    areaBean.setAreaName = "" + selectAddressResult;
                    AppDiskCache.setArea(areaBean);
                } else {
                    if (TextUtils.isEmpty(tvAddress.getText())) {
                        showToast("位置信息不全，暂不能查看~", 3);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * specType 0 shows the add-to-cart and buy button row and hides buy-now; any other value hides
     * that row and shows buy-now. Buy-now adds to the cart when specType is 1 and otherwise opens
     * a sale order. Quantity, the selected combination's id and the displayed price are all kept
     * inside this dialog.
     */
    private void showSpecDialog(int specType) {
        if (infoBean == null) {
            return;
        }
        // Gson turns a null list into the text "null", which is not empty, so the explicit spec
        // null check is what catches a missing spec list; a null saleSpec gets past this check and
        // gives an empty combination list later.
        String specString = new Gson().toJson(infoBean.spec);
        String saleSpecString = new Gson().toJson(infoBean.saleSpec);
        if (infoBean.spec == null || TextUtils.isEmpty(specString) || TextUtils.isEmpty(saleSpecString)) {
            showToast("暂无规格型号可选", 3);
            return;
        }
        Dialog dialog = new Dialog(getAty());
        dialog.setContentView(R.layout.dialog_goods_spec);
        // Full screen width, bottom gravity, white background and no cancel on outside touch or
        // back.
        WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
        dialogParams.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(dialogParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.setCancelable(false);
        TextView tvBuy = dialog.findViewById(R.id.tv_to_buy);
        DrawableUtil.setTextStrokeTheme(tvBuy, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.white), ContextCompat.getColor(getAty(), R.color.main_color));
        EditText etNum = dialog.findViewById(R.id.edit_num);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        TextView tvBuyNow = dialog.findViewById(R.id.tv_sure);
        DrawableUtil.setTextStrokeTheme(tvBuyNow, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.white), ContextCompat.getColor(getAty(), R.color.main_color));
        LinearLayout layout = dialog.findViewById(R.id.layout_btn);
        layout.setVisibility(specType == 0 ? View.VISIBLE : View.GONE);
        tvBuyNow.setVisibility(specType == 0 ? View.GONE : View.VISIBLE);
        tvAdd.setOnClickListener(v -> {
            // Empty text counts as 0 here and in the minus handler.
            String num = etNum.getText().toString();
            etNum.setText("" + (parseNum(num) + 1));
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "0" is rewritten to "1"; the nested setText fires this listener again
                // with "1", which does not match, so there is no loop.
                if (s.toString().equals("0")) {
                    etNum.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(v -> {
            String num = etNum.getText().toString();
            // The minus button never goes below 1: at 1 or with empty text it resets to 1 and
            // shows a toast.
            if (parseNum(num) <= 1) {
                showToast("最少选择1个数量", 4);
                etNum.setText("1");
                return;
            }
            etNum.setText("" + (parseNum(num) - 1));
        });
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        TextView tvSpecName = dialog.findViewById(R.id.tv_spec_name);
        TextView tvSpecNum = dialog.findViewById(R.id.tv_goods_num);
        ImageView ivGoods = dialog.findViewById(R.id.iv_goods);
        Glide.with(this).load(infoBean.goodsImg).into(ivGoods);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dialog.dismiss());
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // getSpecList builds fresh objects on each dialog open, so every isSelected flag starts
        // false before the default combination marks some.
        List<SpecData.ItemBean> specList = getSpecList();
        //填充规格数据
        SpecAdapter adapter = new SpecAdapter(R.layout.item_spec, specList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color._f6f6f6), ConvertUtils.dp2px(10)));
        List<SpecData.SelectResult> specResultList = getSpecResultList();
        // A one-element array lets the lambdas below change the chosen combination id, which
        // starts empty and is sent as goodsSpecId.
        final String[] itemId = {""};
        TextView tvSelectSpec = dialog.findViewById(R.id.tv_select);
        // The selection label is shown only when at least one sellable combination exists.
        tvSelectSpec.setVisibility(specResultList.size() == 0 ? View.GONE : View.VISIBLE);
        // The price starts at the sale price and stays there for the default combination; only a
        // manual selection switches it to the matched combination's specPrice.
        tvPrice.setText(infoBean.seckillPrice);
        for (SpecData.SelectResult bean : specResultList) {
            //默认拼接信息
            if ("1".equals(bean.isDefault)) {
                tvPrice.setText(infoBean.seckillPrice);
                tvSpecNum.setText("库存：" + bean.specStock + "件");
                itemId[0] = bean.id;
                //设置默认
                StringBuilder specBuilder = new StringBuilder();
                for (SpecData.ItemBean item : specList) {
                    for (SpecData.ItemBean.ListBean inner : item.list) {
                        // The joined itemIds string is split on ":" and each id compared whole.
                        // Each inner item found there is marked selected so the
                        // adapter shows the default combination.
                        if (Arrays.asList(bean.itemIds.split(":")).contains(inner.itemId)) {
                            specBuilder.append(inner.itemName + " ");
                            inner.isSelected = true;
                        }
                    }
                }
                tvSpecName.setText("\"" + specBuilder.toString() + "\"");
                adapter.notifyDataSetChanged();
            }
        }
        // After each tap every selected item id is joined with ":" to build the key that is
        // compared with each combination's itemIds.
        adapter.setItemSelected((position, itemBean, parentPosition, itemsBean) -> {
            //选中效果
            StringBuilder itBuilder = new StringBuilder();
            StringBuilder nameBuilder = new StringBuilder();
            for (SpecData.ItemBean bean : specList) {
                for (SpecData.ItemBean.ListBean inner : bean.list) {
                    if (inner.isSelected) {
                        itBuilder.append(inner.itemId + ":");
                        nameBuilder.append(inner.itemName + " ");
                    }
                }
            }
            // Drops the trailing ":" left by the append loop.
            itBuilder = itBuilder.deleteCharAt(itBuilder.length() - 1);
            String[] codes = itBuilder.toString().split(":");
            // With more than one id the key is re-sorted numerically, e.g. selected "12:3" becomes
            // "3:12", so it only matches combinations whose itemIds are stored in ascending
            // numeric order; a single id is used as it is.
            if (codes.length > 1) {
                List<Integer> codeList = new ArrayList<>();
                for (String code : codes) {
                    codeList.add(Integer.parseInt(code));
                }
                Collections.sort(codeList);
                itBuilder = new StringBuilder();
                for (Integer code : codeList) {
                    itBuilder.append(code + ":");
                }
                itBuilder = itBuilder.deleteCharAt(itBuilder.length() - 1);
            }
            // Cleared before matching, so a selection without a matching combination sends an
            // empty spec id instead of the previous one.
            itemId[0] = "";
            for (SpecData.SelectResult bean : specResultList) {
                // Only an exact match on the sorted key updates price, stock, name and itemId[0].
                // With no matching saleSpec entry, itemId[0] stays empty and the previous
                // selection's displayed values stay in place.
                if (bean.itemIds.equals(itBuilder.toString())) {
                    tvPrice.setText(bean.specPrice);
                    itemId[0] = bean.id;
                    tvSpecNum.setText("库存：" + bean.specStock + "件");
                    tvSpecName.setText("\"" + nameBuilder.toString() + "\"");
                }
            }
        });
        TextView tvAddShopCar = dialog.findViewById(R.id.tv_add_shop_car);
        DrawableUtil.setTextStrokeTheme(tvAddShopCar, 1, ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color.white));
        // Adds the chosen quantity and combination to the cart; type is always empty and orderUid
        // falls back to "". The dialog closes right after the request is sent, whatever its
        // result.
        tvAddShopCar.setOnClickListener(v -> {
            if (AppDiskCache.getLogin() == null) {
                showToast("请您先登录~", 5);
                startAct(getAty(), LoginActivity.class);
                return;
            }
            ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
            params.put("token", AppDiskCache.getLogin().token);
            params.put("goodsId", infoBean.goodsId);
            params.put("goodsSpecId", itemId[0]);
            params.put("buyNum", etNum.getText().toString());
            params.put("type", "");
            params.put("orderUid", !TextUtils.isEmpty(viewData.content) ? viewData.content : "");
            //添加购物车
            addCart(params);
            dialog.dismiss();
        });
        tvBuyNow.setOnClickListener(v -> {
            // Type 1 uses the same cart request as the add-to-cart button; every other type builds
            // a "seckill" order with the sale id in the groupon order field and opens order
            // confirmation.
            if (specType == 1) {
                if (AppDiskCache.getLogin() == null) {
                    showToast("请您先登录~", 5);
                    startAct(getAty(), LoginActivity.class);
                    return;
                }
                ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
                params.put("token", AppDiskCache.getLogin().token);
                params.put("goodsId", infoBean.goodsId);
                params.put("goodsSpecId", itemId[0]);
                params.put("buyNum", etNum.getText().toString());
                params.put("type", "");
                params.put("orderUid", !TextUtils.isEmpty(viewData.content) ? viewData.content : "");
                //添加购物车
                addCart(params);
                dialog.dismiss();
            } else {
                AtOnceBuyData orderData = new AtOnceBuyData();
                orderData.setOrderType("seckill");
                orderData.setGoodSpec(itemId[0]);
                orderData.setGrouponOrderId(infoBean.seckillId);
                orderData.setGoodID(infoBean.goodsId);
                orderData.setGoodNum(etNum.getText().toString());
                orderData.setOrderUid(!TextUtils.isEmpty(viewData.content) ? viewData.content : "");
                startAct(getAty(), ConfirmOrderActivity.class, orderData);
                dialog.dismiss();
            }
        });
        // This tvBuy is the dialog's own button and hides the activity field of the same name; it
        // opens a "quick" order whose goods id is the sale id taken from viewData.title.
        tvBuy.setOnClickListener(v -> {
            AtOnceBuyData orderData = new AtOnceBuyData();
            orderData.setOrderType("quick");
            orderData.setGoodSpec(itemId[0]);
            orderData.setGoodID(viewData.title);
            orderData.setGoodNum(etNum.getText().toString());
            orderData.setOrderUid(TextUtils.isEmpty(viewData.content) ? "" : viewData.content);
            startAct(getAty(), ConfirmOrderActivity.class, orderData);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * On success it shows the message, reports a task with index 2 to DayTaskUtil and refetches
     * the detail so the cart badge count updates.
     */
    private void addCart(ConcurrentHashMap<String, Object> params) {
        HttpFactory.getInstance()
                .addCart(params)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        DayTaskUtil.getIndex(getApplicationContext(), 2);
                        getGoodsDetail();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }


    /**
     * Empty text counts as 0, e.g. "" gives 0 and "3" gives 3; non-numeric text throws
     * NumberFormatException.
     */
    private int parseNum(String num) {
        return TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
    }

    /**
     * Copies each spec group and its items into the adapter's types, keeping group order and item
     * order; a null spec list or item list throws here, which showSpecDialog guards against only
     * for the top-level list.
     */
    private List<SpecData.ItemBean> getSpecList() {
        List<SpecData.ItemBean> items = new ArrayList<>();
        for (SecondKillDetailData.InfoBean.SpecBean specBean : infoBean.spec) {
            SpecData.ItemBean itemBean = new SpecData.ItemBean();
            itemBean.name = specBean.name;
            itemBean.list = new ArrayList<>();
            for (SecondKillDetailData.InfoBean.SpecBean.ListBean listBean : specBean.list) {
                SpecData.ItemBean.ListBean subListBean = new SpecData.ItemBean.ListBean();
                subListBean.catId = listBean.catId;
                subListBean.isAllowImg = listBean.isAllowImg;
                subListBean.catName = listBean.catName;
                subListBean.itemId = listBean.itemId;
                subListBean.itemImg = listBean.itemImg;
                subListBean.itemName = listBean.itemName;
                itemBean.list.add(subListBean);
            }
            items.add(itemBean);
        }
        return items;
    }

    /**
     * Copies the sellable combinations; a null saleSpec returns an empty list, which hides the
     * selection label and leaves only the sale price and an empty spec id.
     */
    private List<SpecData.SelectResult> getSpecResultList() {
        List<SpecData.SelectResult> items = new ArrayList<>();
        if (infoBean.saleSpec == null) {
            return items;
        }
        for (SecondKillDetailData.InfoBean.SaleSpecBean bean : infoBean.saleSpec) {
            SpecData.SelectResult selectResult = new SpecData.SelectResult();
            selectResult.itemIds = bean.itemIds;
            selectResult.id = bean.id;
            selectResult.isDefault = bean.isDefault;
            selectResult.marketPrice = bean.marketPrice;
            selectResult.specPrice = bean.specPrice;
            selectResult.specStock = bean.specStock;
            selectResult.productNo = bean.productNo;
            items.add(selectResult);
        }
        return items;
    }

    /**
     * Picks the filled icon when collected and the outline icon otherwise, and puts it above the
     * label.
     */
    private void setCollect() {
        int imgId = isCollect ? R.mipmap.ic_shoucdjh : R.mipmap.ic_shoucws;
        Drawable drawable = ContextCompat.getDrawable(getAty(), imgId);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * The same request is used to add and to remove, and the flag is flipped locally only after a
     * success status. DayTaskUtil gets task index 1 only when the item becomes collected, not when
     * it is removed.
     */
    private void collect() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getGoodsCollect(AppDiskCache.getLogin().token, infoBean.goodsId)
                .compose(HttpObserver.schedulers(getAty()))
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
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * 显示服务弹窗
     */
    private void showServiceDialog() {
        if (infoBean == null) {
            return;
        }
        DialogUtils.getInstance()
                .with(SecondKillDetailActivity.this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_service)
                .setOnChildViewclickListener((view, position) -> {
                    ImageView imgClose = view.findViewById(R.id.iv_close);
                    imgClose.setOnClickListener(v -> DialogUtils.dismiss());
                    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                    recyclerView.setLayoutManager(new GridLayoutManager(getAty(), 1));
                    DetailServiceAdapter adapter = new DetailServiceAdapter(R.layout.item_dialog_service);
                    recyclerView.setAdapter(adapter);
                    recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.white), ConvertUtils.dp2px(20)));
                    List<ServiceAccredsBean> accredsBeans = new ArrayList<>();
                    for (SecondKillDetailData.InfoBean.AccredsBean bean : infoBean.accreds) {
                        ServiceAccredsBean bean1 = new ServiceAccredsBean();
                        bean1.accredDesc = bean.accredDesc;
                        bean1.accredImg = bean.accredImg;
                        bean1.accredName = bean.accredName;
                        accredsBeans.add(bean1);
                    }
                    adapter.setNewData(accredsBeans);
                }).show().setCancelable(false);
    }

    /**
     * Asks for read and write storage permission before sharing to QQ; a refusal only shows a
     * toast.
     */
    private void qqShare(Bitmap bitmap) {
        BaseToolsUtil.askPermissions(this, new PermissionInterface() {
            @Override
            public void ok() {
                ThirdTools.share(getAty(), SHARE_MEDIA.QQ, bitmap);
            }

            @Override
            public void error() {
                showToast("您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (TextUtils.isEmpty(areaId)) {
            showAddressDialog();
        } else {
            getGoodsDetail();
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
