/*
 * Shows one goods item's detail page. It reads the goods, country and sharer ids from the launch
 * intent, settles a delivery area, then loads the goods detail over HTTP with the login token. The
 * result fills the banner, prices, services, latest comment, shop, coin and coupon views. The
 * loaded InfoBean is kept in infoBean, and most click handlers return early while it is null, so a
 * successful detail request has to come first. The spec dialog builds selectable items and
 * sale-spec combinations from infoBean and matches the user's choices to a combination id, then
 * adds to the cart or opens order confirmation. Adding to the cart, and returning from any started
 * activity, both reload the detail so the page reflects the server again.
 */
package com.dy.yzjs.ui.welfare;

import android.Manifest;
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
import com.blankj.utilcode.util.GsonUtils;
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
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.custom.dialog.address.SelectAddressDialog;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.goods.activity.AllCommentActivity;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.goods.adapter.CommentPicAdapter;
import com.dy.yzjs.ui.goods.adapter.DetailServiceAdapter;
import com.dy.yzjs.ui.goods.adapter.GoodsDetailServiceAdapter;
import com.dy.yzjs.ui.goods.adapter.SpecAdapter;
import com.dy.yzjs.ui.goods.entity.AccredsBean;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.goods.entity.OverseaseDetailData;
import com.dy.yzjs.ui.goods.entity.ServiceAccredsBean;
import com.dy.yzjs.ui.goods.entity.SpecData;
import com.dy.yzjs.ui.me.entity.OverSeasListData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.dy.yzjs.utils.GlideImageLoader;
import com.dy.yzjs.utils.QRCodeUtils;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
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
 * Views are bound by ButterKnife from the layout returned by intiLayout. The bound fields are
 * declared in several places in the class body, including after the methods, not only at the top.
 */
public class OneTownProductDetailActivity extends BaseActivity {

    @BindView(R.id.web_view_detail)
    WebView webView;
    @BindView(R.id.iv_brand_ad)
    Banner banner;
    @BindView(R.id.tv_collection)
    TextView tvCollect;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.iv_country)
    CircleImageView ivCountry;
    /**
     * Shown only when the cached config flag isOrderScore is exactly "1"; initView sets this once
     * and setData does not change it.
     */
    @BindView(R.id.tv_cash)
    TextView tvCash;   //显示
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_next_equity)
    TextView tvNextEquity;
    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;
    @BindView(R.id.tv_play_coin)
    TextView tvPlayCoin;

    /**
     * Visible only when ThirdTools.getShareCoin accepts the loaded share_Price; tvShareCoin below
     * shows that price with a cash prefix.
     */
    @BindView(R.id.layout_share_coin)
    LinearLayout layoutShareCoin;
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;

    /**
     * Null until the first successful detail response and replaced on every reload. The shop,
     * coupon, share, spec and service handlers return early while it is null, so they do nothing
     * until the page has loaded.
     */
    private OverseaseDetailData.InfoBean infoBean;
    //地址
    private String areaId = "";
    //商品id
    String goodsId;
    //国家id
    private String countryId;
    //分享人id
    private String orderUid = "";
    //商品是否收藏
    private boolean isCollect;

    @Override
    public int intiLayout() {
        return R.layout.activity_overseas_detail;
    }

    @Override
    public void initView() {

        // The launch intent must carry a GoodsListBean; its goodsId, countryId and orderUid are
        // copied out once here and reused for every later request.
        OverSeasListData.InfoBean.GoodsListBean data = (OverSeasListData.InfoBean.GoodsListBean) getIntentData();
        goodsId = data.goodsId;
        countryId = data.countryId;
        //分享人id
        orderUid = data.orderUid;

        // The description HTML is rendered wide and fitted to the screen width, with zoom off and
        // the largest text size.
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = webView.getSettings();
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);

        // ORing STRIKE_THRU_TEXT_FLAG into the existing flags keeps the paint's other flags, so
        // the market price is drawn crossed out without losing them.
        tvMarktPrice.getPaint().setFlags(tvMarktPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Validation happens after the web view setup but before any request: an empty goods id
        // closes the page at once, so no detail call is made with it.
        if (TextUtils.isEmpty(goodsId)) {
            showToast("参数有误", 2);
            finish();
            return;
        }
        // Either sends the first detail request or opens the address picker; every later reload
        // goes through getGoodsDetail with the areaId chosen here.
        initLocation();
        // Because the page-level add-to-cart button is GONE, the tv_add_shop_car case of
        // onViewClicked cannot be reached from this screen while it stays hidden.
        tvAddShopCar.setVisibility(View.GONE);

        // Both flags are compared with "1" through equals on the literal, so a null flag simply
        // hides the view.
        tvCash.setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
        tvCoin.setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);

    }

    /**
     * Picks the delivery area in a fixed priority order. First AppConstant.addAreaId, then the
     * area cached by the address dialog, then the located AppConstant.areaId. Each found source
     * sets the label and areaId and loads the detail; with none, the picker opens.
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
            // The leading "" forces string concatenation, giving province, city and district
            // joined by single spaces.
            tvAddress.setText("" + AppConstant.mProvince + " " + AppConstant.mCity + " " + AppConstant.mDistrict);
            areaId = AppConstant.areaId;
            getGoodsDetail();
        } else {
            // With no area known, nothing is loaded yet. The picker's result either loads the
            // detail or, if the user returns nothing, closes the page.
            showAddressDialog();
        }
    }

    /**
     * Requires a login. Without one it opens the login screen and finishes this page, unlike the
     * coupon, cart and collect paths, which keep the page open.
     */
    private void getGoodsDetail() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        // The request sends token, goodsId and areaId; areaId may be "" only if this runs before
        // any area was chosen.
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("goodsId", goodsId);
        map.put("areaId", areaId);
        HttpFactory.getInstance().getOverseasInfo(map).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Status "9999" is treated as success. Any other status only shows the server
                    // message and leaves the previously filled views unchanged.
                    if (data.status.equals("9999")) {
                        // infoBean must be assigned before setData, because setData and setComment
                        // read infoBean directly (nextRank and goodsApprInfo.images), not only
                        // their parameter.
                        infoBean = data.info;
                        setData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));

    }

    /**
     * Fills every detail view from one response. It is called again on each reload, so every
     * branch sets visibility both ways rather than only showing views.
     */
    private void setData(OverseaseDetailData.InfoBean data) {
        tvCarCount.setText("" + data.cartCount);
        // cartCount is a string: exactly "0" hides the badge, and any other value, for example
        // "3", shows it as text.
        tvCarCount.setVisibility(TextUtils.equals(data.cartCount, "0") ? View.GONE : View.VISIBLE);
        // The next-rank row is shown only when nextRank is present; the image, the spannable
        // saving text and the equity line are filled only in that case.
        layoutNext.setVisibility(infoBean.nextRank == null ? View.GONE : View.VISIBLE);
        if (data.nextRank != null) {
            Glide.with(getAty()).load(ThirdTools.getRankImg2(data.nextRank.rankId)).into(imgNextVip);
            // The rank name plus its suffix is followed by the saving amount, and only that second
            // part is coloured _ef1b1b.
            SpannableStringBuilder builder = new SpanUtils().append(infoBean.nextRank.rankName + "预计可")
                    .append("省¥" + infoBean.nextRank.cashMoney).setForegroundColor(ContextCompat.getColor(this, R.color._ef1b1b)).create();
            tvNextName.setText(builder);

            tvNextEquity.setText(infoBean.nextRank.rankName + "购物可返现¥" + infoBean.nextRank.cashMoney + ",享受邮费¥" + infoBean.nextRank.deliverMoney);

        }

        //设置商品是否收藏
        isCollect = "1".equals(data.favGood);
        setCollect();

        // The spec row appears only when isSpec is "1"; the spec dialog itself can still be opened
        // from the buy buttons.
        layoutSpec.setVisibility("1".equals(data.isSpec) ? View.VISIBLE : View.GONE);  //是否选择规格结构

        tvShopPrice.setText(data.shopPrice);
        tvMarktPrice.setText("¥" + data.marketPrice);
        // country is held as an untyped object. A toString of two characters or fewer, such as an
        // empty list's "[]", is skipped. Otherwise it is round-tripped through JSON into
        // CountryBean to read its name and flag image.
        if (data.country != null && data.country.toString().length() > 2) {
            OverseaseDetailData.InfoBean.CountryBean country = new Gson().fromJson(GsonUtils.toJson(data.country), OverseaseDetailData.InfoBean.CountryBean.class);
            tvCountry.setText(country.countryName);
            Glide.with(getAty()).load("" + country.countryImg).into(ivCountry);
        }

        // Free shipping shows the fixed free label. Otherwise deliverMoney must parse as a double
        // and is shown to two decimals, for example "5" becomes ¥5.00.
        tvDeliverMoney.setText(data.isFreeShipping.equals("1") ? "包邮" : ("¥" + String.format("%.2f", Double.parseDouble(data.deliverMoney))));

        tvSaleNum.setText("累计销量" + data.saleNum + "件");
        tvGoodsName.setText(data.goodsName);
        // Falls back to "0" when the goods has no comment info, matching setComment, which then
        // hides the comment block.
        tvCommentNum.setText(data.goodsApprInfo != null ? data.goodsApprInfo.sum : "0");  //评论的总数

        List<AccredsBean> accreds = new ArrayList<>();  //商品的服务
        // accreds is iterated without a null check, so the response must always carry a list,
        // possibly empty. Each entry is copied into the shared AccredsBean type the adapter
        // expects.
        for (OverseaseDetailData.InfoBean.AccredsBean accreds1 : data.accreds) {  //服务认证
            AccredsBean goodsApprInfoBean = new AccredsBean();
            goodsApprInfoBean.accredDesc = accreds1.accredDesc;
            goodsApprInfoBean.accredImg = accreds1.accredImg;
            goodsApprInfoBean.accredName = accreds1.accredName;
            accreds.add(goodsApprInfoBean);
        }
        GoodsDetailServiceAdapter serviceAdapter = new GoodsDetailServiceAdapter(R.layout.item_detail_service);
        recyclerViewService.setAdapter(serviceAdapter);
        // Two columns of service badges; the whole service row is hidden below when the list is
        // empty.
        recyclerViewService.setLayoutManager(new GridLayoutManager(this, 2));
        serviceAdapter.setNewData(accreds);
        findViewById(R.id.layout_service).setVisibility(accreds.size() > 0 ? View.VISIBLE : View.GONE);

        // Shows the cashMoney cash part and the cashScore coin count together in one line.
        tvRetunOffer.setText("现金¥" + data.cashMoney + "+ 宇宙币" + data.cashScore + "个");
        tvShareCoin.setText("现金¥" + data.share_Price);
        layoutShareCoin.setVisibility(ThirdTools.getShareCoin(data.share_Price) ? View.VISIBLE : View.GONE);
        // The gallery shows without autoplay and with a numeric page indicator, and its images are
        // loaded through GlideImageLoader.
        banner.setImages(data.gallery)
                .isAutoPlay(false).setBannerStyle(BannerConfig.NUM_INDICATOR)
                .setImageLoader(new GlideImageLoader())
                .start();
        // The description is loaded as HTML text with no base URL after ThirdTools.getHtmlData
        // wraps it; links and loads go through MyWebViewClient set in initView.
        webView.loadDataWithBaseURL(null, ThirdTools.getHtmlData(data.goodsDesc), "text/html", "UTF-8", null);
        setComment(data.goodsApprInfo);

        // The shop block appears only when is_show is "1"; shop_info is read only in that branch,
        // so it may be absent otherwise.
        if (TextUtils.equals("1", data.is_show)) {
            //显示店铺信息
            DrawableUtil.setTextStrokeTheme(tvGoShop, ConvertUtils.dp2px(1), ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color.white));
            layoutShop.setVisibility(View.VISIBLE);
            Glide.with(getAty()).load(data.shop_info.shopImg).into(imgShopLogo);
            tvShopName.setText(data.shop_info.shopName);
            tvShopNum.setText("总销量 " + data.shop_info.saleNum);
            tvShopFans.setText("粉丝 " + data.shop_info.followNum);
        } else {
            layoutShop.setVisibility(View.GONE);
        }

        //设置可用宇宙币
        if (data.payScore == null) {
            layoutcoin.setVisibility(View.GONE);
        } else {
            layoutcoin.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = SpanUtils.with(tvPlayCoin)
                    .append("宇宙币可抵").append("¥" + data.payScore).setForegroundColor(ContextCompat.getColor(getAty(), R.color._ef1b1b))
                    .create();
            tvPlayCoin.setText(builder);
        }

        //设置优惠券 1.2张显示法
        if (data.coupon == null || data.coupon.isEmpty()) {
            layoutCoupon.setVisibility(View.GONE);
        } else {
            layoutCoupon.setVisibility(View.VISIBLE);

            if (data.coupon.size() > 1) {
                tvCoupon1.setText("满" + data.coupon.get(0).minOrderMoney + "减" + data.coupon.get(0).couponMoney);
                tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
                tvCoupon2.setText("满" + data.coupon.get(1).minOrderMoney + "减" + data.coupon.get(1).couponMoney);
                tvCoupon2.setBackgroundResource(R.mipmap.ic_youhqspkuang);
                tvCoupon2.setVisibility(View.VISIBLE);
            } else {
                // With exactly one coupon the second label is hidden, so a reload that drops from
                // two coupons to one clears the stale second label.
                tvCoupon1.setText("满" + data.coupon.get(0).minOrderMoney + "减" + data.coupon.get(0).couponMoney);
                tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
                tvCoupon2.setVisibility(View.GONE);
            }
        }


    }

    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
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


    //评价
    private void setComment(OverseaseDetailData.InfoBean.GoodsApprInfoBean goodsApprInfo) {
        if (goodsApprInfo == null) {
            layoutContent.setVisibility(View.GONE);
            return;
        }
        // Concatenating with "" turns each field into text before setText, so a null field is
        // shown as the text null rather than being passed as null.
        tvComment.setText("" + goodsApprInfo.content);
        tvTime.setText("" + goodsApprInfo.createTime);
        tvType.setText("" + goodsApprInfo.goodsSpecNames);
        tvName.setText("" + goodsApprInfo.userName);
        // The merchant reply line appears only for a non-empty reply, prefixed with a coloured
        // tag.
        if (TextUtils.isEmpty(goodsApprInfo.shopReply)) {
            tvShopReply.setVisibility(View.GONE);
        } else {
            tvShopReply.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpanUtils()
                    .append("[商家回复]").setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e))
                    .append(goodsApprInfo.shopReply)
                    .create();
            tvShopReply.setText(builder);
        }

        // The avatar falls back to default_head when loading fails.
        Glide.with(getAty()).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_head)).load("" + goodsApprInfo.userPhoto).into(imgHead);

        // Four columns of comment thumbnails per row.
        recyclerViewComment.setLayoutManager(new GridLayoutManager(getAty(), 4));//标签换行
        CommentPicAdapter picAdapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
        recyclerViewComment.setAdapter(picAdapter);
        // Tapping a thumbnail opens the gallery at that position with the adapter's whole picture
        // list, so the user can swipe through all the comment images.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoGalleryData data = new PhotoGalleryData(position, picAdapter.getData());
                Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                intent.putExtra("Data", data);
                startActivity(intent);
            }
        });

        // images is typed loosely, so it is cast to a list of URLs. If the cast throws, the empty
        // list is kept and no thumbnails show. It reads infoBean rather than the parameter, which
        // holds because setData runs only after infoBean is assigned.
        List<String> list = new ArrayList<>();
        try {
            list = (List<String>) infoBean.goodsApprInfo.images;
        } catch (Exception e) {
            e.printStackTrace();
        }
        picAdapter.setNewData(list);
    }

    /**
     * A single handler covers every bound button; ids listed here but without a case, such as
     * layout_buy_car's neighbours, all have one below.
     */
    @OnClick({R.id.layout_address, R.id.layout_service, R.id.tv_collection, R.id.layout_comment, R.id.tv_add_shop_car, R.id.tv_buy, R.id.layout_buy_car, R.id.tv_share, R.id.layout_spec, R.id.tv_coupon,R.id.tv_go_shop,R.id.tv_customer,R.id.tv_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_shop://店铺
                //品牌店
                if (infoBean==null){
                    return;
                }
                // Opens the shop with request code 101; when it returns, onActivityResult reloads
                // the detail.
                startAct(getAty(), MerchantDetailActivity.class, infoBean.shopId,101);
                break;

            case R.id.tv_upgrade:////升级立即升级
                // Uses the same request code, so coming back from the upgrade screen also reloads
                // the detail and picks up a changed rank.
                startAct(getAty(), EquityActivity.class, null, 101);
                break;
            case R.id.tv_coupon://查看优惠券
                getCouponLists();
                break;
            case R.id.layout_comment:
                //评论
                startAct(this, AllCommentActivity.class, goodsId);
                break;
            case R.id.layout_address:
                showAddressDialog();
                break;
            case R.id.layout_spec://选择规格
                // The spec dialog status selects its buttons: 0 only chooses a spec, 1 adds to
                // cart, 2 buys at once.
                showSpecDialog(0);
                break;
            case R.id.tv_add_shop_car://加入购物车
                showSpecDialog(1);
                break;
            case R.id.tv_buy://立即购买
                showSpecDialog(2);
                break;
            case R.id.layout_buy_car://购物车
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.layout_service://服务弹框
                showServiceDialog();
                break;
            case R.id.tv_collection://收藏
                collect();
                break;
            case R.id.tv_customer://客服
                // Only shows a toast; no further action is taken.
                showToast("功能研发中", 3);
                break;
            case R.id.tv_share://分享
                shareGoods();
                break;
        }
    }

    /**
     * 优惠券弹框
     */
    private void showCouponDialog(List<MerchantShopCouponData.InfoBean> list) {
        // Shows the shop's coupons in a bottom sheet built by the shared DialogUtils instance,
        // which getCoupon later closes through DialogUtils.dismiss.
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_shop_coupon)
                .setOnChildViewclickListener((v, i) -> {
                        // The adapter is built on the same list that the claim handler checks by
                        // position, so status and coupon id refer to the same row.
                        ShopCouponAdapter adapter = new ShopCouponAdapter(R.layout.item_shop_coupon, list, getAty());
                        RecyclerView recyclerView = v.findViewById(R.id.rv_shop_coupon);
                        LinearLayout layout_shop = v.findViewById(R.id.layout_shop);
                        // The shop header of the shared coupon layout is hidden because this page
                        // already shows the shop.
                        layout_shop.setVisibility(View.GONE);
                        recyclerView.setAdapter(adapter);


                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.tv_coupon_get:
                                        // Only statusX "0" may be claimed. A successful claim
                                        // also reloads the list, which opens the coupon dialog
                                        // again with the new data.
                                        if (list.get(position).getStatusX().equals("0")) {
                                            getCoupon(((MerchantShopCouponData.InfoBean) adapter.getData().get(position)).couponId);
                                        } else {
                                            showToast("不能重复领取哦~", 1);
                                        }
                                        break;
                                }
                            }
                        });
                })
                .show();
    }

    /**
     * Needs both the loaded detail, for shopId, and a login. When logged out it opens the login
     * screen but keeps this page, unlike getGoodsDetail.
     */
    private void getCouponLists() {
        if (infoBean == null) {
            return;
        }
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getShopCoupon(AppDiskCache.getLogin().token, infoBean.shopId)
                .compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // Every successful fetch opens a new coupon dialog with the fresh list,
                        // which is how the list refreshes after a claim.
                        showCouponDialog(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));

    }


    /**
     * Claims one coupon by id. Success shows the server message, closes the open sheet and fetches
     * the list again, so the claimed row reappears with its new status.
     */
    private void getCoupon(String couponId) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getCoupon(AppDiskCache.getLogin().token, couponId)
                .compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        // Closes the coupon dialog after a successful claim, then reloads the list.
                        DialogUtils.dismiss();
                        getCouponLists();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));

    }

    /**
     * 分享弹框
     */
    private void shareGoods() {
        if (infoBean == null) {
            return;
        }
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_goods_share)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, i) -> {

                        ((TextView) v.findViewById(R.id.tv_name)).setText("" + AppDiskCache.getLogin().userName);
                        RoundedImageView headImg = v.findViewById(R.id.iv_head);
                        Glide.with(getAty()).load(AppDiskCache.getLogin().userAvatar).error(R.mipmap.ic_launcher).into(headImg);

                        ImageView imgBg = v.findViewById(R.id.iv_bg);
                        TextView tvPrice = v.findViewById(R.id.tv_price);
                        TextView tvContent = v.findViewById(R.id.tv_content);
                        ImageView imgCode = v.findViewById(R.id.iv_code);
                        ImageView imgClose = v.findViewById(R.id.iv_close);
                        TextView tvWeChatFriend = v.findViewById(R.id.tv_we_chat_friend);
                        TextView tvWeChatCircle = v.findViewById(R.id.tv_we_chat_circle);
                        TextView tvQq = v.findViewById(R.id.tv_qq);
                        TextView tvsina = v.findViewById(R.id.tv_sina);
                        TextView tvSave = v.findViewById(R.id.tv_save);
                        TextView tvlink = v.findViewById(R.id.tv_link);
                        tvlink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The copied link ends with goodsId plus "-0-", encoded with
                                // Base64Utils.encrypt; for goodsId 15 the encoded input is
                                // "15-0-". The result is passed to ThirdTools.copyLabel and also
                                // logged.
                                String url = goodsId+ "-0-";

                                ThirdTools.copyLabel(getAty(), "http://app.shop.example/wares-" + Base64Utils.encrypt(url.getBytes()));
                                LogUtils.e("http://app.shop.example/wares-" + Base64Utils.encrypt(url.getBytes()));
                            }
                        });
                        // Stored in the field so that the share buttons and savePic can render
                        // this card to a bitmap after the dialog is built.
                        layoutShare = v.findViewById(R.id.layout_share);

                        tvPrice.setText(infoBean.shopPrice);
                        tvContent.setText(infoBean.goodsName);
                        //初始化二维码
                        QRCodeUtils qrCodeUtils = new QRCodeUtils();
                        // The QR code repeats the goods id in two parameters, uses type 7 with
                        // empty live and area ids, and puts the current user's ID in orderUid.
                        String url = "http://app.shop.example/home/goods/goods_info?goodsID=" + goodsId + "&type=7&goodsId=" + goodsId + "&liveId=&areaId=&orderUid=" + AppDiskCache.getLogin().ID;
                        qrCodeUtils.createImage(getAty(), url, imgCode);
                        Glide.with(getAty()).load(infoBean.goodsImg).into(imgBg);

                        // Closing only dismisses the shared dialog; no share is made.
                        imgClose.setOnClickListener((v1) -> {
                            DialogUtils.dismiss();
                        });

                        // Each share renders layoutShare to a bitmap at click time, after the
                        // avatar, picture and QR code have had time to load, then closes the
                        // dialog.
                        tvWeChatFriend.setOnClickListener((v1) -> {
                            ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN, ImageUtils.view2Bitmap(layoutShare));
                            DialogUtils.dismiss();

                        });

                        tvWeChatCircle.setOnClickListener((v1) -> {
                            ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN_CIRCLE, ImageUtils.view2Bitmap(layoutShare));
                            DialogUtils.dismiss();
                        });

                        // The card is rendered before the dialog closes and is handed to qqShare,
                        // which asks for storage permission before sharing.
                        tvQq.setOnClickListener((v1) -> {
                            qqShare(ImageUtils.view2Bitmap(layoutShare));
                            DialogUtils.dismiss();
                        });
                        // Only shows a toast and closes the dialog; nothing is shared.
                        tvsina.setOnClickListener((v1) -> {
                            showToast("新浪", 4);
                            DialogUtils.dismiss();
                        });
                        // Saving does not dismiss the dialog, so the user can still share after
                        // saving.
                        tvSave.setOnClickListener((v1) -> {
                            savePic();
                        });

                })
                .show();
    }

    /**
     * Asks for storage read and write permission first. On grant it saves the rendered share card
     * as goodsId plus ".png" and reports the boolean result of ThirdTools.saveImg; on refusal it
     * only explains.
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
     * Created once and reused, so the picker keeps its state between openings; its result listener
     * is registered only at creation.
     */
    private SelectAddressDialog addressDialog;

    private void showAddressDialog() {
        if (addressDialog != null && addressDialog instanceof SelectAddressDialog) {
            addressDialog.show();
            return;
        }
        addressDialog = new SelectAddressDialog(getAty(), this);
        // Not cancelable, so the user leaves it only through the result listener, which decides
        // between loading and finishing.
        addressDialog.setCancelable(false);
        addressDialog.show();
        addressDialog.setSelectAddressResultListener((address, addressId) -> {
            addressDialog.dismiss();
            // An empty result closes the page only when no address has been shown yet. If an
            // address is already on screen, the previous area and data stay as they were.
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(addressId)) {
                if (TextUtils.isEmpty(tvAddress.getText())) {
                    showToast("位置信息不全，暂不能查看~", 3);
                    finish();
                }
            } else {
                tvAddress.setText("" + address);
                areaId = addressId;

                // The new area reloads the detail, and is then cached so the next page open finds
                // it in initLocation's second branch, unless AppConstant.addAreaId is set.
                getGoodsDetail();

                //缓存选择的地址
                SetAreaBean areaBean = new SetAreaBean();
                areaBean.setAreaId = addressId;
                areaBean.setAreaName = "" + address;
                AppDiskCache.setArea(areaBean);
            }
        });
    }

    /**
     * Builds a fresh bottom dialog on every call from infoBean's spec and saleSpec. Status 0 shows
     * layout_btn and hides tv_sure, while 1 and 2 do the reverse, and status decides what tv_sure
     * does.
     */
    private void showSpecDialog(int status) {  //   status  0 全选规格  1为加入购物车 2位立即购买

        if (infoBean == null) {
            return;
        }
        String specJson = new Gson().toJson(infoBean.spec);
        String saleSpecJson = new Gson().toJson(infoBean.saleSpec);
        // The dialog opens only when the spec list is present and both serialised spec lists are
        // non-empty.
        if (infoBean.spec != null && !TextUtils.isEmpty(specJson) && !TextUtils.isEmpty(saleSpecJson)) {
            // Full screen width at the bottom with a white background; it is not cancelable, so
            // only the close icon or an action button dismisses it.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_goods_spec);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = this.getWindowManager().getDefaultDisplay().getWidth();
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
            dialog.setCancelable(false);

            TextView tvBuy = dialog.findViewById(R.id.tv_to_buy);
            DrawableUtil.setTextStrokeTheme(tvBuy, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));

            EditText editNum = dialog.findViewById(R.id.edit_num);
            TextView tvAdd = dialog.findViewById(R.id.tv_add);
            TextView tvSure = dialog.findViewById(R.id.tv_sure);
            DrawableUtil.setTextStrokeTheme(tvSure, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));
            LinearLayout layoutBtn = dialog.findViewById(R.id.layout_btn);

            layoutBtn.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
            tvSure.setVisibility(status == 0 ? View.GONE : View.VISIBLE);

            tvAdd.setOnClickListener((v) -> {
                // An empty field counts as 0, so the first tap gives 1. Otherwise the number goes
                // up by one, for example 4 becomes 5.
                editNum.setText("" + ((TextUtils.isEmpty(editNum.getText()) ? 0 : Integer.parseInt(editNum.getText().toString())) + 1));
            });

            editNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Typing exactly "0" is replaced by "1". The setText call re-enters this
                    // watcher with "1", which does not match, so it does not loop.
                    if (charSequence.toString().equals("0")) {
                        editNum.setText("1");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            dialog.findViewById(R.id.tv_delete).setOnClickListener((v) -> {
                // The count never goes below 1. An empty field or 1 shows a toast and resets to 1,
                // while 3 becomes 2.
                if (TextUtils.isEmpty(editNum.getText()) || Integer.parseInt(editNum.getText().toString()) <= 1) {
                    showToast("最少选择1个数量", 4);
                    editNum.setText("1");
                    return;
                }
                editNum.setText("" + (Integer.parseInt(editNum.getText().toString()) - 1));
            });

            TextView tvPrice = dialog.findViewById(R.id.tv_price);
            TextView tvSpecName = dialog.findViewById(R.id.tv_spec_name);
            TextView tvNum = dialog.findViewById(R.id.tv_goods_num);
            ImageView imgGoods = dialog.findViewById(R.id.iv_goods);
            Glide.with(this).load(infoBean.goodsImg).into(imgGoods);
            ImageView close = dialog.findViewById(R.id.iv_close);
            close.setOnClickListener(v -> {
                dialog.dismiss();
            });

            RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            // New copies are made on every open, so every isSelected flag starts false and
            // selections never carry over from an earlier dialog.
            List<SpecData.ItemBean> specList = getSpecList();
            SpecAdapter adapter = new SpecAdapter(R.layout.item_spec, specList);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color._f6f6f6), ConvertUtils.dp2px(10)));

            List<SpecData.SelectResult> specResultList = getSpecResultList();
            //选中的规格id
            String[] specId = {""};
            TextView tvSelect = dialog.findViewById(R.id.tv_select);
            // The selection header is hidden when there are no sale-spec combinations at all.
            tvSelect.setVisibility(specResultList.size() == 0 ? View.GONE : View.VISIBLE);
            // Starts from the goods price; a default combination below overrides price, stock,
            // name and specId.
            tvPrice.setText(infoBean.shopPrice);
            // For each default combination, its itemIds are split on ":" and the matching items
            // are marked selected. For example "3:12" marks items 3 and 12 and shows their names
            // space-separated in quotes.
            for (SpecData.SelectResult result : specResultList) {
                if ("1".equals(result.isDefault)) {
                    tvPrice.setText(result.specPrice);
                    tvNum.setText("库存：" + result.specStock + "件");
                    specId[0] = result.id;

                    StringBuilder sb = new StringBuilder();
                    for (SpecData.ItemBean itemBean : specList) {
                        for (SpecData.ItemBean.ListBean data : itemBean.list) {
                            if (Arrays.asList(result.itemIds.split(":")).contains(data.itemId)) {
                                sb.append(data.itemName + " ");
                                data.isSelected = true;
                            }
                        }
                    }
                    tvSpecName.setText("\"" + sb.toString() + "\"");

                    adapter.notifyDataSetChanged();
                }
            }

            // Runs after the adapter changes a selection. It collects every selected item across
            // all spec groups in group order, joining ids with ":" and names with spaces.
            adapter.setItemSelected((position, specItemId, type, s2) -> {
                StringBuilder itemIds = new StringBuilder();
                StringBuilder name = new StringBuilder();
                for (SpecData.ItemBean itemBean : specList) {
                    for (SpecData.ItemBean.ListBean data : itemBean.list) {
                        if (data.isSelected) {
                            itemIds.append(data.itemId + ":");
                            name.append(data.itemName + " ");
                        }
                    }
                }

                // Drops the trailing ":" left by the append loop, for example "12:3:" becomes
                // "12:3".
                String selectItemId = itemIds.deleteCharAt(itemIds.length() - 1).toString();
                String[] itemIdsSplit = selectItemId.split(":");
                // With several ids they are sorted numerically before matching, so "12:3" becomes
                // "3:12". Numeric order puts 3 before 12 where text order would not, and this must
                // agree with the order of saleSpec itemIds.
                if (itemIdsSplit.length > 1) {
                    ArrayList<Integer> itemIdList = new ArrayList<>();
                    for (String d : itemIdsSplit) {
                        itemIdList.add(Integer.parseInt(d));
                    }
                    Collections.sort(itemIdList);
                    StringBuilder newItemIds = new StringBuilder();
                    for (int v : itemIdList) {
                        newItemIds.append(v + ":");
                    }
                    selectItemId = newItemIds.deleteCharAt(newItemIds.length() - 1).toString();
                }

                // Only an exact string match updates price, stock, spec name and specId[0]. If the
                // chosen combination has no entry, the previous values stay on screen and specId[0]
                // is empty.
                specId[0] = "";
                for (SpecData.SelectResult result : specResultList) {
                    if (result.itemIds.equals(selectItemId)) {
                        tvPrice.setText(result.specPrice);
                        specId[0] = result.id;
                        tvNum.setText("库存：" + result.specStock + "件");
                        tvSpecName.setText("\"" + name.toString() + "\"");
                    }
                }
            });

            // The dialog's own add-to-cart button is hidden, though its click handler is still
            // wired below.
            TextView tvAddShopCar = dialog.findViewById(R.id.tv_add_shop_car);
            tvAddShopCar.setVisibility(View.GONE);

            DrawableUtil.setTextStrokeTheme(tvAddShopCar, 1, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(this, R.color.white));
            tvAddShopCar.setOnClickListener(v -> {
                if (AppDiskCache.getLogin() == null) {
                    showToast("请您先登录~", 5);
                    startAct(getAty(), LoginActivity.class);
                    return;
                }
                // Cart requests send token, goods id, the matched spec id, the typed count as
                // text, an empty type and the sharer id.
                ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
                map.put("token", AppDiskCache.getLogin().token);
                map.put("goodsId", goodsId);
                map.put("goodsSpecId", specId[0]);
                map.put("buyNum", editNum.getText().toString());
                map.put("type", "");
                map.put("orderUid", !TextUtils.isEmpty(orderUid) ? orderUid : "");
                addCart(map);
                dialog.dismiss();
            });

            // Status 1 adds to the cart after a login check. Any other status builds quick-buy
            // data; since status 0 hides this button, in practice that means status 2.
            tvSure.setOnClickListener(v -> {//加入购物车or 立即购买

                if (status == 1) {
                    if (AppDiskCache.getLogin() == null) {
                        showToast("请您先登录~", 5);
                        startAct(getAty(), LoginActivity.class);
                        return;
                    }
                    ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
                    map.put("token", AppDiskCache.getLogin().token);
                    map.put("goodsId", goodsId);
                    map.put("goodsSpecId", specId[0]);
                    map.put("buyNum", editNum.getText().toString());
                    map.put("type", "");
                    map.put("orderUid", !TextUtils.isEmpty(orderUid) ? orderUid : "");
                    addCart(map);
                    dialog.dismiss();
                } else {
                    // The quick order carries type "quick", the spec id, the goods id, the typed
                    // count, countryId as groupon order id and the sharer id; ConfirmOrderActivity
                    // receives it as intent data.
                    AtOnceBuyData atOnceBuyData = new AtOnceBuyData();
                    atOnceBuyData.setOrderType("quick");
                    atOnceBuyData.setGoodSpec(specId[0]);
                    atOnceBuyData.setGoodID(goodsId);
                    atOnceBuyData.setGoodNum(editNum.getText().toString());
                    atOnceBuyData.setGrouponOrderId(countryId);
                    atOnceBuyData.setOrderUid(!TextUtils.isEmpty(orderUid) ? orderUid : "");
                    startAct(getAty(), ConfirmOrderActivity.class, atOnceBuyData);
                    dialog.dismiss();
                }

            });

            // Goes straight to order confirmation without a login check or a status test, building
            // the same quick-buy data as tv_sure.
            tvBuy.setOnClickListener(v -> {  //直接去购买
                AtOnceBuyData atOnceBuyData = new AtOnceBuyData();
                atOnceBuyData.setOrderType("quick");
                atOnceBuyData.setGoodSpec(specId[0]);
                atOnceBuyData.setGoodID(goodsId);
                atOnceBuyData.setGoodNum(editNum.getText().toString());
                atOnceBuyData.setGrouponOrderId(countryId);
                atOnceBuyData.setOrderUid(!TextUtils.isEmpty(orderUid) ? orderUid : "");
                startAct(getAty(), ConfirmOrderActivity.class, atOnceBuyData);
                dialog.dismiss();

            });

            dialog.show();
        } else {
            // Shown when spec is null or either serialised list is empty.
            showToast("暂无规格型号可选", 3);
        }
    }

    //加入购物车
    private void addCart(ConcurrentHashMap<String, Object> map) {
        HttpFactory.getInstance().addCart(map).compose(HttpObserver.schedulers(getAty())).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        DayTaskUtil.getIndex(getApplicationContext(),2);
                        getGoodsDetail();
                    } else {
                        showToast(data.message, 2);
                    }
                }, (e) -> {
                    showToast(e.getMessage(), 2);
                }));
    }


    /**
     * 获取规格列表
     */
    private List<SpecData.ItemBean> getSpecList() {
        List<SpecData.ItemBean> list = new ArrayList<>();
        for (OverseaseDetailData.InfoBean.SpecBean data : infoBean.spec) {
            SpecData.ItemBean itemBean = new SpecData.ItemBean();
            itemBean.name = data.name;
            itemBean.list = new ArrayList<>();
            for (OverseaseDetailData.InfoBean.SpecBean.ListBean data1 : data.list) {
                SpecData.ItemBean.ListBean itemBeanList = new SpecData.ItemBean.ListBean();
                itemBeanList.catId = data1.catId;
                itemBeanList.isAllowImg = data1.isAllowImg;
                itemBeanList.catName = data1.catName;
                itemBeanList.itemId = data1.itemId;
                itemBeanList.itemImg = data1.itemImg;
                itemBeanList.itemName = data1.itemName;
                itemBean.list.add(itemBeanList);
            }
            list.add(itemBean);
        }
        return list;
    }

    private List<SpecData.SelectResult> getSpecResultList() {
        List<SpecData.SelectResult> resultList = new ArrayList<>();
        // Gson serialises a null saleSpec as the text null, which passes the emptiness check in
        // showSpecDialog. This guard then returns an empty list, and tvSelect is hidden.
        if (infoBean.saleSpec == null) {
            return resultList;
        }
        for (OverseaseDetailData.InfoBean.SaleSpecBean data : infoBean.saleSpec) {
            SpecData.SelectResult result = new SpecData.SelectResult();
            result.itemIds = data.itemIds;
            result.id = data.id;
            result.isDefault = data.isDefault;
            result.marketPrice = data.marketPrice;
            result.specPrice = data.specPrice;
            result.specStock = data.specStock;
            result.productNo = data.productNo;
            resultList.add(result);
        }
        return resultList;
    }

    /**
     * 设置收藏
     */
    private void setCollect() {
        int resId = isCollect ? R.mipmap.ic_shoucdjh : R.mipmap.ic_shoucws;
        Drawable drawable = ContextCompat.getDrawable(getAty(), resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic minimum size; without bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 收藏商品
     */
    private void collect() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getGoodsCollect(AppDiskCache.getLogin().token, goodsId)
                .compose(HttpObserver.schedulers(getAty())).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        isCollect = !isCollect;
                        setCollect();
                        // Daily task index 1 is recorded only when the item becomes collected, not
                        // when it is removed.
                        if(isCollect){
                            DayTaskUtil.getIndex(getApplicationContext(),1);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, (e) -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Assigned only inside the share dialog builder; savePic and the share buttons render it, so
     * they need the dialog to have been built.
     */
    private LinearLayout layoutShare;  //分享布局view

    /**
     * 显示服务弹框
     */
    private void showServiceDialog() {
        if (infoBean == null) {
            return;
        }
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_service)
                .setOnChildViewclickListener((v, i) -> {

                        ImageView imgClose = v.findViewById(R.id.iv_close);
                        imgClose.setOnClickListener((v1) -> {
                            DialogUtils.dismiss();
                        });

                        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
                        recyclerView.setLayoutManager(new GridLayoutManager(getAty(), 1));
                        DetailServiceAdapter detailServiceAdapter = new DetailServiceAdapter(R.layout.item_dialog_service);
                        recyclerView.setAdapter(detailServiceAdapter);
                        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.white), ConvertUtils.dp2px(20)));

                        List<ServiceAccredsBean> serviceAccredsBeans = new ArrayList<>();
                        // Each accreds entry is copied into ServiceAccredsBean for this adapter,
                        // the same source that setData copies into AccredsBean for the page grid.
                        for (OverseaseDetailData.InfoBean.AccredsBean accredsBean : infoBean.accreds) {
                            ServiceAccredsBean serviceAccredBean = new ServiceAccredsBean();
                            serviceAccredBean.accredDesc = accredsBean.accredDesc;
                            serviceAccredBean.accredImg = accredsBean.accredImg;
                            serviceAccredBean.accredName = accredsBean.accredName;
                            serviceAccredsBeans.add(serviceAccredBean);
                        }
                        detailServiceAdapter.setNewData(serviceAccredsBeans);
                })
                .show().setCancelable(false);
    }

    /**
     * Receives the bitmap already rendered by the caller, so the card is captured before the
     * permission prompt and before the dialog closes.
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

    /**
     * Runs for every returning activity whatever its request or result code. With no area yet it
     * reopens the picker; otherwise it reloads the detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (TextUtils.isEmpty(areaId)) {
            showAddressDialog();
        } else {
            getGoodsDetail();
        }
        // Results are also forwarded to UMShareAPI so that share flows started from the share
        // dialog can finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @BindView(R.id.iv_head)
    CircleImageView imgHead;
    @BindView(R.id.iv_next_vip)
    ImageView imgNextVip;

    @BindView(R.id.layout_next)
    LinearLayout layoutNext;

    @BindView(R.id.tv_next_name)
    TextView tvNextName;

    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewService;


    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_gold_pig_coin)
    TextView tvRetunOffer;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarktPrice;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.layout_comment_content)
    LinearLayout layoutContent;
    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewComment;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_comment)
    TextView tvComment;


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;

    @BindView(R.id.layout_coin)
    LinearLayout layoutcoin;


}
