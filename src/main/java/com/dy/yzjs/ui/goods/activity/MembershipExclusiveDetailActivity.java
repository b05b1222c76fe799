/*
 * Shows the detail page of one member-exclusive goods item and lets the user favourite it, claim
 * shop coupons, pick a spec and quantity, add it to the cart or buy it at once, share it and
 * contact the shop. The goods id comes from the intent payload's title. An area id is resolved
 * first, and only then is the detail requested with the login token, goods id and area id. The
 * response is kept in infoBean, which most click handlers check for null before doing anything.
 * Adding to the cart, picking a new area and coming back from another screen all run the detail
 * request again, so the page is rebuilt from fresh server data.
 */
package com.dy.yzjs.ui.goods.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.dy.yzjs.ui.goods.entity.MembershipExclusiveDetailData;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.goods.entity.ServiceAccredsBean;
import com.dy.yzjs.ui.goods.entity.SpecData;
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
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 会员专享商品详情
 */
public class MembershipExclusiveDetailActivity extends BaseActivity {
    /**
     * Gallery carousel. setData fills it with a number indicator and autoplay turned off.
     */
    @BindView(R.id.iv_brand_ad)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Shows the cash-plus-coin price line that setData builds from cashMoney and cashScore.
     */
    @BindView(R.id.tv_gold_pig_coin)
    TextView tvRetunOffer;
    /**
     * Shows the share price. Whether its row layoutShareCoin is visible is decided separately by
     * ThirdTools.getShareCoin.
     */
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;
    @BindView(R.id.web_view_detail)
    WebView webView;
    /**
     * Cart badge. It is hidden when the server's cartCount is exactly the string "0".
     */
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    /**
     * Shown only when the detail response has a nextRank block.
     */
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    @BindView(R.id.iv_next_vip)
    ImageView imgNextVip;
    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    @BindView(R.id.tv_next_equity)
    TextView tvNextEquity;
    /**
     * Its top compound drawable shows the favourite state; setCollect swaps it.
     */
    @BindView(R.id.tv_collection)
    TextView tvCollect;

    /**
     * Intent payload. title carries the goods id used by every request, the comment page and the
     * share link. content, when non-empty, is sent as orderUid when adding to the cart or buying.
     */
    BaseWebViewData viewData;
    /**
     * Starts from favGood being "1". After a successful collect call it is flipped locally rather
     * than reloaded.
     */
    private boolean isCollect;

    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;
    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_fans)
    TextView tvShopFans;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewComment;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_comment_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    @BindView(R.id.tv_play_coin)
    TextView tvPlayCoin;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.layout_coin)
    LinearLayout layoutcoin;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;
    /**
     * Shows the current area name. The address dialog's incomplete-pick path reads this text to
     * decide whether the page may stay open.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Gets the shop phone as its content description. A click on it starts customerChat.
     */
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    /**
     * Created once, on first need, and reused by later calls. Its result listener is attached only
     * at creation.
     */
    private SelectAddressDialog addressDialog;
    /**
     * Poster view inside the share dialog. It is assigned only when that dialog builds, and the
     * share and save actions render it to a bitmap.
     */
    private LinearLayout layoutShare;
    /**
     * Latest successful detail response. It is null until the first success, and a later failed
     * request leaves the previous value in place.
     */
    private MembershipExclusiveDetailData.InfoBean infoBean;
    /**
     * Empty until an area is resolved. onActivityResult uses its emptiness to choose between the
     * area picker and a detail reload.
     */
    private String areaId = "";
    /**
     * Row for the share price; setData sets its visibility.
     */
    @BindView(R.id.layout_share_coin)
    LinearLayout layoutShareCoin;
    /**
     * Visible only when the cached config flag isOrderScore is "1".
     */
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_coin)
    TextView tvCoin;

    /**
     * Sets up the web view, checks that a goods id was passed and starts area resolution, which in
     * turn loads the detail.
     */
    @Override
    public void initView() {
        viewData = (BaseWebViewData) getIntentData();
        // Pages load inside the web view through MyWebViewClient.
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webView.getSettings();
        // A wide viewport together with overview mode zooms the description HTML out to the screen
        // width. Zoom is turned off and the text size is set to the largest.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        // The title check runs before initLocation, so no detail request starts without a goods id.
        if (TextUtils.isEmpty(viewData.title)) {
            showToast("参数有误", 2);
            finish();
            return;
        }
        initLocation();
        // "1".equals works even when the flag is null, so a missing flag hides the row instead of
        // throwing.
        tvCash.setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
        // The coin row follows isOpenScorePay in the same way.
        tvCoin.setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);

    }


    /**
     * 设置位置信息
     */
    private void initLocation() {
        // Sources are tried in a fixed order: a manually added area in AppConstant, then the area
        // cached on disk, then the located area, then the picker dialog. The first source with a
        // non-empty id wins and triggers exactly one detail request.
        if(!TextUtils.isEmpty(AppConstant.addAreaId)){
            tvAddress.setText(AppConstant.addAreaName);
            areaId = AppConstant.addAreaId;
            getGoodsDetail();
            return;
        }
        // The cached area object is checked for null before its id is read.
        if (AppDiskCache.getSetArea() != null && !TextUtils.isEmpty(AppDiskCache.getSetArea().setAreaId)) {
            tvAddress.setText(AppDiskCache.getSetArea().setAreaName);
            areaId = AppDiskCache.getSetArea().setAreaId;
            getGoodsDetail();
            return;
        }
        // The located area is shown as province, city and district joined by single spaces, for
        // example "P C D".
        if (!TextUtils.isEmpty(AppConstant.areaId)) {
            tvAddress.setText(AppConstant.mProvince + " " + AppConstant.mCity + " " + AppConstant.mDistrict);
            areaId = AppConstant.areaId;
            getGoodsDetail();
            return;
        }
        // No area is known yet. The dialog can't be cancelled, and the detail is requested only
        // once a pick comes back.
        showAddressDialog();
    }


    /**
     * 获取商品详细
     */
    private void getGoodsDetail() {
        // Without a login the page sends the user to LoginActivity and closes itself, so no detail
        // is ever shown logged out.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        // The request carries the token, the goods id from the intent and the area id, so the
        // server can answer for that delivery area.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("goodsId", viewData.title);
        map.put("areaId", areaId);
        // The request is composed with HttpObserver.schedulers and bound with HttpObserver.life to
        // this activity.
        HttpFactory.getInstance().getExclusiveInfo(map)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // "9999" is the only status this code handles as success. Any other status
                    // shows the server message and keeps the old infoBean.
                    if (data.status.equals("9999")) {
                        // The field must be assigned before setData, because setData reads
                        // this.infoBean.nextRank as well as its parameter.
                        infoBean = data.info;
                        setData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * The parameter is the same object as the field, since getGoodsDetail assigns the field first.
     * Every call rebuilds the adapters and rebinds every view from this one response.
     */
    private void setData(MembershipExclusiveDetailData.InfoBean infoBean) {
        tvCarCount.setText("" + infoBean.cartCount);
        tvCarCount.setVisibility(TextUtils.equals(infoBean.cartCount, "0") ? View.GONE : View.VISIBLE);
        // Uses the field rather than the parameter; both refer to the same object here.
        layoutNext.setVisibility(this.infoBean.nextRank == null ? View.GONE : View.VISIBLE);
        if (infoBean.nextRank != null) {
            // The rank badge image comes from ThirdTools.getRankImg2 applied to the next rank's
            // id.
            Glide.with(getAty()).load(ThirdTools.getRankImg2(infoBean.nextRank.rankId)).into(imgNextVip);
            // SpanUtils applies the colour to the segment appended last. With rankName "V2" and
            // cashMoney "5" this gives "V2预计可省¥5", with only "省¥5" in red.
            SpannableStringBuilder span = new SpanUtils()
                    .append(this.infoBean.nextRank.rankName + "预计可")
                    .append("省¥" + this.infoBean.nextRank.cashMoney)
                    .setForegroundColor(ContextCompat.getColor(this, R.color._ef1b1b))
                    .create();
            tvNextName.setText(span);
            // The same rank data in one plain line: rank name, cash-back amount and postage
            // amount.
            tvNextEquity.setText(this.infoBean.nextRank.rankName + "购物可返现¥" + this.infoBean.nextRank.cashMoney + ",享受邮费¥" + this.infoBean.nextRank.deliverMoney);
        }
        // Only "1" counts as favourited; null or any other value means not favourited.
        isCollect = ("1".equals(infoBean.favGood));
        setCollect();
        tvShopPrice.setText(infoBean.shopPrice);
        //多规格
        layoutSpec.setVisibility("1".equals(infoBean.isSpec) ? View.VISIBLE : View.GONE);
        // A free-shipping flag of "1" shows "包邮". Otherwise deliverMoney is parsed and printed
        // with two decimals, so "8" becomes "¥8.00" and "3.456" becomes "¥3.46".
        tvDeliverMoney.setText(infoBean.isFreeShipping.equals("1") ? "包邮" : "¥" + String.format("%.2f", Double.parseDouble(infoBean.deliverMoney)));
        tvSaleNum.setText("累计销量" + infoBean.saleNum + "件");
        // Without a review block the count shows "0".
        if (infoBean.goodsApprInfo != null)
            tvCommentNum.setText(infoBean.goodsApprInfo.sum);
        else tvCommentNum.setText("0");
        // Copies each service guarantee into the shared AccredsBean type that
        // GoodsDetailServiceAdapter is bound to.
        List<AccredsBean> list = new ArrayList<>();
        for (MembershipExclusiveDetailData.InfoBean.AccredsBean bean : infoBean.accreds) {
            AccredsBean data = new AccredsBean();
            data.accredDesc = bean.accredDesc;
            data.accredImg = bean.accredImg;
            data.accredName = bean.accredName;
            list.add(data);
        }
        // A new adapter is made on each call, so a reload replaces the old list instead of adding
        // to it.
        GoodsDetailServiceAdapter serviceAdapter = new GoodsDetailServiceAdapter(R.layout.item_detail_service);
        recyclerViewService.setAdapter(serviceAdapter);
        // Two-column grid of guarantees.
        recyclerViewService.setLayoutManager(new GridLayoutManager(this, 2));
        serviceAdapter.setNewData(list);
        // The whole service block is hidden when there are no guarantees.
        findViewById(R.id.layout_service).setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        tvGoodsName.setText(infoBean.goodsName);
        // With cashMoney "10" and cashScore "200" this shows "现金¥10+ 宇宙币200个".
        tvRetunOffer.setText("现金¥" + infoBean.cashMoney + "+ 宇宙币" + infoBean.cashScore + "个");
        tvShareCoin.setText("现金¥" + infoBean.share_Price);
        layoutShareCoin.setVisibility(ThirdTools.getShareCoin(infoBean.share_Price) ? View.VISIBLE : View.GONE);
        // Images come straight from the gallery list and are loaded with GlideImageLoader.
        banner.setImages(infoBean.gallery)//设置图片资源
                .isAutoPlay(false)//设置轮播
                .setBannerStyle(BannerConfig.NUM_INDICATOR)
                .setImageLoader(new GlideImageLoader())
                .start();
        // The description HTML is loaded as UTF-8 text with no base URL, so '#' and '%' in it are
        // read as plain characters.
        webView.loadDataWithBaseURL(null, ThirdTools.getHtmlData(infoBean.goodsDesc), "text/html", "UTF-8", null);
        // A null review block hides the review area inside setComment.
        setComment(infoBean.goodsApprInfo);
        //店铺
        if (TextUtils.equals("1", infoBean.is_show)) {
            // Outlined style for the go-to-shop button, drawn in the main colour on white.
            DrawableUtil.setTextStrokeTheme(tvGoShop, ConvertUtils.dp2px(1), ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color.white));
            layoutShop.setVisibility(View.VISIBLE);
            // shop_info is read only when is_show is "1", so it is never touched when the shop
            // block stays hidden.
            Glide.with(getAty()).load(infoBean.shop_info.shopImg).into(imgShopLogo);
            tvShopName.setText(infoBean.shop_info.shopName);
            tvShopNum.setText("总销量 " + infoBean.shop_info.saleNum);
            tvShopFans.setText("粉丝 " + infoBean.shop_info.followNum);
            // The shop phone is kept as the customer button's content description.
            tvCustomer.setContentDescription(infoBean.shop_info.shopTel);
        } else layoutShop.setVisibility(View.GONE);
        // The coin-deduction row is shown only when payScore is present. The amount part is
        // coloured, for example "宇宙币可抵¥3" with "¥3" in red.
        if (infoBean.payScore == null) {
            layoutcoin.setVisibility(View.GONE);
        } else {
            layoutcoin.setVisibility(View.VISIBLE);
            SpannableStringBuilder span = SpanUtils.with(tvPlayCoin)
                    .append("宇宙币可抵")
                    .append("¥" + infoBean.payScore)
                    .setForegroundColor(ContextCompat.getColor(getAty(), R.color._ef1b1b))
                    .create();
            tvPlayCoin.setText(span);
        }
        if (infoBean.coupon == null || infoBean.coupon.isEmpty()) {
            layoutCoupon.setVisibility(View.GONE);
        } else {
            // At most the first two coupons are shown.
            if (infoBean.coupon.size() > 1) {
                // Each label reads "满{minOrderMoney}减{couponMoney}", so a minimum of 100 with 10
                // off shows "满100减10".
                tvCoupon1.setText("满" + infoBean.coupon.get(0).minOrderMoney + "减" + infoBean.coupon.get(0).couponMoney);
                tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
                tvCoupon2.setText("满" + infoBean.coupon.get(1).minOrderMoney + "减" + infoBean.coupon.get(1).couponMoney);
                tvCoupon2.setBackgroundResource(R.mipmap.ic_youhqspkuang);
            } else {
                // With a single coupon only the first label is set, and the second keeps whatever
                // text and background the layout gives it.
                tvCoupon1.setText("满" + infoBean.coupon.get(0).minOrderMoney + "减" + infoBean.coupon.get(0).couponMoney);
                tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
            }
        }
    }

    /**
     * 评论
     */
    private void setComment(MembershipExclusiveDetailData.InfoBean.GoodsApprInfoBean goodsApprInfo) {
        // A missing review block hides the whole review area. None of the views below are touched
        // in that case.
        if (goodsApprInfo == null) {
            layoutContent.setVisibility(View.GONE);
            return;
        }
        // Appending "" turns a null field into the text "null" instead of throwing.
        tvComment.setText(goodsApprInfo.content + "");
        tvTime.setText(goodsApprInfo.createTime + "");
        tvType.setText(goodsApprInfo.goodsSpecNames + "");
        tvName.setText(goodsApprInfo.userName + "");
        // An empty reply hides the reply line. Otherwise the reply follows an orange "[商家回复]"
        // prefix, and only the prefix is coloured because the colour is set before the reply is
        // appended.
        if (TextUtils.isEmpty(goodsApprInfo.shopReply)) {
            tvShopReply.setVisibility(View.GONE);
        } else {
            tvShopReply.setVisibility(View.VISIBLE);
            SpannableStringBuilder span = new SpanUtils()
                    .append("[商家回复]")
                    .setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e))
                    .append(goodsApprInfo.shopReply)
                    .create();
            tvShopReply.setText(span);
        }
        // Falls back to the default head image when the avatar fails to load.
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_head);
        Glide.with(getAty())
                .applyDefaultRequestOptions(requestOptions).load("" + goodsApprInfo.userPhoto).into(imgHead);
        // Four-column grid of review photos.
        recyclerViewComment.setLayoutManager(new GridLayoutManager(getAty(), 4));
        CommentPicAdapter picAdapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
        recyclerViewComment.setAdapter(picAdapter);
        // Tapping a photo opens PhotoGalleryActivity at that index, with the adapter's whole list
        // as the gallery.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoGalleryData galleryData = new PhotoGalleryData(position, picAdapter.getData());
                Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                intent.putExtra("Data", galleryData);
                startActivity(intent);
            }
        });
        // The images field is cast to a list of strings. If it is not a List, the cast throws, the
        // stack trace is printed and picList stays empty.
        List<String> picList = new ArrayList<>();
        try {
            picList = (List<String>) infoBean.goodsApprInfo.images;
        } catch (Exception e) {
            e.printStackTrace();
        }
        picAdapter.setNewData(picList);
    }


    /**
     * One handler for every bound click id. Most branches need infoBean, and each helper checks
     * that itself.
     */
    @OnClick({R.id.layout_address, R.id.layout_service, R.id.layout_comment, R.id.layout_spec, R.id.tv_share, R.id.tv_upgrade, R.id.tv_customer, R.id.tv_coupon, R.id.tv_go_shop, R.id.tv_collection, R.id.tv_buy,
            R.id.tv_add_shop_car, R.id.layout_buy_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_buy_car://购物车
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.layout_address://地址
                showAddressDialog();
                break;
            case R.id.layout_spec://规格
                // Mode 0 shows both the add-to-cart and buy-now buttons. Modes 1 and 2 show one
                // confirm button that adds to the cart or buys at once.
                showSpecDialog(0);
                break;
            case R.id.tv_upgrade://升级会员
                // onActivityResult reloads the page whatever the request code, so coming back from
                // the upgrade screen refreshes the prices.
                startAct(getAty(), EquityActivity.class, null, 101);
                break;
            case R.id.tv_coupon://优惠卷
                getCouponLists();
                break;
            case R.id.tv_share://分享
                shareGoods();
                break;
            case R.id.tv_add_shop_car://加入购物车
                showSpecDialog(1);
                break;
            case R.id.tv_buy://立即购买
                showSpecDialog(2);
                break;
            case R.id.tv_collection://收藏
                collect();
                break;
            case R.id.tv_customer:
                customerChat();
                //客服
                break;
            case R.id.layout_comment:
                //评论
                startAct(this, AllCommentActivity.class, viewData.title);
                break;
            case R.id.layout_service:
                // The service dialog lists the same guarantees as the grid on the page.
                showServiceDialog();
                break;
            case R.id.tv_go_shop:
                //店铺
                if (infoBean == null) return;
                // The shop page is opened with request code 101, so the page reloads on return.
                startAct(getAty(), MerchantDetailActivity.class, infoBean.shopId, 101);
                break;
        }
    }

    /**
     * 联系客服
     */
    private void customerChat() {
        // Needs the loaded detail. Its userId object holds the shop's chat account.
        if (infoBean == null) return;
        if (infoBean.userId == null) {
            showToast("客服信息查询失败", 2);
            return;
        }
        String account = infoBean.userId.userId;
        // The chat identity is the MD5 of the account. The same hash is used for the lookup, for
        // the chat id and for the add-friend page.
        HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(account))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        // isF "1" opens a one-to-one chat named after the account's userName. Any
                        // other value opens the add-friend page instead.
                        if (TextUtils.equals(data.info.isF, "1")) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setChatName(infoBean.userId.userName);
                            chatInfo.setId(BaseToolsUtil.MD5(account));
                            chatInfo.setType(TIMConversationType.C2C);
                            startAct(getAty(), ChatActivity.class, chatInfo);
                        } else {
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(account));
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * 优惠卷
     */
    private void showCouponDialog(List<MerchantShopCouponData.InfoBean> list) {
        // Bottom dialog built from dialog_shop_coupon; its list is filled in the child-view
        // callback.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_shop_coupon)
                .setOnChildViewclickListener((view, position) -> {
                    ShopCouponAdapter adapter = new ShopCouponAdapter(R.layout.item_shop_coupon, list, getAty());
                    RecyclerView recyclerView = view.findViewById(R.id.rv_shop_coupon);
                    LinearLayout layoutShop = view.findViewById(R.id.layout_shop);
                    // This page hides the shop section of the shared coupon layout.
                    layoutShop.setVisibility(View.GONE);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemChildClickListener((adapter1, view1, position1) -> {
                        if (view1.getId() == R.id.tv_coupon_get) {
                            // Only status "0" sends a claim. Any other value shows the
                            // already-claimed toast and makes no request.
                            if (list.get(position1).getStatusX().equals("0")) {
                                getCoupon(adapter.getData().get(position1).couponId);
                                // The claim closes the current dialog on success, then the
                                // refreshed list opens a new one.
                            } else showToast("不能重复领取哦~", 1);
                        }
                    });
                })
                .show();
    }

    /**
     * 获取优惠卷列表
     */
    private void getCouponLists() {
        // The shop id comes from the loaded detail, so nothing happens before the first success.
        if (infoBean == null) return;
        // Unlike getGoodsDetail, this login check opens the login page but keeps the detail page
        // open.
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
                        // A successful fetch opens a fresh dialog with the returned list.
                        showCouponDialog(data.info);
                    } else showToast(data.message, 2);
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * 领取优惠卷
     */
    private void getCoupon(String couponID) {
        // Same login rule as the coupon list: open the login page and stay here.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getCoupon(AppDiskCache.getLogin().token, couponID)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // A failed claim only shows the message and leaves the dialog as it is.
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
     * 分享
     */
    private void shareGoods() {
        // The poster needs the price, name and image from the detail, so sharing waits for the
        // first load.
        if (infoBean == null) return;
        // Bottom dialog from dialog_goods_share. Padding is set twice in the chain, and the second
        // call passes zeros.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_goods_share)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, position) -> {
                    // The poster shows the logged-in user's name and avatar, with the launcher
                    // icon if the avatar fails.
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText("" + AppDiskCache.getLogin().userName);
                    RoundedImageView head = view.findViewById(R.id.iv_head);
                    Glide.with(getAty()).load(AppDiskCache.getLogin().userAvatar).error(R.mipmap.ic_launcher).into(head);
                    ImageView imgBg = view.findViewById(R.id.iv_bg);
                    TextView tvPrice = view.findViewById(R.id.tv_price);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    ImageView imgCode = view.findViewById(R.id.iv_code);
                    ImageView imgClose = view.findViewById(R.id.iv_close);
                    TextView tvWeChatFriend = view.findViewById(R.id.tv_we_chat_friend);
                    TextView tvWeChatCircle = view.findViewById(R.id.tv_we_chat_circle);
                    TextView tvQq = view.findViewById(R.id.tv_qq);
                    TextView tvSina = view.findViewById(R.id.tv_sina);
                    TextView tvSave = view.findViewById(R.id.tv_save);
                    TextView tvLink = view.findViewById(R.id.tv_link);
                    // Builds a link from the goods id followed by "-0-" (id "123" gives "123-0-"),
                    // encoded with Base64Utils.encrypt. It copies the link with
                    // ThirdTools.copyLabel and logs it.
                    tvLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String noteStr = viewData.title + "-0-";
                            ThirdTools.copyLabel(getAty(), "http://app.shop.example/wares-" + Base64Utils.encrypt(noteStr.getBytes()));
                            LogUtils.e("http://app.shop.example/wares-" + Base64Utils.encrypt(noteStr.getBytes()));
                        }
                    });
                    // Set here so that savePic and the share buttons can render the poster later.
                    layoutShare = view.findViewById(R.id.layout_share);
                    tvPrice.setText(infoBean.shopPrice);
                    tvContent.setText(infoBean.goodsName);
                    QRCodeUtils codeUtils = new QRCodeUtils();
                    // The QR content carries the goods id twice, type 2, empty liveId and areaId,
                    // and the user's ID as orderUid.
                    String url = "http://app.shop.example/home/goods/goods_info?goodsID=" + viewData.title + "&type=2&goodsId=" + viewData.title + "&liveId=&areaId=&orderUid=" + AppDiskCache.getLogin().ID;
                    // QRCodeUtils draws the QR image for that content into imgCode.
                    codeUtils.createImage(getAty(), url, imgCode);
                    Glide.with(getAty()).load(infoBean.goodsImg).into(imgBg);
                    imgClose.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                    // Each share button renders the poster to a bitmap at tap time, hands it to
                    // ThirdTools.share for the target platform, then closes the dialog.
                    tvWeChatFriend.setOnClickListener(v -> {
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN, ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    tvWeChatCircle.setOnClickListener(v -> {
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN_CIRCLE, ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    // QQ sharing goes through qqShare, which asks for storage permissions first.
                    tvQq.setOnClickListener(v -> {
                        qqShare(ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    // This button only shows a toast and closes the dialog.
                    tvSina.setOnClickListener(v -> {
                        showToast("新浪", 4);
                        DialogUtils.dismiss();
                    });
                    // Saving leaves the dialog open so the user can still share afterwards.
                    tvSave.setOnClickListener(v -> savePic());
                }).show();
    }

    /**
     * 保存图片
     */
    private void savePic() {
        // Asks for read and write storage permissions. Once granted, it writes the poster bitmap
        // as goodsId + ".png" through ThirdTools.saveImg and reports the result.
        BaseToolsUtil.askPermissions(this, new PermissionInterface() {
            @Override
            public void ok() {
                boolean result = ThirdTools.saveImg(ImageUtils.view2Bitmap(layoutShare), infoBean.goodsId + ".png", getAty());
                if (result) showToast("保存成功", 1);
                else showToast("保存失败", 2);
            }

            @Override
            public void error() {
                showToast("您禁止了存储权限，无法正常使用保存功能，请到手机权限设置处进行修改！", 4);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 地址弹框
     */
    private void showAddressDialog() {
        // Reuses the existing dialog, so the listener attached at creation keeps handling later
        // picks.
        if (addressDialog != null && addressDialog instanceof SelectAddressDialog) {
            addressDialog.show();
        } else {
            addressDialog = new SelectAddressDialog(getAty(), this);
            // The dialog can't be cancelled, so every close goes through the result listener
            // below.
            addressDialog.setCancelable(false);
            addressDialog.show();
            // A complete pick shows the name, stores the id, reloads the detail and saves the area
            // to disk. initLocation can then reuse it, unless AppConstant.addAreaId is set, which
            // comes first.
            addressDialog.setSelectAddressResultListener((mAreaName, mAreaId) -> {
                addressDialog.dismiss();
                if (!TextUtils.isEmpty(mAreaName) && !TextUtils.isEmpty(mAreaId)) {
                    tvAddress.setText(mAreaName + "");
                    //选择了 某个地址。
                    areaId = mAreaId;
                    getGoodsDetail();
                    SetAreaBean areaBean = new SetAreaBean();
                    areaBean.setAreaId = mAreaId;
                    areaBean.setAreaName = mAreaName + "";
                    AppDiskCache.setArea(areaBean);
                } else {
                    // An incomplete pick leaves the page open only if an area is already shown.
                    // Otherwise it shows a toast and closes the page, because no detail can load
                    // without an area.
                    if (!TextUtils.isEmpty(tvAddress.getText())) {
                        return;
                    }
                    showToast("位置信息不全，暂不能查看~", 3);
                    finish();
                }
            });
        }
    }

    /**
     * 分享图片
     */
    public Bitmap createBitmap(View view) {
        // The layout params' width and height are used as exact measure sizes, so the view needs
        // fixed pixel sizes. The view is then laid out at the origin and drawn onto a white
        // ARGB_8888 bitmap of that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //获得Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 显示规格
     */
    private void showSpecDialog(int type) {
        // Mode 0 is plain spec browsing, 1 is add to cart and 2 is buy now. Nothing opens before
        // the detail has loaded.
        if (infoBean == null) return;
        // Full-width white dialog at the bottom that can't be cancelled, so it closes only through
        // the close icon or an action.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_goods_spec);
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.setCancelable(false);
        TextView tvToBuy = dialog.findViewById(R.id.tv_to_buy);
        DrawableUtil.setTextStrokeTheme(tvToBuy, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));
        EditText editNum = dialog.findViewById(R.id.edit_num);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        DrawableUtil.setTextStrokeTheme(tvSure, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));
        LinearLayout layoutBtn = dialog.findViewById(R.id.layout_btn);
        // Mode 0 shows the two-button row. Modes 1 and 2 show the single confirm button instead.
        layoutBtn.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        tvSure.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        tvAdd.setOnClickListener(v -> {
            // An empty quantity field counts as 0; Integer.parseInt throws on non-numeric text.
            int i = TextUtils.isEmpty(editNum.getText()) ? 0 : Integer.parseInt(editNum.getText().toString());
            // Plus adds one to the current quantity, so empty becomes "1" and "4" becomes "5".
            editNum.setText("" + (i + 1));
        });
        // Only the exact text "0" is replaced by "1". Writing "1" fires the watcher again, but it
        // doesn't match, so this can't loop.
        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("0")) editNum.setText("1");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);
        // Minus clamps at 1. Empty, "1" or lower resets to "1" with a toast; otherwise it
        // subtracts one, so "3" becomes "2".
        tvDelete.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editNum.getText()) || Integer.parseInt(editNum.getText().toString()) <= 1) {
                showToast("最少选择1个数量", 4);
                editNum.setText("1");
                return;
            }
            editNum.setText("" + (Integer.parseInt(editNum.getText().toString()) - 1));
        });
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        TextView tvSpecName = dialog.findViewById(R.id.tv_spec_name);
        TextView tvGoodsNum = dialog.findViewById(R.id.tv_goods_num);
        ImageView imgGoods = dialog.findViewById(R.id.iv_goods);
        Glide.with(this).load(infoBean.goodsImg).into(imgGoods);
        ImageView imgClose = dialog.findViewById(R.id.iv_close);
        imgClose.setOnClickListener(v -> dialog.dismiss());
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        // One row per spec group, separated by 10dp light-grey gaps.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Both lists are rebuilt from infoBean on each open, so selection flags start cleared
        // every time.
        List<SpecData.ItemBean> specList = getSpecList();
        SpecAdapter specAdapter = new SpecAdapter(R.layout.item_spec, specList);
        recyclerView.setAdapter(specAdapter);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color._f6f6f6), ConvertUtils.dp2px(10)));
        List<SpecData.SelectResult> resultList = getSpecResultList();
        // A one-element array, so the lambdas below can change the chosen sale-spec id. It stays
        // empty until a default or a matching spec sets it.
        String[] prodID = {""};
        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        // The selection label is hidden when the goods has no sale specs.
        tvSelect.setVisibility(resultList.size() == 0 ? View.GONE : View.VISIBLE);
        tvPrice.setText(infoBean.shopPrice);
        // A sale spec marked isDefault "1" sets the price, stock and id, and marks its items
        // selected. itemIds "12:30" selects items 12 and 30, and their names are shown quoted,
        // each followed by a space. If several are marked default, the last one wins.
        for (SpecData.SelectResult selectResult : resultList) {
            if ("1".equals(selectResult.isDefault)) {
                tvPrice.setText(selectResult.specPrice);
                tvGoodsNum.setText("库存：" + selectResult.specStock + "件");
                prodID[0] = selectResult.id;
                StringBuilder builder = new StringBuilder();
                for (SpecData.ItemBean itemBean : specList) {
                    for (SpecData.ItemBean.ListBean listBean : itemBean.list) {
                        if (Arrays.asList(selectResult.itemIds.split(":")).contains(listBean.itemId)) {
                            builder.append(listBean.itemName + " ");
                            listBean.isSelected = true;
                        }
                    }
                }
                tvSpecName.setText("\"" + builder.toString() + "\"");
                specAdapter.notifyDataSetChanged();
            }
        }
        // Joins the selected item ids of all groups with ":" and drops the final colon. At least
        // one item must be selected, since deleteCharAt(-1) throws on an empty builder.
        specAdapter.setItemSelected((type1, list, name, id) -> {
            StringBuilder itemIds = new StringBuilder();
            StringBuilder selectNames = new StringBuilder();
            for (SpecData.ItemBean itemBean : specList) {
                for (SpecData.ItemBean.ListBean listBean : itemBean.list) {
                    if (listBean.isSelected) {
                        itemIds.append(listBean.itemId + ":");
                        selectNames.append(listBean.itemName + " ");
                    }
                }
            }
            StringBuilder item = itemIds.deleteCharAt(itemIds.length() - 1);
            String[] split = item.toString().split(":");
            // Two or more ids are parsed as integers and sorted in ascending order. Selecting 30
            // then 12 gives "12:30", which is the key compared with each sale spec's itemIds.
            if (split.length > 1) {
                List<Integer> mList = new ArrayList<>();
                for (String s : split) {
                    mList.add(Integer.parseInt(s));
                }
                Collections.sort(mList);
                StringBuilder sort = new StringBuilder();
                for (Integer integer : mList) {
                    sort.append(integer + ":");
                }
                item = sort.deleteCharAt(sort.length() - 1);
            }
            // A matching sale spec updates the price, stock, name and id. With no match, all of
            // them keep their previous values.
            for (SpecData.SelectResult result : resultList) {
                if (result.itemIds.equals(item.toString())) {
                    tvPrice.setText(result.specPrice);
                    prodID[0] = result.id;
                    tvGoodsNum.setText("库存：" + result.specStock + "件");
                    tvSpecName.setText("\"" + selectNames.toString() + "\"");
                }
            }
        });
        TextView tvAddShopCar = dialog.findViewById(R.id.tv_add_shop_car);
        DrawableUtil.setTextStrokeTheme(tvAddShopCar, 1, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(this, R.color.white));
        // Builds the cart request from the chosen spec id and the raw quantity text, with an empty
        // type and the intent's orderUid or an empty one. It then adds to the cart and closes the
        // dialog.
        tvAddShopCar.setOnClickListener(v -> {
            if (AppDiskCache.getLogin() == null) {
                showToast("请您先登录~", 5);
                startAct(getAty(), LoginActivity.class);
                return;
            }
            ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
            map.put("token", AppDiskCache.getLogin().token);
            map.put("goodsId", viewData.title);
            map.put("goodsSpecId", prodID[0]);
            map.put("buyNum", editNum.getText().toString());
            map.put("type", "");
            map.put("orderUid", !TextUtils.isEmpty(viewData.content) ? viewData.content : "");
            addCart(map);
            dialog.dismiss();
        });
        // Mode 1 sends the same cart request as the button above. Mode 2 builds a "quick" order
        // from the spec id, goods id and quantity, and opens ConfirmOrderActivity.
        tvSure.setOnClickListener(v -> {
            //type 1添加购物车 2立即购买
            if (type == 1) {
                if (AppDiskCache.getLogin() == null) {
                    showToast("请您先登录~", 5);
                    startAct(getAty(), LoginActivity.class);
                    return;
                }
                ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
                map.put("token", AppDiskCache.getLogin().token);
                map.put("goodsId", viewData.title);
                map.put("goodsSpecId", prodID[0]);
                map.put("buyNum", editNum.getText().toString());
                map.put("type", "");
                map.put("orderUid", !TextUtils.isEmpty(viewData.content) ? viewData.content : "");
                addCart(map);
                dialog.dismiss();
            } else {
                AtOnceBuyData atOnceBuyData = new AtOnceBuyData();
                atOnceBuyData.setOrderType("quick");
                atOnceBuyData.setGoodSpec(prodID[0]);
                atOnceBuyData.setGoodID(viewData.title);
                atOnceBuyData.setGoodNum(editNum.getText().toString());
                atOnceBuyData.setOrderUid(!TextUtils.isEmpty(viewData.content) ? viewData.content : "");
                startAct(getAty(), ConfirmOrderActivity.class, atOnceBuyData);
                dialog.dismiss();
            }
        });
        // Buy-now from mode 0 builds the same quick order as mode 2.
        tvToBuy.setOnClickListener(v -> {
            AtOnceBuyData atOnceBuyData = new AtOnceBuyData();
            atOnceBuyData.setOrderType("quick");
            atOnceBuyData.setGoodSpec(prodID[0]);
            atOnceBuyData.setGoodID(viewData.title);
            atOnceBuyData.setGoodNum(editNum.getText().toString());
            atOnceBuyData.setOrderUid(TextUtils.isEmpty(viewData.content) ? "" : viewData.content);
            startAct(getAty(), ConfirmOrderActivity.class, atOnceBuyData);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 获取规格List
     */
    private List<SpecData.ItemBean> getSpecList() {
        // Copies each spec group and its items into SpecData types for SpecAdapter. isSelected is
        // not copied, so it starts at its default.
        List<SpecData.ItemBean> list = new ArrayList<>();
        for (MembershipExclusiveDetailData.InfoBean.SpecBean bean : infoBean.spec) {
            SpecData.ItemBean data = new SpecData.ItemBean();
            data.name = bean.name;
            data.list = new ArrayList<>();
            for (MembershipExclusiveDetailData.InfoBean.SpecBean.ListBean listBean : bean.list) {
                SpecData.ItemBean.ListBean dataListBean = new SpecData.ItemBean.ListBean();
                dataListBean.catId = listBean.catId;
                dataListBean.isAllowImg = listBean.isAllowImg;
                dataListBean.catName = listBean.catName;
                dataListBean.itemId = listBean.itemId;
                dataListBean.itemImg = listBean.itemImg;
                dataListBean.itemName = listBean.itemName;
                data.list.add(dataListBean);
            }
            list.add(data);
        }
        return list;
    }

    /**
     * 设置规格结果List
     */
    private List<SpecData.SelectResult> getSpecResultList() {
        List<SpecData.SelectResult> list = new ArrayList<>();
        // Without saleSpec the list is empty. That hides the selection label and leaves the spec
        // id empty.
        if (infoBean.saleSpec == null) return list;
        for (MembershipExclusiveDetailData.InfoBean.SaleSpecBean specBean : infoBean.saleSpec) {
            SpecData.SelectResult result = new SpecData.SelectResult();
            result.itemIds = specBean.itemIds;
            result.id = specBean.id;
            result.isDefault = specBean.isDefault;
            result.marketPrice = specBean.marketPrice;
            result.specPrice = specBean.specPrice;
            result.specStock = specBean.specStock;
            result.productNo = specBean.productNo;
            list.add(result);
        }
        return list;
    }

    /**
     * 添加购物车
     */
    private void addCart(ConcurrentHashMap<String, Object> map) {
        HttpFactory.getInstance().addCart(map)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // On success it calls DayTaskUtil.getIndex with 2, then reloads the detail so
                    // the cart badge shows the new count.
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        DayTaskUtil.getIndex(getApplicationContext(), 2);
                        getGoodsDetail();
                    } else showToast(data.message, 2);
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * 设置收藏状态
     */
    private void setCollect() {
        // Filled icon when favourited, outline icon otherwise. setCompoundDrawables draws with the
        // drawable's own bounds, so they are set to its minimum size first.
        int image = isCollect ? R.mipmap.ic_shoucdjh : R.mipmap.ic_shoucws;
        Drawable drawable = ContextCompat.getDrawable(getAty(), image);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 收藏
     */
    private void collect() {
        // Login is checked before the request, as in the cart flow.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        // The same request is sent whether favouriting or unfavouriting. Success flips the local
        // flag and icon without reloading.
        HttpFactory.getInstance().getGoodsCollect(AppDiskCache.getLogin().token, viewData.title)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        isCollect = !isCollect;
                        setCollect();
                        // DayTaskUtil.getIndex is called with 1 only when the item has just become
                        // favourited.
                        if (isCollect) DayTaskUtil.getIndex(getApplicationContext(), 1);
                    } else showToast(data.message, 2);
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * 显示服务保障
     */
    private void showServiceDialog() {
        // Lists the loaded guarantees as ServiceAccredsBean rows, one per line with 20dp white
        // gaps. The dialog can't be cancelled and closes through its close icon.
        if (infoBean == null) return;
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_service)
                .setOnChildViewclickListener((view, position) -> {
                    ImageView imgClose = view.findViewById(R.id.iv_close);
                    imgClose.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                    recyclerView.setLayoutManager(new GridLayoutManager(getAty(), 1));
                    DetailServiceAdapter adapter = new DetailServiceAdapter(R.layout.item_dialog_service);
                    recyclerView.setAdapter(adapter);
                    recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.white), ConvertUtils.dp2px(20)));
                    List<ServiceAccredsBean> list = new ArrayList<>();
                    for (MembershipExclusiveDetailData.InfoBean.AccredsBean bean : infoBean.accreds) {
                        ServiceAccredsBean data = new ServiceAccredsBean();
                        data.accredDesc = bean.accredDesc;
                        data.accredImg = bean.accredImg;
                        data.accredName = bean.accredName;
                        list.add(data);
                    }
                    adapter.setNewData(list);
                })
                .show()
                .setCancelable(false);
    }

    /**
     * qq分享
     */
    private void qqShare(Bitmap bitmap) {
        // Storage permissions must be granted before the poster bitmap is handed to the QQ share.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning result, whatever its code, reloads the detail if an area is known and
        // reopens the area picker otherwise. The result is then passed to UMShareAPI so share
        // callbacks are delivered.
        super.onActivityResult(requestCode, resultCode, data);
        if (TextUtils.isEmpty(areaId)) showAddressDialog();
        else getGoodsDetail();
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Supplies the layout that BaseActivity inflates for this page.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_membership_detail;
    }
}
