/*
 * Shows the detail page for one goods item and handles buying it. initView reads the intent
 * payload into goodsId, a type code in viewData.content and an optional liveId. initLocation then
 * picks an area, and getGoodsDetail fetches the item; a successful response is kept in infoBean
 * and drawn by setData. The click handlers and dialogs (spec and quantity, cart, instant purchase,
 * coupons, favourite, share, customer chat) read infoBean together with goodsId, liveId and the
 * type code, and most of them return early while infoBean is still null. Adding to the cart,
 * choosing an area and returning from another screen all call getGoodsDetail again to redraw the
 * page.
 */
package com.dy.yzjs.ui.goods.activity;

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
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.dy.yzjs.ui.goods.entity.AccredsBean;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopDetailData;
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
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BoutiqueShopDetailActivity extends BaseActivity {
    @BindView(R.id.iv_brand_ad)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_gold_pig_coin)
    TextView tvRetunOffer;
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;
    @BindView(R.id.layout_share_coin)
    LinearLayout layoutShareCoin;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarktPrice;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    /** The chosen spec items' label, reported by GoodsActionUtils' spec dialog. */
    String specLabel;

    public void setSpec(String spec) {
        specLabel = spec;
    }
    @BindView(R.id.tv_collection)
    TextView tvCollect;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    @BindView(R.id.web_view_detail)
    WebView webView;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;
    @BindView(R.id.layout_comment_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;
    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewComment;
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
    @BindView(R.id.tv_customer)
    TextView tvCustomer;

    @BindView(R.id.layout_coin)
    LinearLayout layoutcoin;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_play_coin)
    TextView tvPlayCoin;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    @BindView(R.id.iv_next_vip)
    ImageView imgNextVip;
    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    @BindView(R.id.tv_next_equity)
    TextView tvNextEquity;
    /**
     * Goods id taken from viewData.title. initView finishes the activity when it is empty, so
     * every later request carries a non-empty id.
     */
    String goodsId;
    /**
     * Last successful detail response, with shopPrice already adjusted by setShopPrice. It stays
     * null until the first response arrives, which is why the dialogs and actions that read it
     * return early.
     */
    private BoutiqueShopDetailData.InfoBean infoBean;
    /**
     * Favourite state from the last detail response. It is flipped locally after each successful
     * collect call, and setCollect draws the icon from it.
     */
    private boolean isCollect;
    private SelectAddressDialog addressDialog;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    /**
     * Live id parsed from the intent's content in initView. When it is non-empty, setShopPrice
     * adds the social price to every price shown, and the id is sent with the detail request, the
     * share link, the QR code and the instant purchase.
     */
    String liveId = "";

    /**
     * Intent payload. After initView its content holds only the type code, which selects button
     * visibility, quantity limits, share types and order type.
     */
    private BaseWebViewData viewData;

    @Override
    public int intiLayout() {
        return R.layout.activity_boutique_detail;
    }

    @Override
    public void initView() {
        // The payload is either a BaseWebViewData or a plain String holding the goods id. A failed
        // cast lands in the catch, which wraps the String with empty content so the parsing below
        // works for both forms.
        try {
            viewData = (BaseWebViewData) getIntentData();
        } catch (Exception e) {
            viewData = new BaseWebViewData();
            viewData.title = (String) getIntentData();
            viewData.content = "";
        }
        goodsId = viewData.title;

        // Splits a combined "type-liveId" content. Example: content "3-57" contains "-", so liveId
        // becomes "57", and removing "-57" leaves content "3". Content "1" has no "-", so liveId
        // stays "" and content is unchanged.
        liveId = viewData.content.contains("-") ? viewData.content.replace("3-", "") : "";
        viewData.content = viewData.content.replace("-" + liveId, "");

        // Types "1", "2" and "3" cannot be added to the cart. The button is made INVISIBLE rather
        // than GONE because the layout_spec click handler tests exactly that visibility to choose
        // the purchase-only dialog.
        switch (viewData.content) {
            case "1":
            case "2":
            case "3":
                //隐藏加入购物车按钮
                tvAddShopCar.setVisibility(View.INVISIBLE);
                break;
        }

        // The detail HTML is loaded later by setData. These settings fit the page to the view
        // width, turn zoom off and use the largest text size.
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        tvMarktPrice.getPaint().setFlags(tvMarktPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // This check runs before initLocation, so no detail request starts without a goods id.
        if (TextUtils.isEmpty(goodsId)) {
            showToast("参数有误", 2);
            finish();
            return;
        }
        initLocation();
        // The cash and coin labels are shown only when the cached config flags isOrderScore and
        // isOpenScorePay equal "1".
        tvCash.setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
        tvCoin.setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the area used by the detail request in this order: AppConstant.addAreaId, then the
     * area saved by the address dialog, then the located areaId shown as province, city and
     * district. The first source that has an id sets tvAddress and areaId and fetches the detail.
     * When none has one, the address dialog opens and its result triggers the fetch instead.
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
     * Area id sent with every detail request. It stays "" until initLocation or the address dialog
     * sets it, and onActivityResult uses the empty value to reopen the dialog instead of fetching.
     */
    private String areaId = "";

    /**
     * Routes each bound view click. The spec, cart and buy actions all reuse showSpecDialog with a
     * mode number. The shop, coupon, share, service and chat actions depend on infoBean being
     * loaded.
     */
    @OnClick({R.id.layout_address, R.id.tv_collection, R.id.layout_spec, R.id.tv_add_shop_car, R.id.tv_buy,
            R.id.tv_coupon, R.id.tv_share, R.id.layout_buy_car, R.id.tv_customer, R.id.layout_comment, R.id.layout_service, R.id.tv_upgrade, R.id.tv_go_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                showAddressDialog();
                break;
            case R.id.tv_customer:
                customerChat();
                break;
            case R.id.tv_go_shop:
                if (infoBean == null) return;
                // Opens the merchant page with request code 101. On return, onActivityResult
                // fetches the detail again.
                startAct(getAty(), MerchantDetailActivity.class, infoBean.shopId, 101);
                break;
            case R.id.layout_buy_car:
                //购物车
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.layout_comment:
                //所有评论
                startAct(BoutiqueShopDetailActivity.this, AllCommentActivity.class, goodsId);

                break;
            case R.id.layout_spec:
                //规格选择
                if (tvAddShopCar.getVisibility() == View.INVISIBLE) {
                    showSpecDialog(2);
                } else {
                    showSpecDialog(0);
                }

                break;
            case R.id.tv_add_shop_car:
                //加入购物车
                showSpecDialog(1);
                break;
            case R.id.tv_coupon:
                //领取优惠券
                getCouponLists();
                break;
            case R.id.layout_service:
                //服务说明
                showServiceDialog();
                break;
            case R.id.tv_upgrade:
                // Uses request code 101 as the shop page does, so coming back from the upgrade
                // screen refreshes the detail and the next-rank row.
                startAct(getAty(), EquityActivity.class, null, 101);
                break;
            case R.id.tv_collection:
                //收藏
                collect();
                break;
            case R.id.tv_share:
                //分享
                shareGoods();
                break;
            case R.id.tv_buy:
                //购买
                showSpecDialog(2);
                break;
        }
    }

    /**
     * Looks up the seller's user by the MD5 of infoBean.userId.userId and branches on the isF
     * flag. "1" opens a one-to-one chat keyed by that same MD5 string; any other value opens the
     * add-friend page for it. A missing userId object stops with a toast before any request is
     * made.
     */
    private void customerChat() {
        if (infoBean == null) return;
        if (infoBean.userId == null) {
            showToast("客服信息查询失败", 2);
            return;
        }
        String hxName = infoBean.userId.userId;
        HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(hxName))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<AddFriendDetailData>(data -> {
                    // Only status "9999" takes the success branch, here and in every other request
                    // callback on this page. Any other status shows the server's message.
                    if (TextUtils.equals(data.status, "9999")) {
                        if (TextUtils.equals(data.info.isF, "1")) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setChatName(infoBean.userId.userName);
                            chatInfo.setId(BaseToolsUtil.MD5(hxName));
                            chatInfo.setType(TIMConversationType.C2C);
                            startAct(getAty(), ChatActivity.class, chatInfo);
                        } else {
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(hxName));
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Builds the bottom coupon sheet from the fetched list. The sheet's own shop header is hidden.
     */
    private void showCouponDialog(List<MerchantShopCouponData.InfoBean> list) {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_shop_coupon)
                .setOnChildViewclickListener((view, viewPosition) -> {
                    ShopCouponAdapter adapter = new ShopCouponAdapter(R.layout.item_shop_coupon, list, getAty());
                    RecyclerView recyclerView = view.findViewById(R.id.rv_shop_coupon);
                    LinearLayout layoutShop = view.findViewById(R.id.layout_shop);
                    layoutShop.setVisibility(View.GONE);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemChildClickListener((adapter1, itemView, position1) -> {
                        //领取优惠券
                        if (itemView.getId() == R.id.tv_coupon_get) {
                            // Only a coupon with status "0" can be claimed. A successful claim
                            // dismisses the dialog and then reloads the list.
                            if (list.get(position1).getStatusX().equals("0")) {
                                // Claims the coupon using the adapter's couponId at the same
                                // position. The list read for the status check is the same list
                                // the adapter was given.
                                getCoupon(adapter.getData().get(position1).couponId);
                            } else {
                                showToast("不能重复领取哦~", 1);
                            }
                        }
                    });
                })
                .show();
    }

    //获取店铺优惠券列表
    private void getCouponLists() {
        // Needs a logged-in user (otherwise the login page opens) and a loaded infoBean, because
        // coupons are fetched for infoBean.shopId.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        if (infoBean == null) return;
        HttpFactory.getInstance().getShopCoupon(AppDiskCache.getLogin().token, infoBean.shopId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MerchantShopCouponData>(data -> {
                    if (data.status.equals("9999")) {
                        showCouponDialog(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    //领取优惠券
    private void getCoupon(String couponId) {
        // Uses the same login guard as getCouponLists. On success the open sheet is dismissed and
        // the list is fetched again, so the reopened sheet shows the updated claim statuses.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getCoupon(AppDiskCache.getLogin().token, couponId)
                .compose(HttpObserver.schedulers())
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

    /**
     * Share card view inside the share dialog. It is kept so the share buttons, savePic and
     * qqShare can render the card to a bitmap, and it is set only once the share dialog has been
     * built.
     */
    private LinearLayout layoutShare;

    /**
     * Builds the share dialog: a card with the user's name and avatar, the item's image, price and
     * name, and a QR code. Its buttons share the card image to WeChat friends, WeChat moments or
     * QQ, save the image, or copy a link. It needs infoBean, and the card reads the login record
     * without checking it.
     */
    private void shareGoods() {
        if (infoBean == null) return;
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_goods_share)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, viewPosition) -> {
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText("" + AppDiskCache.getLogin().userName);
                    RoundedImageView imgHead = view.findViewById(R.id.iv_head);
                    Glide.with(getAty())
                            .load(AppDiskCache.getLogin().userAvatar)
                            .error(R.mipmap.ic_launcher)
                            .into(imgHead);
                    ImageView imgBg = view.findViewById(R.id.iv_bg);
                    TextView tvPrice = view.findViewById(R.id.tv_price);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    ImageView imgCode = view.findViewById(R.id.iv_code);
                    ImageView imgClose = view.findViewById(R.id.iv_close);
                    TextView tvFriend = view.findViewById(R.id.tv_we_chat_friend);
                    TextView tvFriendCircle = view.findViewById(R.id.tv_we_chat_circle);
                    TextView tvQQ = view.findViewById(R.id.tv_qq);
                    TextView tvSina = view.findViewById(R.id.tv_sina);
                    TextView tvSavePic = view.findViewById(R.id.tv_save);
                    TextView tvLink = view.findViewById(R.id.tv_link);
                    tvLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link payload is "goodsId-detailType-liveId", encoded by
                            // Base64Utils.encrypt and appended to the link. Example: goodsId "88",
                            // content "3" and liveId "57" give getDetailType "1" and the payload
                            // "88-1-57". With no live id the payload ends in a bare "-", for
                            // example "88-0-".
                            String info = goodsId + "-" + getDetailType() + "-" + liveId;
                            ThirdTools.copyLabel(getAty(), "http://app.mall.example/wares-" + Base64Utils.encrypt(info.getBytes()));
                            LogUtils.e("http://app.mall.example/wares-" + Base64Utils.encrypt(info.getBytes()));
                        }
                    });
                    layoutShare = view.findViewById(R.id.layout_share);
                    tvPrice.setText(infoBean.shopPrice);
                    tvContent.setText(infoBean.goodsName);
                    QRCodeUtils util = new QRCodeUtils();
                    // The QR payload carries the goods id twice under two parameter names, plus
                    // getType's code, the live id, an empty areaId and the logged-in user's ID as
                    // orderUid.
                    String url = "http://app.mall.example/home/goods/goods_info?goodsID=" + goodsId +
                            "&type=" + getType() + "&goodsId=" + goodsId + "&liveId=" + liveId + "&areaId=&orderUid=" + AppDiskCache.getLogin().ID;
                    util.createImage(getAty(), url, imgCode);
                    Glide.with(getAty()).load(infoBean.goodsImg).into(imgBg);
                    imgClose.setOnClickListener(v -> DialogUtils.dismiss());
                    tvFriend.setOnClickListener(v -> {
                        // view2Bitmap renders layoutShare as it is currently laid out, so the
                        // shared image matches the card shown in the dialog.
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN, ImageUtils.view2Bitmap(layoutShare));

                        DialogUtils.dismiss();
                    });
                    tvFriendCircle.setOnClickListener(v -> {
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN_CIRCLE, ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    tvQQ.setOnClickListener(v -> {
                        qqShare(ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    tvSina.setOnClickListener(v -> {
                        // The Sina button only shows a toast and closes the dialog; nothing is
                        // shared.
                        showToast("新浪", 4);
                        DialogUtils.dismiss();
                    });
                    tvSavePic.setOnClickListener(v -> savePic());
                }).show();
    }

    //分享链接中的商品类型
    final String getDetailType() {
        if (TextUtils.equals(viewData.content, "1")) {
            return "3";
        } else if (TextUtils.equals(viewData.content, "2")) {
            return "4";
        } else if (!TextUtils.isEmpty(liveId)) {
            return "1";
        }
        return "0";
    }

    //二维码链接中的商品类型
    private String getType() {
        if (TextUtils.equals(viewData.content, "1")) {
            return "8";
        } else if (TextUtils.equals(viewData.content, "2")) {
            return "9";
        } else if (TextUtils.equals(viewData.content, "3")) {
            return "10";
        }
        return "1";
    }

    //保存图片
    private void savePic() {
        // Asks for storage read and write permission, then saves the rendered share card as
        // "<goodsId>.png". The boolean from ThirdTools.saveImg picks the toast, and a refusal only
        // shows a hint.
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
     * Creates the address dialog once and reuses it, so its listener is attached only once; the
     * dialog cannot be cancelled. An empty address or id keeps the old area, but if no address has
     * ever been shown the page finishes, since nothing can be fetched. A valid choice updates
     * tvAddress and areaId, fetches the detail and saves the area to AppDiskCache, where
     * initLocation finds it as its second source next time.
     */
    private void showAddressDialog() {
        if (addressDialog == null || !(addressDialog instanceof SelectAddressDialog)) {
            addressDialog = new SelectAddressDialog(getAty(), this);
            addressDialog.setCancelable(false);
            addressDialog.show();
            addressDialog.setSelectAddressResultListener((address, AreaId) -> {
                addressDialog.dismiss();
                if (TextUtils.isEmpty(address) || TextUtils.isEmpty(AreaId)) {
                    if (TextUtils.isEmpty(tvAddress.getText())) {
                        showToast("位置信息不全，暂不能查看~", 3);
                        finish();
                    }
                    return;
                }
                tvAddress.setText("" + address);
                areaId = AreaId;
                getGoodsDetail();
                SetAreaBean setAreaBean = new SetAreaBean();
                setAreaBean.setAreaId = AreaId;
                setAreaBean.setAreaName = "" + address;
                AppDiskCache.setArea(setAreaBean);
            });
        } else {
            addressDialog.show();
        }
    }

    /**
     * Mode 0 shows the layout_btn row with separate cart and buy buttons. Modes 1 and 2 hide that
     * row and show the single sure button, which adds to the cart in mode 1 and buys in mode 2.
     */
    private void showSpecDialog(int i) {
        //0详情 1加入购物车 2购买
        if (infoBean == null) return;
        Gson gson = new Gson();
        String specList = gson.toJson(infoBean.spec);
        String specResultList = gson.toJson(infoBean.saleSpec);
        if (TextUtils.isEmpty(specList) || TextUtils.isEmpty(specResultList)) {
            showToast("暂无规格型号可选", 3);
            return;
        }
        // Width and gravity are set on the window so the sheet spans the display at the bottom.
        // setCancelable(false) leaves the close icon and the action buttons as the ways to dismiss
        // it.
        Dialog dialog = new Dialog(BoutiqueShopDetailActivity.this);
        dialog.setContentView(R.layout.dialog_goods_spec);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.setCancelable(false);
        TextView tvBuy = dialog.findViewById(R.id.tv_to_buy);
        DrawableUtil.setTextStrokeTheme(tvBuy, 0,
                ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.main_color));
        EditText etNum = dialog.findViewById(R.id.edit_num);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        DrawableUtil.setTextStrokeTheme(tvSure, 0,
                ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.main_color));
        LinearLayout layoutBtn = dialog.findViewById(R.id.layout_btn);
        layoutBtn.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        tvSure.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        // The increment treats an empty field as 0, so the first tap gives "1". Type "1" refuses
        // increments, and its field is made unfocusable below, so its quantity cannot be raised by
        // tapping or typing.
        tvAdd.setOnClickListener(v -> {
            //0元购商品只限购1个
            if (TextUtils.equals(viewData.content, "1")) {
                showToast("0元购商品限购1个", 4);

            } else {
                int num = (TextUtils.isEmpty(etNum.getText()) ? 0 : Integer.parseInt(etNum.getText().toString())) + 1;
                etNum.setText("" + num);
            }
        });
        if (TextUtils.equals(viewData.content, "1")) {
            etNum.setFocusable(false);
            etNum.setFocusableInTouchMode(false);
        }
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A field holding exactly "0" is replaced by "1". This catches only a lone zero;
                // the decrement below keeps values at 1 or more.
                if (s.toString().equals("0")) {
                    etNum.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(v -> {
            // Decrement: an empty field or a value of 1 or less becomes "1" with a toast.
            // Otherwise the value drops by one, for example "3" becomes "2".
            if (TextUtils.isEmpty(etNum.getText()) || Integer.parseInt(etNum.getText().toString()) <= 1) {
                showToast("最少选择1个数量", 4);
                etNum.setText("1");
            } else {
                int num = Integer.parseInt(etNum.getText().toString()) - 1;
                etNum.setText("" + num);
            }
        });
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        TextView tvName = dialog.findViewById(R.id.tv_spec_name);
        TextView tvNum = dialog.findViewById(R.id.tv_goods_num);
        ImageView imgGoodsImg = dialog.findViewById(R.id.iv_goods);
        Glide.with(this)
                .load(infoBean.goodsImg)
                .into(imgGoodsImg);
        ImageView imgClose = dialog.findViewById(R.id.iv_close);
        imgClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // listX holds the spec groups shown in the grid. Its items' isSelected flags are the
        // selection state that both the default pre-selection and the adapter callback read.
        List<SpecData.ItemBean> listX = getSpecList();
        SpecAdapter specAdapter = new SpecAdapter(R.layout.item_spec, listX);
        recyclerView.setAdapter(specAdapter);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color._f6f6f6), ConvertUtils.dp2px(10)));

        List<SpecData.SelectResult> list = getSpecResultList();
        // A one-element array, so the lambdas below can replace the chosen spec id. It stays ""
        // when no entry is default and no selection has matched, and that value is what the cart
        // and order requests send.
        final String[] goodsSpecId = {""};   //选中状态商品id
        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        tvSelect.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);

        // Starts from the item price, then applies each saleSpec entry marked default: its price,
        // stock and id. Every item whose id appears in that entry's colon-separated itemIds is
        // selected and added to the name label. If several entries are marked default, the last
        // one's values stay.
        tvPrice.setText(infoBean.shopPrice);
        for (int index = 0; index < list.size(); index++) {
            if ("1".equals(list.get(index).isDefault)) {
                tvPrice.setText(list.get(index).specPrice);
                tvNum.setText("库存：" + list.get(index).specStock + "件");
                goodsSpecId[0] = list.get(index).id;
                StringBuilder names = new StringBuilder();
                for (SpecData.ItemBean specListBeans : listX) {
                    for (SpecData.ItemBean.ListBean x : specListBeans.list) {
                        if (Arrays.asList(list.get(index).itemIds.split(":")).contains(x.itemId)) {
                            names.append(x.itemName).append(" ");
                            x.isSelected = true;
                        }
                    }
                }
                tvName.setText("\"" + names.toString() + "\"");
                specAdapter.notifyDataSetChanged();
            }
        }
        // On each selection change, joins the ids of all selected items with ":" in group order
        // and looks for the saleSpec entry whose itemIds equal that key. A match updates the
        // price, stock, chosen id and name label; no match leaves them as they were.
        specAdapter.setItemSelected((spectionPosition, itemPosition, spectionName, itemName) -> {
            StringBuilder itemSelect = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (SpecData.ItemBean specListBeans : listX) {

                for (SpecData.ItemBean.ListBean x : specListBeans.list) {
                    if (x.isSelected) {
                        itemSelect.append(x.itemId).append(":");
                        names.append(x.itemName).append(" ");
                    }
                }
            }
            String select = itemSelect.deleteCharAt(itemSelect.length() - 1).toString();
            String[] split = select.split(":");

            // A key with several ids is rebuilt in ascending numeric order to match saleSpec's
            // itemIds. Example: selected "12:5" becomes [12, 5], sorts to [5, 12] and rejoins as
            // "5:12". A single id is used as it is.
            if (split.length > 1) {

                List<Integer> ids = new ArrayList<>();

                for (String s : split) {
                    ids.add(Integer.parseInt(s));
                }

                Collections.sort(ids);

                StringBuilder s = new StringBuilder();
                for (Integer value : ids) {
                    s.append(value).append(":");
                }
                select = s.deleteCharAt(s.length() - 1).toString();

            }

            for (SpecData.SelectResult t : list) {
                if (t.itemIds.equals(select)) {
                    tvPrice.setText(t.specPrice);
                    goodsSpecId[0] = t.id;
                    tvNum.setText("库存：" + t.specStock + "件");
                    tvName.setText("\"" + names.toString() + "\"");
                }
            }
        });
        TextView tvAddShopCar = dialog.findViewById(R.id.tv_add_shop_car);
        DrawableUtil.setTextStrokeTheme(tvAddShopCar, 1,
                ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.main_color),
                ContextCompat.getColor(this, R.color.white));
        // Cart request from the mode 0 row. It needs a login, then sends the goods id, the chosen
        // spec id, the quantity text, an empty type, and the intent's orderUid or "".
        tvAddShopCar.setOnClickListener(v -> {
            if (AppDiskCache.getLogin() == null) {
                showToast("请您先登录~", 5);
                startAct(getAty(), LoginActivity.class);
                return;
            }
            ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
            map.put("token", AppDiskCache.getLogin().token);
            map.put("goodsId", goodsId);
            map.put("goodsSpecId", goodsSpecId[0]);
            map.put("buyNum", etNum.getText().toString());
            map.put("type", "");
            map.put("orderUid", !TextUtils.isEmpty(viewData.orderUid) ? viewData.orderUid : "");
            addCart(map);
            dialog.dismiss();
        });
        tvSure.setOnClickListener(v -> {

            // Mode 1 repeats the cart request. Other modes build an instant order whose type
            // follows the type code: "1" gives "quick1", "2" gives "quick2", and anything else
            // gives "quick". The live id is attached.
            if (i == 1) {
                if (AppDiskCache.getLogin() == null) {
                    showToast("请您先登录~", 5);
                    startAct(getAty(), LoginActivity.class);
                    return;
                }
                ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
                map.put("token", AppDiskCache.getLogin().token);
                map.put("goodsId", goodsId);
                map.put("goodsSpecId", goodsSpecId[0]);
                map.put("buyNum", etNum.getText().toString());
                map.put("type", "");
                map.put("orderUid", !TextUtils.isEmpty(viewData.orderUid) ? viewData.orderUid : "");
                addCart(map);
                dialog.dismiss();
            } else {
                AtOnceBuyData atOnceBuyData = new AtOnceBuyData();
                String type = "quick";
                switch (viewData.content) {
                    case "1":
                        type = "quick1";
                        break;
                    case "2":
                        type = "quick2";
                        break;
                }
                atOnceBuyData.setOrderType(type);
                atOnceBuyData.setGoodSpec(goodsSpecId[0]);
                atOnceBuyData.setGoodID(goodsId);
                atOnceBuyData.setGoodNum(etNum.getText().toString());
                atOnceBuyData.setLiveId(liveId);
                atOnceBuyData.setOrderUid(!TextUtils.isEmpty(viewData.orderUid) ? viewData.orderUid : "");
                startAct(getAty(), ConfirmOrderActivity.class, atOnceBuyData);
                dialog.dismiss();
            }

        });
        // Buy button of the mode 0 row. The order type is fixed at "quick", and only the goods,
        // spec, quantity and orderUid are set.
        tvBuy.setOnClickListener(v -> {
            AtOnceBuyData atOnceBuyData = new AtOnceBuyData();
            atOnceBuyData.setOrderType("quick");
            atOnceBuyData.setGoodSpec(goodsSpecId[0]);
            atOnceBuyData.setGoodID(goodsId);
            atOnceBuyData.setGoodNum(etNum.getText().toString());
            atOnceBuyData.setOrderUid(TextUtils.isEmpty(viewData.orderUid) ? "" : viewData.orderUid);
            startAct(getAty(), ConfirmOrderActivity.class, atOnceBuyData);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Posts the cart map. On success it shows the message, reports day-task index 2, and fetches
     * the detail again so the cart count badge updates.
     */
    private void addCart(ConcurrentHashMap<String, Object> map) {
        HttpFactory.getInstance().addCart(map)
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
     * Copies the detail's spec groups into SpecData beans for SpecAdapter, one ItemBean per group
     * holding all its items; a null spec list gives an empty list. New copies are built on each
     * call, so selections made in one dialog do not carry into the next.
     */
    private List<SpecData.ItemBean> getSpecList() {
        List<BoutiqueShopDetailData.InfoBean.SpecBean> list = infoBean.spec;
        List<SpecData.ItemBean> listX = new ArrayList<>();
        if (list == null) {
            return listX;
        }
        for (BoutiqueShopDetailData.InfoBean.SpecBean spec : list) {
            SpecData.ItemBean itemBean = new SpecData.ItemBean();
            itemBean.name = spec.name;
            itemBean.list = new ArrayList<>();
            for (BoutiqueShopDetailData.InfoBean.SpecBean.ListBean listBean : spec.list) {
                SpecData.ItemBean.ListBean myListBean = new SpecData.ItemBean.ListBean();
                myListBean.catId = listBean.catId;
                myListBean.isAllowImg = listBean.isAllowImg;
                myListBean.catName = listBean.catName;
                myListBean.itemId = listBean.itemId;
                myListBean.itemImg = listBean.itemImg;
                myListBean.itemName = listBean.itemName;

                itemBean.list.add(myListBean);
            }
            listX.add(itemBean);
        }

        return listX;
    }

    /**
     * Copies saleSpec into SelectResult beans. Each specPrice passes through setShopPrice, so with
     * a live id the spec prices include social_price just as shopPrice does. A null saleSpec gives
     * an empty list, which hides tv_select in the dialog.
     */
    private List<SpecData.SelectResult> getSpecResultList() {
        List<SpecData.SelectResult> list = new ArrayList<>();
        if (infoBean.saleSpec==null){
            return list;
        }
        for (BoutiqueShopDetailData.InfoBean.SaleSpecBean bean : infoBean.saleSpec) {
            SpecData.SelectResult result = new SpecData.SelectResult();
            result.itemIds = bean.itemIds;
            result.id = bean.id;
            result.isDefault = bean.isDefault;
            result.marketPrice = bean.marketPrice;
            result.specPrice = bean.specPrice;
            result.specPrice = setShopPrice(infoBean.social_price, bean.specPrice);
            result.specStock = bean.specStock;
            result.productNo = bean.productNo;
            list.add(result);
        }
        return list;
    }

    /**
     * Chooses the filled or the outlined favourite icon from isCollect. It sets the bounds before
     * setCompoundDrawables, which draws a drawable only at the bounds it carries.
     */
    private void setCollect() {
        int id = isCollect ? R.mipmap.ic_shoucdjh : R.mipmap.ic_shoucws;
        Drawable drawable = ContextCompat.getDrawable(getAty(), id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);
    }

    //收藏商品和取消收藏商品
    private void collect() {
        // A single request toggles the favourite on the server. On success isCollect flips locally
        // and the icon is redrawn; only a change to favourited reports day-task index 1.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getGoodsCollect(AppDiskCache.getLogin().token, goodsId)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        isCollect = !isCollect;
                        setCollect();
                        if (isCollect)
                            DayTaskUtil.getIndex(getApplicationContext(), 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }


    /**
     * Without a login, this opens the login page and finishes the page. The request sends the
     * token, goods id, areaId and liveId. On success, shopPrice is adjusted before infoBean is
     * replaced, and then setData redraws everything.
     */
    private void getGoodsDetail() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }

        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("goodsId", goodsId);
        map.put("areaId", areaId);
        map.put("liveId", liveId);
        HttpFactory.getInstance().getBoutiqueInfo(map)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BoutiqueShopDetailData>(data -> {
                    if (data.status.equals("9999")) {
                        data.info.shopPrice = setShopPrice(data.info.social_price, data.info.shopPrice);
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
     * With a live id, the result is shopPrice plus social_price, both parsed as doubles and summed
     * through BigDecimal; an empty social_price counts as 0. Example: liveId "57", shopPrice
     * "99.5" and social_price "10" give "109.5". Without a live id, shopPrice is returned
     * unchanged.
     */
    private String setShopPrice(String social_price, String shopPrice) {
        if (TextUtils.isEmpty(social_price)) social_price = "0";
        if (!TextUtils.isEmpty(liveId)) {
            return BigDecimal.valueOf(Double.parseDouble(shopPrice)).add(BigDecimal.valueOf(Double.parseDouble(social_price))).toPlainString();
        }

        return shopPrice;
    }

    /**
     * Redraws the page from the response. It is called after infoBean is set, so the parts that
     * read infoBean instead of bean see the same object.
     */
    private void setData(BoutiqueShopDetailData.InfoBean bean) {
        // The cart badge hides when cartCount equals "0" and otherwise shows the raw count.
        tvCarCount.setText("" + bean.cartCount);
        tvCarCount.setVisibility(TextUtils.equals(bean.cartCount, "0") ? View.GONE : View.VISIBLE);

        //升级vip
        layoutNext.setVisibility(infoBean.nextRank == null ? View.GONE : View.VISIBLE);
        if (bean.nextRank != null) {
            Glide.with(getAty())
                    .load(ThirdTools.getRankImg2(bean.nextRank.rankId))
                    .into(imgNextVip);
            String str = infoBean.nextRank.rankName + "预计可";
            SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                    .append(str)
                    .append("省¥" + infoBean.nextRank.cashMoney)
                    .setForegroundColor(ContextCompat.getColor(this, R.color._ef1b1b))
                    .create();
            tvNextName.setText(spannableStringBuilder);
            tvNextEquity.setText(infoBean.nextRank.rankName + "购物可返现¥" + infoBean.nextRank.cashMoney + ",享受邮费¥" + infoBean.nextRank.deliverMoney);
        }
        tvShopPrice.setText(bean.shopPrice);

        tvMarktPrice.setText("¥" + bean.marketPrice);
        isCollect = "1".equals(bean.favGood);
        layoutSpec.setVisibility("1".equals(bean.isSpec) ? View.VISIBLE : View.GONE);
        setCollect();
        // Free shipping shows a fixed label. Otherwise deliverMoney is formatted to two decimals,
        // for example "5" becomes "¥5.00".
        tvDeliverMoney.setText(bean.isFreeShipping.equals("1") ? "包邮" : "¥" + String.format("%.2f", Double.parseDouble(bean.deliverMoney)));
        tvSaleNum.setText("累计销量" + bean.saleNum + "件");
        if (bean.goodsApprInfo != null) {
            tvCommentNum.setText(bean.goodsApprInfo.sum);
        } else {
            tvCommentNum.setText("0");
        }
        // Service guarantees are copied into AccredsBean for the two-column grid. An empty list
        // hides layout_service, which also removes the way into showServiceDialog.
        List<AccredsBean> list = new ArrayList<>();
        for (BoutiqueShopDetailData.InfoBean.AccredsBean accredsBean : bean.accreds) {
            AccredsBean accreds = new AccredsBean();
            accreds.accredDesc = accredsBean.accredDesc;
            accreds.accredImg = accredsBean.accredImg;
            accreds.accredName = accredsBean.accredName;
            list.add(accreds);
        }
        GoodsDetailServiceAdapter serviceAdapter = new GoodsDetailServiceAdapter(R.layout.item_detail_service);
        recyclerViewService.setAdapter(serviceAdapter);
        recyclerViewService.setLayoutManager(new GridLayoutManager(BoutiqueShopDetailActivity.this, 2));
        serviceAdapter.setNewData(list);
        findViewById(R.id.layout_service).setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        tvGoodsName.setText(bean.goodsName);
        tvRetunOffer.setText("现金¥" + bean.cashMoney + "+ 宇宙币" + bean.cashScore + "个");
        tvShareCoin.setText("现金¥" + bean.share_Price);
        // The share-reward row is shown only when ThirdTools.getShareCoin accepts share_Price.
        layoutShareCoin.setVisibility(ThirdTools.getShareCoin(bean.share_Price) ? View.VISIBLE : View.GONE);
        banner.setImages(bean.gallery)
                .isAutoPlay(false)
                .setBannerStyle(2)
                .setImageLoader(new GlideImageLoader())
                .start();
        // goodsDesc is wrapped by ThirdTools.getHtmlData and loaded with no base URL.
        webView.loadDataWithBaseURL(null, ThirdTools.getHtmlData(bean.goodsDesc), "text/html", "UTF-8", null);
        //最新评论的
        setComment(bean.goodsApprInfo);
        // The shop block appears only when is_show equals "1". The shop's phone number is stored
        // as the customer button's content description.
        if (TextUtils.equals("1", bean.is_show)) {
            DrawableUtil.setTextStrokeTheme(tvGoShop, ConvertUtils.dp2px(1),
                    ConvertUtils.dp2px(3), ContextCompat.getColor(getAty(), R.color.main_color),
                    ContextCompat.getColor(getAty(), R.color.white));
            //显示商家店铺
            layoutShop.setVisibility(View.VISIBLE);
            Glide.with(getAty()).load(bean.shop_info.shopImg).into(imgShopLogo);
            tvShopName.setText(bean.shop_info.shopName);
            tvShopNum.setText("总销量 " + bean.shop_info.saleNum);
            tvShopFans.setText("粉丝 " + bean.shop_info.followNum);
            tvCustomer.setContentDescription(bean.shop_info.shopTel);
        } else {
            layoutShop.setVisibility(View.GONE);
        }

        // A null payScore hides the coin deduction row. Otherwise the amount is appended in red
        // after the label.
        if (bean.payScore == null) {
            layoutcoin.setVisibility(View.GONE);
        } else {
            layoutcoin.setVisibility(View.VISIBLE);
            String str = "宇宙币可抵";
            SpannableStringBuilder spannableStringBuilder = SpanUtils.with(tvPlayCoin).append(str)
                    .append("¥" + bean.payScore)
                    .setForegroundColor(ContextCompat.getColor(getAty(), R.color._ef1b1b))
                    .create();

            tvPlayCoin.setText(spannableStringBuilder);
        }
        // The coupon row is hidden for a null or empty list. Otherwise the first coupon fills
        // tvCoupon1, and when there are two or more, the second fills tvCoupon2; further coupons
        // are not shown here.
        if (bean.coupon == null) {
            layoutCoupon.setVisibility(View.GONE);
        } else {
            if (infoBean.coupon.size() == 0) {
                layoutCoupon.setVisibility(View.GONE);
            } else {
                if (bean.coupon.size() > 1) {
                    tvCoupon1.setText("满" + bean.coupon.get(0).minOrderMoney + "减" + bean.coupon.get(0).couponMoney);
                    tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
                    tvCoupon2.setText("满" + bean.coupon.get(1).minOrderMoney + "减" + bean.coupon.get(1).couponMoney);
                    tvCoupon2.setBackgroundResource(R.mipmap.ic_youhqspkuang);
                } else {
                    tvCoupon1.setText("满" + bean.coupon.get(0).minOrderMoney + "减" + bean.coupon.get(0).couponMoney);
                    tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
                }
            }
        }
    }

    /**
     * Fills the latest-review block, and a null review hides it. The review images are read from
     * infoBean.goodsApprInfo, the same object setData passes in. A failed cast is caught and
     * logged, which leaves the image grid empty.
     */
    private void setComment(BoutiqueShopDetailData.InfoBean.GoodsApprInfoBean bean) {
        if (bean == null) {
            layoutContent.setVisibility(View.GONE);
            return;
        }

        tvComment.setText("" + bean.content);
        tvTime.setText("" + bean.createTime);
        tvType.setText("" + bean.goodsSpecNames);
        tvName.setText("" + bean.userName);
        if (TextUtils.isEmpty(bean.shopReply)) {
            tvShopReply.setVisibility(View.GONE);
        } else {
            tvShopReply.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("[商家回复]")
                    .setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e))
                    .append(bean.shopReply)
                    .create();
            tvShopReply.setText(spannableStringBuilder);
        }
        Glide.with(getAty())
                .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_head))
                .load("" + bean.userPhoto)
                .into(imgHead);
        recyclerViewComment.setLayoutManager(new GridLayoutManager(getAty(), 4));
        CommentPicAdapter commentPicAdapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
        recyclerViewComment.setAdapter(commentPicAdapter);
        // Tapping an image opens the gallery at that position with all of the adapter's images.
        commentPicAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    PhotoGalleryData data = new PhotoGalleryData(position, commentPicAdapter.getData());
                    Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                    intent.putExtra("Data", data);
                    startActivity(intent);
                }
        );
        List<String> strings = new ArrayList<>();
        try {
            strings = (List<String>) infoBean.goodsApprInfo.images;
        } catch (Exception e) {
            e.printStackTrace();
        }
        commentPicAdapter.setNewData(strings);

    }

    /**
     * Lists infoBean.accreds in a bottom sheet with a close icon, each entry mapped to a
     * ServiceAccredsBean.
     */
    private void showServiceDialog() {
        if (infoBean == null) return;
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_service)
                .setOnChildViewclickListener((view, viewPosition) -> {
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
                    for (BoutiqueShopDetailData.InfoBean.AccredsBean accredsBean : infoBean.accreds) {
                        ServiceAccredsBean accreds = new ServiceAccredsBean();
                        accreds.accredDesc = accredsBean.accredDesc;
                        accreds.accredImg = accredsBean.accredImg;
                        accreds.accredName = accredsBean.accredName;
                        list.add(accreds);
                    }

                    adapter.setNewData(list);
                }).show().setCancelable(false);
    }

    /**
     * QQ sharing needs the same storage permissions as saving, and a refusal only shows a hint.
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
     * Runs for every result, whatever the request code. With no area yet the address dialog opens
     * again; otherwise the detail is fetched again so the cart count, favourite state and rank row
     * are redrawn. The result is then forwarded to UMShareAPI for the share callbacks.
     */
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
