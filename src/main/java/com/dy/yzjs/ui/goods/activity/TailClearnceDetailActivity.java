/*
 * Shows the detail page for one clearance item. On every resume the screen picks a delivery area,
 * requests the item's detail for the goods id in viewData.title and that area, and fills the
 * price, service, comment, shop, coin, coupon and hot-goods sections from the reply. The reply's
 * InfoBean is kept in infoBean, and most click handlers return early until it is set, so those
 * buttons do nothing before the first successful load. The spec dialog joins the selected items
 * into a sorted colon-separated key and matches it against the sale specs to find a spec id. That
 * id goes, with the typed quantity, either to the cart request or to the order confirmation
 * screen. Picking an area and coming back from other screens both re-run the detail request.
 */
package com.dy.yzjs.ui.goods.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.MyWebViewClient;
import com.dy.yzjs.common.SetAreaBean;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.buycar.activity.ConfirmOrderActivity;
import com.dy.yzjs.ui.buycar.adapter.ShopCouponAdapter;
import com.dy.yzjs.ui.buycar.data.AtOnceBuyData;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.chat.enity.AddFriendDetailData;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.custom.dialog.address.SelectAddressDialog;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.goods.adapter.CommentPicAdapter;
import com.dy.yzjs.ui.goods.adapter.DetailServiceAdapter;
import com.dy.yzjs.ui.goods.adapter.GoodsDetailServiceAdapter;
import com.dy.yzjs.ui.goods.adapter.SpecAdapter;
import com.dy.yzjs.ui.goods.adapter.TailCleanHotAdapter;
import com.dy.yzjs.ui.goods.entity.AccredsBean;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.goods.entity.ServiceAccredsBean;
import com.dy.yzjs.ui.goods.entity.SpecData;
import com.dy.yzjs.ui.goods.entity.TailClearnceDetailData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.dy.yzjs.utils.GlideImageLoader;
import com.dy.yzjs.utils.QRCodeUtils;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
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
 * viewData.title is used as the goods id in every request. viewData.content, when it is not empty,
 * is sent as orderUid with cart and buy requests; otherwise "" is sent.
 */
public class TailClearnceDetailActivity extends BaseActivity {
    @BindView(R.id.tv_market_price)
    TextView tvMarktPrice;
    @BindView(R.id.web_view_detail)
    WebView webView;
    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewComment;
    /**
     * Not bound from the layout. shareGoods assigns it when the share dialog's view is set up, and
     * the share and save actions render it to a bitmap at click time, so they depend on that
     * dialog having been built first.
     */
    private LinearLayout layoutShare;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    @BindView(R.id.layout_hot)
    LinearLayout layoutHot;
    @BindView(R.id.layout_coin)
    LinearLayout layoutcoin;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.layout_share_coin)
    LinearLayout layoutShareCoin;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_coin)
    TextView tvCoin;

    @Override
    public int intiLayout() {
        return R.layout.activity_tail_clearnce_detail;
    }

    @BindView(R.id.iv_brand_ad)
    Banner banner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    /**
     * Starts from the server's favGood being "1". After a successful toggle request it is flipped
     * locally instead of reloading the detail.
     */
    private boolean isCollect;
    /**
     * Created on the first call to showAddressDialog and reused afterwards, so the result listener
     * is registered only once.
     */
    private SelectAddressDialog addressDialog;
    /**
     * Intent payload: title holds the goods id and content holds an optional orderUid.
     */
    BaseWebViewData viewData;
    /**
     * Null until the first successful detail reply, then replaced on each reload; the guarded
     * click handlers and dialogs read from it.
     */
    private TailClearnceDetailData.InfoBean infoBean;

    @Override
    public void initView() {
        viewData = (BaseWebViewData) getIntentData();
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setSupportZoom(false); // 是否可以缩放
        webSettings.setTextSize(WebSettings.TextSize.LARGEST); // 默认文字尺寸设为最大
        // OR-ing in the strike-through flag keeps the paint's other flags, such as anti-aliasing,
        // while the market price is drawn crossed out.
        tvMarktPrice.getPaint().setFlags(tvMarktPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        DrawableUtil.setTextStrokeTheme(tvGoShop, ConvertUtils.dp2px(1), ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color.white));
        if (TextUtils.isEmpty(viewData.title)) {
            showToast("参数有误",2);
            finish();
            return;
        }
        // Each label is shown only when its cached config flag is exactly "1"; any other value
        // hides it.
        tvCash.setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore)?View.VISIBLE:View.GONE);
        tvCoin.setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay)?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No detail request starts without a goods id.
        if (TextUtils.isEmpty(viewData.title)) {
            return;
        }
        // Running this on every resume means returning to the screen re-fetches the detail with
        // whichever area is current at that moment.
        initLocation();
    }

    /**
     * Chooses the area in a fixed priority: the in-memory AppConstant.addAreaId, then the area
     * saved to disk by showAddressDialog, then the located area (shown as province, city and
     * district). Only when all three are empty does it open the picker, and the picker's result
     * then triggers the request.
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
     * Without a login this screen opens LoginActivity and closes itself, unlike the other guarded
     * actions, which leave it open. A status of "9999" counts as success; any other status shows
     * the server message and leaves infoBean as it was.
     */
    private void getGoodsDetail() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        // ConcurrentHashMap throws NullPointerException on a null value. areaId is never null
        // here, because it starts as "" and is only ever set from non-empty strings.
        ConcurrentHashMap<String, Object> maps = new ConcurrentHashMap<>();
        maps.put("token", AppDiskCache.getLogin().token);
        maps.put("goodsId", viewData.title);
        maps.put("areaId", areaId);
        HttpFactory.getInstance().getTailInfo(maps).compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<TailClearnceDetailData>(data -> {
                    if (data.status.equals("9999")) {
                        // Stored before setData runs, because setData and setComment read infoBean
                        // as well as their argument.
                        infoBean = data.info;
                        setData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @BindView(R.id.iv_next_vip)
    ImageView imgNextVip;
    @BindView(R.id.tv_next_equity)
    TextView tvNextEquity;
    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_gold_pig_coin)
    TextView tvRetunOffer;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_collection)
    TextView tvCollect;
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;
    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.layout_comment_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_play_coin)
    TextView tvPlayCoin;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.iv_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_fans)
    TextView tvShopFans;
    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    private String areaId = "";


    /**
     * Fills every section from one detail reply. It runs again after each reload, so each section
     * recomputes its visibility and the service adapter is recreated each time.
     */
    private void setData(TailClearnceDetailData.InfoBean info) {
        tvCarCount.setText(info.cartCount + "");
        // The cart badge is hidden only when the count is exactly "0"; any other text is shown.
        tvCarCount.setVisibility(TextUtils.equals(info.cartCount, "0") ? View.GONE : View.VISIBLE);
        layoutNext.setVisibility(infoBean.nextRank == null ? View.GONE : View.VISIBLE);
        if (info.nextRank != null) {
            Glide.with(getAty()).load(ThirdTools.getRankImg2(info.nextRank.rankId)).into(imgNextVip);
            // SpanUtils applies setForegroundColor to the segment appended just before it, so only
            // the saving amount is red. For example, a rank name plus cashMoney 5 renders the name
            // plain and the save-¥5 part in red.
            SpannableStringBuilder stylePrice = new SpanUtils().append(infoBean.nextRank.rankName + "预计可")
                    .append("省" + "¥" + infoBean.nextRank.cashMoney).setForegroundColor(ContextCompat.getColor(this, R.color._ef1b1b)).create();
            tvNextName.setText(stylePrice);
            tvNextEquity.setText(infoBean.nextRank.rankName + "购物可返现" + "¥" + infoBean.nextRank.cashMoney + ",享受邮费¥" + infoBean.nextRank.deliverMoney);
        }
        tvShopPrice.setText(info.shopPrice);
        tvMarktPrice.setText("¥" + info.marketPrice);
        isCollect = "1".equals(info.favGood);
        layoutSpec.setVisibility("1".equals(info.isSpec) ? View.VISIBLE : View.GONE);
        setCollect();
        // When the free-shipping flag is "1" the free label is shown. Otherwise deliverMoney is
        // parsed as a double and shown with two decimals, so "8" becomes ¥8.00 and "6.5" becomes
        // ¥6.50.
        tvDeliverMoney.setText(info.isFreeShipping.equals("1") ? "包邮" : "¥" + String.format("%.2f", Double.parseDouble(info.deliverMoney)));
        tvSaleNum.setText("累计销量" + info.saleNum + "件");
        // With no appraisal in the reply the count reads "0", and setComment below hides the
        // comment block as well.
        if (info.goodsApprInfo != null) {
            tvCommentNum.setText(info.goodsApprInfo.sum);
        } else {
            tvCommentNum.setText("0");
        }
        // Copies the reply's accreds into the shared AccredsBean type that
        // GoodsDetailServiceAdapter takes. The service row is hidden when the list is empty, and
        // otherwise shown as a two-column grid.
        List<AccredsBean> list = new ArrayList<>();
        for (TailClearnceDetailData.InfoBean.AccredsBean data : info.accreds) {
            AccredsBean enity = new AccredsBean();
            enity.accredDesc = data.accredDesc;
            enity.accredImg = data.accredImg;
            enity.accredName = data.accredName;
            list.add(enity);
        }
        GoodsDetailServiceAdapter adapter = new GoodsDetailServiceAdapter(R.layout.item_detail_service);
        recyclerViewService.setAdapter(adapter);
        recyclerViewService.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setNewData(list);
        findViewById(R.id.layout_service).setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        tvGoodsName.setText(info.goodsName);
        tvRetunOffer.setText("现金¥" + info.cashMoney + "+ 宇宙币" + info.cashScore + "个");
        tvShareCoin.setText("现金¥" + info.share_Price);
        // Whether the share reward row is visible is decided by ThirdTools.getShareCoin applied to
        // share_Price.
        layoutShareCoin.setVisibility(ThirdTools.getShareCoin(info.share_Price) ? View.VISIBLE : View.GONE);
        banner.setImages(info.gallery).isAutoPlay(false).setBannerStyle(2)
                .setImageLoader(new GlideImageLoader()).start();
        // The description HTML is passed through ThirdTools.getHtmlData first and then loaded with
        // a null base URL as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, ThirdTools.getHtmlData(info.goodsDesc), "text/html", "UTF-8", null);
        setComment(info.goodsApprInfo);
        // The shop card appears only when is_show is "1". The shop phone is stored as the customer
        // button's content description, while customerChat itself works from infoBean.userId.
        if (TextUtils.equals("1", info.is_show)) {
            layoutShop.setVisibility(View.VISIBLE);
            Glide.with(getAty()).load(info.shop_info.shopImg).into(imgShopLogo);
            tvShopName.setText(info.shop_info.shopName);
            tvShopNum.setText("总销量 " + info.shop_info.saleNum);
            tvShopFans.setText("粉丝 " + info.shop_info.followNum);
            tvCustomer.setContentDescription(info.shop_info.shopTel);
        } else {
            layoutShop.setVisibility(View.GONE);
        }
        // The coin deduction row is shown whenever payScore is non-null and hidden otherwise.
        if (info.payScore != null) {
            layoutcoin.setVisibility(View.VISIBLE);
            SpannableStringBuilder stylePrice = SpanUtils.with(tvPlayCoin).append("宇宙币可抵").append("¥" + info.payScore).setForegroundColor(ContextCompat.getColor(getAty(), R.color._ef1b1b)).create();
            tvPlayCoin.setText(stylePrice);
        } else {
            layoutcoin.setVisibility(View.GONE);
        }
        // At most the first two coupons are shown. With three coupons, labels 1 and 2 take entries
        // 0 and 1; with one coupon only label 1 is filled; with none, or a null list, the coupon
        // row is hidden.
        if (info.coupon == null || info.coupon.size() == 0) {
            layoutCoupon.setVisibility(View.GONE);
        } else if (info.coupon.size() > 1) {
            tvCoupon1.setText("满" + info.coupon.get(0).minOrderMoney + "减" + info.coupon.get(0).couponMoney);
            tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
            tvCoupon2.setText("满" + info.coupon.get(1).minOrderMoney + "减" + info.coupon.get(1).couponMoney);
            tvCoupon2.setBackgroundResource(R.mipmap.ic_youhqspkuang);
        } else {
            tvCoupon1.setText("满" + info.coupon.get(0).minOrderMoney + "减" + info.coupon.get(0).couponMoney);
            tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
        }
        // This return ends setData, so any step added after the hot-goods block is skipped
        // whenever there are no hot goods.
        if (info.hotGoods == null || info.hotGoods.size() == 0) {
            layoutHot.setVisibility(View.GONE);
            return;
        }
        TailCleanHotAdapter adapter1 = new TailCleanHotAdapter(R.layout.item_detail_hot);
        adapter1.setNewData(info.hotGoods);
        recyclerView.setAdapter(adapter1);
        // Opens a fresh instance of this screen for the tapped hot item. This screen keeps its
        // own goods id.
        adapter1.setOnItemClickListener((adapter2, view, position) -> {
            // The new screen gets the hot item's goodsId as its goods id and "" as content, so it
            // carries no orderUid.
            startAct(getAty(), TailClearnceDetailActivity.class,
                    new BaseWebViewData(adapter1.getData().get(position).goodsId, ""));
        });
    }

    /**
     * Shows the single appraisal carried in the detail reply; a null appraisal hides the whole
     * comment block.
     */
    private void setComment(TailClearnceDetailData.InfoBean.GoodsApprInfoBean info) {
        if (info == null) {
            layoutContent.setVisibility(View.GONE);
            return;
        }
        tvComment.setText("" + info.content);
        tvTime.setText("" + info.createTime);
        tvType.setText("" + info.goodsSpecNames);
        tvName.setText("" + info.userName);
        if (TextUtils.isEmpty(info.shopReply)) {
            tvShopReply.setVisibility(View.GONE);
        } else {
            tvShopReply.setVisibility(View.VISIBLE);
            SpannableStringBuilder stylePrice = new SpanUtils().append("[商家回复]").setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e)).append(info.shopReply).create();
            tvShopReply.setText(stylePrice);
        }
        // If the avatar fails to load, default_head is shown instead.
        Glide.with(getAty()).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_head)).load("" + info.userPhoto).into(imgHead);
        recyclerViewComment.setLayoutManager(new GridLayoutManager(getAty(), 4));
        CommentPicAdapter picAdapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
        recyclerViewComment.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The gallery opens at the tapped position with every image held by the adapter.
                PhotoGalleryData data = new PhotoGalleryData(position, picAdapter.getData());
                Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                intent.putExtra("Data", data);
                startActivity(intent);
            }
        });
        List<String> isPics = new ArrayList<>();
        // If images is not a List, the cast throws and the empty list created above is kept, so
        // the picture grid shows nothing.
        try {
            isPics = (List<String>) infoBean.goodsApprInfo.images;
        } catch (Exception e) {
            e.printStackTrace();
        }
        picAdapter.setNewData(isPics);
    }

    /**
     * The customer, shop and coupon actions need infoBean and do nothing before the first load.
     * The spec dialog's mode is 0 for the spec row (both cart and buy buttons shown), 1 for
     * add-to-cart and 2 for buy-now.
     */
    @OnClick({R.id.layout_address, R.id.tv_collection, R.id.tv_buy, R.id.tv_share, R.id.tv_add_shop_car, R.id.layout_spec, R.id.tv_upgrade, R.id.layout_buy_car, R.id.layout_service, R.id.layout_comment, R.id.tv_coupon, R.id.tv_go_shop, R.id.tv_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer:
                if (infoBean == null) {
                    return;
                }
                customerChat();
                break;
            case R.id.tv_go_shop:
                if (infoBean == null) {
                    return;
                }
                startAct(getAty(), MerchantDetailActivity.class, infoBean.shopId, 101);
                break;
            case R.id.tv_coupon:
                if (infoBean == null) {
                    return;
                }
                getCouponLists();
                break;
            case R.id.layout_comment:
                // The full comment list is keyed by the same goods id that the detail request
                // uses.
                startAct(this, AllCommentActivity.class, viewData.title);
                break;
            case R.id.layout_buy_car:
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.layout_spec:
                showSpecDialog(0);
                break;
            case R.id.tv_share:
                shareGoods();
                break;
            case R.id.tv_upgrade:
                startAct(getAty(), EquityActivity.class, null, 101);
                break;
            case R.id.tv_collection:
                collect();
                break;
            case R.id.layout_service:
                showServiceDialog();
                break;
            case R.id.tv_add_shop_car:
                showSpecDialog(1);
                break;
            case R.id.tv_buy:
                showSpecDialog(2);
                break;
            case R.id.layout_address:
                showAddressDialog();
                break;
            default:
                break;
        }
    }

    /**
     * infoBean.userId is an object holding the service account's userId and userName; when it is
     * null, only a toast is shown. The account is looked up by the MD5 of its userId.
     */
    private void customerChat() {
        if (infoBean.userId == null) {
            showToast("客服信息查询失败", 2);
            return;
        }
        String userId = infoBean.userId.userId;
        HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(userId))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<AddFriendDetailData>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        // When isF is "1", a one-to-one chat opens with the MD5 hash as the peer
                        // id. Otherwise the add-friend screen opens with that same hash.
                        if (TextUtils.equals(data.info.isF, "1")) {
                            ChatInfo info = new ChatInfo();
                            info.setChatName(infoBean.userId.userName);
                            info.setId(BaseToolsUtil.MD5(userId));
                            info.setType(TIMConversationType.C2C);
                            startAct(getAty(), ChatActivity.class, info);
                        } else {
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(userId));
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * Claiming is allowed only when the coupon status is "0". After a successful claim getCoupon
     * closes the current dialog, then fetches the list again and a new dialog is shown.
     */
    private void showCouponDialog(List<MerchantShopCouponData.InfoBean> list) {
        // The shop header inside the coupon dialog is hidden, so the dialog shows only the coupon
        // list passed in.
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0).setlayoutAnimaType(0).setlayoutId(R.layout.dialog_shop_coupon)
                .setOnChildViewclickListener((view, position) -> {
                    ShopCouponAdapter adapter = new ShopCouponAdapter(R.layout.item_shop_coupon, list, getAty());
                    RecyclerView recyclerView = view.findViewById(R.id.rv_shop_coupon);
                    LinearLayout lay = view.findViewById(R.id.layout_shop);
                    lay.setVisibility(View.GONE);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.tv_coupon_get) {
                                // Status is read from the list passed in, and the coupon id from
                                // the adapter's data at the same position.
                                if (list.get(position).getStatusX().equals("0")) {
                                    getCoupon(((MerchantShopCouponData.InfoBean) adapter.getData().get(position)).couponId);
                                } else {
                                    showToast("不能重复领取哦~", 1);
                                }
                            }
                        }
                    });
                }).show();
    }

    /**
     * Coupon listing asks for a login but keeps this screen open. It reads infoBean.shopId, so it
     * is only reached after a load: from the guarded coupon click, or from getCoupon after a
     * successful claim.
     */
    private void getCouponLists() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getShopCoupon(AppDiskCache.getLogin().token, infoBean.shopId).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MerchantShopCouponData>(data -> {
                    if (data.status.equals("9999")) {
                        showCouponDialog(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }


    /**
     * A failed claim only shows the server message, and the open coupon dialog stays as it is.
     */
    private void getCoupon(String couponId) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getCoupon(AppDiskCache.getLogin().token, couponId).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        DialogUtils.dismiss();
                        getCouponLists();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    /**
     * Builds a share poster with the user's name and avatar, the goods image, price and name, and
     * a QR code. The QR link carries the goods id, type 6 and the logged-in user's ID as orderUid.
     * Each button on the poster either shares, saves or copies a link.
     */
    private void shareGoods() {
        if (infoBean == null) {
            return;
        }
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60).setlayoutAnimaType(0).
                setlayoutId(R.layout.dialog_goods_share)
                .setlayoutPading(0, 0, 0, 0).setOnChildViewclickListener((view, position) -> {
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText("" + AppDiskCache.getLogin().userName);
            RoundedImageView imgHead = view.findViewById(R.id.iv_head);
            Glide.with(getAty()).load(AppDiskCache.getLogin().userAvatar)
                    .error(R.mipmap.ic_launcher).into(imgHead);
            ImageView imgBg = view.findViewById(R.id.iv_bg);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvContent = view.findViewById(R.id.tv_content);
            ImageView imgCode = view.findViewById(R.id.iv_code);
            ImageView imgClose = view.findViewById(R.id.iv_close);
            TextView tvWeChatFriend = view.findViewById(R.id.tv_we_chat_friend);
            TextView tvWeChatCircle = view.findViewById(R.id.tv_we_chat_circle);
            TextView tvQQ = view.findViewById(R.id.tv_qq);
            TextView tvSina = view.findViewById(R.id.tv_sina);
            TextView tvSave = view.findViewById(R.id.tv_save);
            TextView tvCopy = view.findViewById(R.id.tv_link);
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copied link appends the Base64Utils encoding of the goods id followed by
                    // "-0-"; for goods id 123 the encoded text is "123-0-". The same link is also
                    // logged.
                    String url = viewData.title + "-0-";
                    ThirdTools.copyLabel(getAty(), "http://app.shop.example/wares-" + Base64Utils.encrypt(url.getBytes()));
                    LogUtils.e("http://app.shop.example/wares-" + Base64Utils.encrypt(url.getBytes()));
                }
            });
            // Saved in the field so the share and save handlers can render the poster, including
            // the QR code and images as they look when the button is tapped.
            layoutShare = view.findViewById(R.id.layout_share);
            tvPrice.setText(infoBean.shopPrice);
            tvContent.setText(infoBean.goodsName);
            QRCodeUtils code = new QRCodeUtils();
            String codeUrl = "http://app.shop.example/home/goods/goods_info?" +
                    "goodsID=" + viewData.title + "&type=6" +
                    "&goodsId=" + viewData.title + "&liveId=&areaId=&orderUid=" +
                    AppDiskCache.getLogin().ID;
            code.createImage(getAty(), codeUrl, imgCode);
            Glide.with(getAty()).load(infoBean.goodsImg).into(imgBg);
            imgClose.setOnClickListener(v -> DialogUtils.dismiss());
            tvWeChatFriend.setOnClickListener(v -> {
                ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN, ImageUtils.view2Bitmap(layoutShare));
                DialogUtils.dismiss();
            });
            tvWeChatCircle.setOnClickListener(v -> {
                ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN_CIRCLE, ImageUtils.view2Bitmap(layoutShare));
                DialogUtils.dismiss();
            });
            tvQQ.setOnClickListener(v -> {
                qqShare(ImageUtils.view2Bitmap(layoutShare));
                DialogUtils.dismiss();
            });
            tvSina.setOnClickListener(v -> {
                // This target only shows a toast and closes the dialog; nothing is shared.
                showToast("新浪", 4);
                DialogUtils.dismiss();
            });
            tvSave.setOnClickListener(v -> savePic());
        }).show();
    }

    /**
     * Sharing runs only from ok(), after both storage permissions are granted; a refusal shows a
     * toast explaining that sharing needs storage access.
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
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Renders the poster and saves it as goodsId.png once storage permissions are granted. The
     * boolean from ThirdTools.saveImg decides which toast is shown.
     */
    private void savePic() {
        BaseToolsUtil.askPermissions(this, new PermissionInterface() {
            @Override
            public void ok() {
                if (ThirdTools.saveImg(ImageUtils.view2Bitmap(layoutShare),
                        infoBean.goodsId + ".png", getAty())) {
                    showToast("保存成功", 1);
                } else {
                    showToast("保存失败", 2);
                }
            }

            @Override
            public void error() {
                showToast("您禁止了存储权限，无法正常使用保存功能，请到手机权限设置处进行修改！",
                        4);
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * The dialog cannot be cancelled, so the user has to return a result through the listener.
     */
    private void showAddressDialog() {
        if (addressDialog != null && addressDialog instanceof SelectAddressDialog) {
            addressDialog.show();
        } else {
            addressDialog = new SelectAddressDialog(getAty(), this);
            addressDialog.setCancelable(false);
            addressDialog.show();
            addressDialog.setSelectAddressResultListener((name, pickedAreaId) -> {
                addressDialog.dismiss();
                // An empty name or id means nothing was picked. If no address has been shown yet,
                // the detail cannot be requested, so the screen closes; otherwise the current area
                // is kept.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pickedAreaId)) {
                    if (TextUtils.isEmpty(tvAddress.getText())) {
                        showToast("位置信息不全，暂不能查看~", 3);
                        finish();
                    }
                    return;
                }
                // A valid pick updates the label and areaId, reloads the detail, and saves the
                // area to disk. initLocation then uses the saved area next time, unless
                // AppConstant.addAreaId is set.
                tvAddress.setText("" + name);
                areaId = pickedAreaId;
                getGoodsDetail();
                SetAreaBean bean = new SetAreaBean();
                bean.setAreaId = pickedAreaId;
                bean.setAreaName = "" + name;
                AppDiskCache.setArea(bean);
            });
        }
    }

    /**
     * Builds a bottom dialog as wide as the display for picking a spec and a quantity. Mode 0
     * shows layout_btn, which holds the separate cart and buy buttons, and hides tvSure; modes 1
     * and 2 show only tvSure.
     */
    private void showSpecDialog(int type) {
        if (infoBean == null) {
            return;
        }
        if (infoBean.spec == null) {
            showToast("暂无规格型号可选", 3);
            return;
        }
        Dialog mDialog = new Dialog(this);
        mDialog.setContentView(R.layout.dialog_goods_spec);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        mDialog.setCancelable(false);
        TextView tvBuy = mDialog.findViewById(R.id.tv_to_buy);
        DrawableUtil.setTextStrokeTheme(tvBuy, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));
        EditText editNum = mDialog.findViewById(R.id.edit_num);
        TextView tvAdd = mDialog.findViewById(R.id.tv_add);
        TextView tvSure = mDialog.findViewById(R.id.tv_sure);
        DrawableUtil.setTextStrokeTheme(tvSure, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));
        LinearLayout laoutBtn = mDialog.findViewById(R.id.layout_btn);
        tvSure.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        laoutBtn.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // getNum reads an empty box as 0, so tapping plus on an empty box sets it to 1.
        tvAdd.setOnClickListener(v -> {
            editNum.setText((getNum(editNum) + 1) + "");
        });
        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the exact text "0" is replaced. The setText call fires this watcher again
                // with "1", which passes through unchanged.
                if (s.toString().equals("0")) {
                    editNum.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextView tvDelete = mDialog.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(v -> {
            // Any value at or below 1, including an empty box read as 0, resets to 1 with a toast;
            // otherwise the value goes down by one, so 3 becomes 2.
            if (getNum(editNum) <= 1) {
                showToast("最少选择1个数量", 4);
                editNum.setText("1");
            } else {
                editNum.setText((getNum(editNum) - 1) + "");
            }
        });
        TextView tvPrice = mDialog.findViewById(R.id.tv_price);
        TextView tvSpecName = mDialog.findViewById(R.id.tv_spec_name);
        TextView tvGoodsNum = mDialog.findViewById(R.id.tv_goods_num);
        ImageView imgCode = mDialog.findViewById(R.id.iv_goods);
        Glide.with(this).load(infoBean.goodsImg).into(imgCode);
        ImageView imgClose = mDialog.findViewById(R.id.iv_close);
        imgClose.setOnClickListener(v -> mDialog.dismiss());
        RecyclerView recyclerView = mDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Rebuilt from infoBean.spec each time the dialog opens, so every item's isSelected flag
        // starts out false.
        List<SpecData.ItemBean> list = getSpecList();
        SpecAdapter adapter = new SpecAdapter(R.layout.item_spec, list);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(),
                ContextCompat.getColor(getAty(), R.color._f6f6f6), ConvertUtils.dp2px(10)));
        List<SpecData.SelectResult> resultList = getSpecResultList();
        // A one-element array so the lambdas below can change the chosen spec id. It is "" when
        // there is no default spec and no combination has matched, or when the latest selection
        // matches none, and "" is what gets sent as goodsSpecId.
        final String[] id = {""};
        TextView tvSelect = mDialog.findViewById(R.id.tv_select);
        // The selection label is hidden when the goods has no sale specs.
        tvSelect.setVisibility(resultList.size() == 0 ? View.GONE : View.VISIBLE);
        tvPrice.setText(infoBean.shopPrice);
        // A spec marked isDefault "1" sets the price, stock and id, and pre-selects its items. Its
        // itemIds are colon-separated item ids: "12:30" marks items 12 and 30 and shows their
        // names.
        for (SpecData.SelectResult data : resultList) {
            if ("1".equals(data.isDefault)) {
                tvPrice.setText(data.specPrice);
                tvGoodsNum.setText("库存：" + data.specStock + "件");
                id[0] = data.id;
                StringBuilder dName = new StringBuilder();
                for (SpecData.ItemBean data1 : list) {
                    for (SpecData.ItemBean.ListBean data2 : data1.list) {
                        if (Arrays.asList(data.itemIds.split(":")).contains(data2.itemId)) {
                            dName.append(data2.itemName + " ");
                            data2.isSelected = true;
                        }
                    }
                }
                tvSpecName.setText("\"" + dName.toString() + "\"");
                adapter.notifyDataSetChanged();
            }
        }
        // Gathers every selected item across all groups, in list order, into an id key and a
        // display name. Each id gets a trailing colon, which is removed below.
        adapter.setItemSelected((parentPosition, childPosition, parentName, childData) -> {
            StringBuilder tempId = new StringBuilder();
            StringBuilder name = new StringBuilder();
            for (SpecData.ItemBean data1 : list) {
                for (SpecData.ItemBean.ListBean data2 : data1.list) {
                    if (data2.isSelected) {
                        tempId.append(data2.itemId + ":");
                        name.append(data2.itemName + " ");
                    }
                }
            }
            tempId = tempId.deleteCharAt(tempId.length() - 1);
            String[] tempIds = tempId.toString().split(":");
            // 多个规格项时按数值升序拼接，与 itemIds 的格式对应
            if (tempIds.length > 1) {
                // Example: selecting items 30 and then 12 collects "30:12". The ids are parsed to
                // [30, 12], sorted to [12, 30] and rejoined as "12:30". The sort is numeric, so 9
                // comes before 10.
                List<Integer> ids = new ArrayList<>();
                for (String tempId1 : tempIds) {
                    ids.add(Integer.parseInt(tempId1));
                }
                Collections.sort(ids);
                StringBuilder newStr = new StringBuilder();
                for (int tempId1 : ids) {
                    newStr.append(tempId1 + ":");
                }
                newStr = newStr.deleteCharAt(newStr.length() - 1);
                tempId = newStr;
            }
            // Exact string match against each sale spec. If no combination matches, the price,
            // stock and name keep their last values and id[0] is empty.
            id[0] = "";
            for (SpecData.SelectResult data : resultList) {
                if (data.itemIds.equals(tempId.toString())) {
                    tvPrice.setText(data.specPrice);
                    id[0] = data.id;
                    tvGoodsNum.setText("库存：" + data.specStock + "件");
                    tvSpecName.setText("\"" + name.toString() + "\"");
                }
            }
        });
        TextView tvCar = mDialog.findViewById(R.id.tv_add_shop_car);
        DrawableUtil.setTextStrokeTheme(tvCar, 1, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(this, R.color.white));
        // The cart button in the mode-0 layout sends the goods id, the matched spec id (possibly
        // ""), the raw quantity text, an empty type and the orderUid. Without a login, the login
        // screen opens and this dialog stays open.
        tvCar.setOnClickListener(v -> {
            if (AppDiskCache.getLogin() == null) {
                showToast("请您先登录~", 5);
                startAct(getAty(), LoginActivity.class);
                return;
            }
            ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
            params.put("token", AppDiskCache.getLogin().token);
            params.put("goodsId", viewData.title);
            params.put("goodsSpecId", id[0]);
            params.put("buyNum", editNum.getText().toString());
            params.put("type", "");
            params.put("orderUid", !TextUtils.isEmpty(viewData.content) ? viewData.content : "");
            addCart(params);
            mDialog.dismiss();
        });
        // Mode 1 adds to the cart after a login check. Any other mode goes straight to order
        // confirmation with no login check here. Mode 0 never reaches this handler because tvSure
        // is hidden.
        tvSure.setOnClickListener(v -> {
            if (type == 1) {//加入购物车
                if (AppDiskCache.getLogin() == null) {
                    showToast("请您先登录~", 5);
                    startAct(getAty(), LoginActivity.class);
                    return;
                }
                ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
                params.put("token", AppDiskCache.getLogin().token);
                params.put("goodsId", viewData.title);
                params.put("goodsSpecId", id[0]);
                params.put("buyNum", editNum.getText().toString());
                params.put("type", "");
                params.put("orderUid", !TextUtils.isEmpty(viewData.content) ? viewData.content : "");
                addCart(params);
                mDialog.dismiss();
            } else {
                //立即购买
                AtOnceBuyData atOnceBuyData = new AtOnceBuyData();
                // Order type "quick" marks a direct purchase of this one goods with the chosen
                // spec and quantity.
                atOnceBuyData.setOrderType("quick");
                atOnceBuyData.setGoodSpec(id[0]);
                atOnceBuyData.setGoodID(viewData.title);
                atOnceBuyData.setGoodNum(editNum.getText().toString());
                atOnceBuyData.setOrderUid(!TextUtils.isEmpty(viewData.content) ?
                        viewData.content : "");
                startAct(getAty(), ConfirmOrderActivity.class, atOnceBuyData);
                mDialog.dismiss();
            }
        });
        // Mirrors the buy branch of tvSure for the mode-0 layout, building the same "quick" order
        // data.
        tvBuy.setOnClickListener(v -> {
            AtOnceBuyData buyData = new AtOnceBuyData();
            buyData.setOrderType("quick");
            buyData.setGoodSpec(id[0]);
            buyData.setGoodID(viewData.title);
            buyData.setGoodNum(editNum.getText().toString());
            buyData.setOrderUid(TextUtils.isEmpty(viewData.content) ? "" : viewData.content);
            startAct(getAty(), ConfirmOrderActivity.class, buyData);
            mDialog.dismiss();
        });
        mDialog.show();
    }

    /**
     * Converts the quantity box to a number, reading empty text as 0; "5" gives 5.
     */
    private int getNum(EditText editNum) {
        String text = editNum.getText().toString();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    /**
     * A null saleSpec gives an empty list. The selection label is then hidden, no selection can
     * match, and the spec id stays "".
     */
    private List<SpecData.SelectResult> getSpecResultList() {
        List<SpecData.SelectResult> enity = new ArrayList<>();
        if (infoBean.saleSpec == null) {
            return enity;
        }
        for (TailClearnceDetailData.InfoBean.SaleSpecBean data : infoBean.saleSpec) {
            SpecData.SelectResult resultData = new SpecData.SelectResult();
            resultData.itemIds = data.itemIds;
            resultData.id = data.id;
            resultData.isDefault = data.isDefault;
            resultData.marketPrice = data.marketPrice;
            resultData.specPrice = data.specPrice;
            resultData.specStock = data.specStock;
            resultData.productNo = data.productNo;
            enity.add(resultData);
        }
        return enity;
    }

    /**
     * On success the screen reports daily task index 2 through DayTaskUtil and reloads the detail,
     * which refreshes the cart badge count shown by setData.
     */
    private void addCart(ConcurrentHashMap<String, Object> params) {
        HttpFactory.getInstance().addCart(params)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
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
     * Copies the reply's spec groups into new SpecData objects, so selection flags set in the
     * dialog never touch infoBean.
     */
    private List<SpecData.ItemBean> getSpecList() {
        List<SpecData.ItemBean> data = new ArrayList<>();
        for (TailClearnceDetailData.InfoBean.SpecBean map : infoBean.spec) {
            SpecData.ItemBean itemBean = new SpecData.ItemBean();
            itemBean.name = map.name;
            itemBean.list = new ArrayList<>();
            for (TailClearnceDetailData.InfoBean.SpecBean.ListBean listBean : map.list) {
                SpecData.ItemBean.ListBean newBean = new SpecData.ItemBean.ListBean();
                newBean.catId = listBean.catId;
                newBean.isAllowImg = listBean.isAllowImg;
                newBean.catName = listBean.catName;
                newBean.itemId = listBean.itemId;
                newBean.itemImg = listBean.itemImg;
                newBean.itemName = listBean.itemName;
                itemBean.list.add(newBean);
            }
            data.add(itemBean);
        }
        return data;
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as they are, so they are set to its minimum
     * size first. The icon is placed above the text.
     */
    private void setCollect() {
        Drawable right = ContextCompat.getDrawable(getAty(), isCollect ?
                R.mipmap.ic_shoucdjh : R.mipmap.ic_shoucws);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, right, null, null);
    }

    /**
     * One endpoint is used for both collecting and removing, and the local flag is flipped on
     * success. Daily task index 1 is reported only when the goods becomes collected.
     */
    private void collect() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getGoodsCollect(AppDiskCache.getLogin().token, viewData.title)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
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
     * Lists the same accreds as the inline service grid, copied into ServiceAccredsBean. The
     * dialog closes through its close icon.
     */
    private void showServiceDialog() {
        if (infoBean == null) {
            return;
        }
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0).setlayoutAnimaType(0)
                .
                        setlayoutId(R.layout.dialog_service).setOnChildViewclickListener((view, position) -> {
            ImageView imgClose = view.findViewById(R.id.iv_close);
            imgClose.setOnClickListener(v -> DialogUtils.dismiss());
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getAty(), 1));
            DetailServiceAdapter adapter = new DetailServiceAdapter(R.layout.item_dialog_service);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(),
                    ContextCompat.getColor(getAty(), R.color.white), ConvertUtils.dp2px(20)));
            List<ServiceAccredsBean> list = new ArrayList<>();
            for (TailClearnceDetailData.InfoBean.AccredsBean bena : infoBean.accreds) {
                ServiceAccredsBean data = new ServiceAccredsBean();
                data.accredDesc = bena.accredDesc;
                data.accredImg = bena.accredImg;
                data.accredName = bena.accredName;
                list.add(data);
            }
            adapter.setNewData(list);
        }).show().setCancelable(false);
    }

    /**
     * Runs for any returning screen. With no area yet it opens the picker; otherwise it reloads
     * the detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (TextUtils.isEmpty(areaId)) {
            showAddressDialog();
        } else {
            getGoodsDetail();
        }
        // Forwards the result to UMShareAPI so the share library receives the reply from the app
        // used for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
