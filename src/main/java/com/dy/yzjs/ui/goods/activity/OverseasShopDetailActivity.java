/*
 * Shows a goods detail page for the goods id passed in the launch data. The page loads only after
 * an area id is resolved, from memory, from disk or from the address picker, and then fills its
 * views from the response. The loaded info object is shared state: the spec, share, service and
 * coupon actions return early until it exists. The spec dialog turns the chosen items into a sale
 * spec id, which is either posted to the cart or handed to order confirmation. Cart and favorite
 * requests go through HttpFactory and then reload the page or flip local state, and returning from
 * any launched screen reloads the detail or reopens the area picker.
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
import android.view.Display;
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
import com.dy.yzjs.ui.goods.entity.AccredsBean;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.goods.entity.OverseaseDetailData;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Detail screen whose views ButterKnife binds from activity_overseas_detail; onViewClicked handles
 * every button listed in its annotation.
 */
public class OverseasShopDetailActivity extends BaseActivity {
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    @BindView(R.id.layout_share_coin)
    LinearLayout layoutShareCoin;
    @BindView(R.id.iv_brand_ad)
    Banner banner;
    @BindView(R.id.tv_market_price)
    TextView tvMarktPrice;
    @BindView(R.id.web_view_detail)
    WebView webView;
    @BindView(R.id.tv_collection)
    TextView tvCollect;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewComment;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_gold_pig_coin)
    TextView tvRetunOffer;
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    // 预计可省
    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    @BindView(R.id.tv_next_equity)
    TextView tvNextEquity;
    @BindView(R.id.iv_next_vip)
    ImageView imgNextVip;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_play_coin)
    TextView tvPlayCoin;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    //商家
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
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.layout_comment_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;
    @BindView(R.id.iv_head)
    CircleImageView imgHead;
    @BindView(R.id.iv_country)
    CircleImageView ivCountry;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.layout_coin)
    LinearLayout layoutcoin;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;
    /**
     * Launch data read in initView. title carries the goods id that every request here sends as
     * goodsId, and content, when not empty, is passed on as orderUid for cart and order.
     */
    BaseWebViewData viewData;
    /**
     * Root of the share card, assigned each time the share dialog builds. The share targets and
     * savePic render it to a bitmap at click time, so shareGoods must have run first.
     */
    private LinearLayout layoutShare;
    /**
     * Null until the first detail response with status 9999. The spec, share, service, shop,
     * customer-phone and coupon actions return early while it is null.
     */
    private OverseaseDetailData.InfoBean infoBean;
    /**
     * Created on first use and reused afterwards, so its result listener is registered only once.
     */
    private SelectAddressDialog addressDialog;
    /**
     * Empty means no area has been chosen yet; onActivityResult uses that to choose between
     * reopening the picker and reloading.
     */
    private String areaId = "";
    /**
     * Local favorite state, set from favGood on each load and flipped after each successful
     * collect call.
     */
    private boolean isCollect;

    @Override
    public int intiLayout() {
        return R.layout.activity_overseas_detail;
    }

    @Override
    public void initView() {
        viewData = (BaseWebViewData) getIntentData();
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings settings = webView.getSettings();
        // Wide viewport with overview mode fits the description HTML to the screen width; zoom is
        // off and the text size is set to the largest.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        // ORs the strike-through flag into the existing paint flags so flags already set are kept,
        // and the market price always shows struck through.
        tvMarktPrice.getPaint().setFlags(tvMarktPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // This runs after the title check, so no detail request starts without a goods id.
        if (TextUtils.isEmpty(viewData.title)) {
            showToast("参数有误", 2);
            finish();
            return;
        }
        // initLocation starts the first detail request once an area id is found, or opens the
        // picker.
        initLocation();
        // Config flags decide whether the cash and coin labels appear; only the exact string "1"
        // shows them, so null or any other value hides them.
        tvCash.setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
        tvCoin.setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the area in a fixed priority: AppConstant.addAreaId first, then the area the picker
     * saved to disk, then the located AppConstant.areaId, shown as province, city and district.
     * The first match sets areaId and the address text and loads once; with no match, the picker
     * opens and loads on selection.
     */
    private void initLocation() {
        if (!TextUtils.isEmpty(AppConstant.addAreaId)) {
            tvAddress.setText(AppConstant.addAreaName);
            areaId = AppConstant.addAreaId;
            getGoodsDetail();
            return;
        }
        if (AppDiskCache.getSetArea() != null && !TextUtils.isEmpty(AppDiskCache.getSetArea().setAreaId)) {
            tvAddress.setText(AppDiskCache.getSetArea().setAreaName);
            areaId = AppDiskCache.getSetArea().setAreaId;
            getGoodsDetail();
            return;
        }
        if (!TextUtils.isEmpty(AppConstant.areaId)) {
            tvAddress.setText(AppConstant.mProvince + " " + AppConstant.mCity + " " + AppConstant.mDistrict);
            areaId = AppConstant.areaId;
            getGoodsDetail();
            return;
        }
        showAddressDialog();
    }

    private void getGoodsDetail() {
        // Unlike the other login checks here, this one also finishes the activity, so the page
        // does not stay open empty behind the login screen.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
        params.put("token", AppDiskCache.getLogin().token);
        params.put("goodsId", viewData.title);
        params.put("areaId", areaId);
        // On status 9999 the field infoBean is assigned before setData runs; setData reads
        // nextRank through the field, so this order matters. Any other status only shows the
        // server message and leaves the previous data in place.
        HttpFactory.getInstance().getDirectInfo(params)
                .compose(HttpObserver.<OverseaseDetailData>schedulers(this))
                .as(HttpObserver.<OverseaseDetailData>life(this))
                .subscribe(new HttpObserver<OverseaseDetailData>(data -> {
                    if (data.status.equals("9999")) {
                        infoBean = data.info;
                        setData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @OnClick({R.id.tv_buy, R.id.tv_add_shop_car, R.id.tv_share, R.id.layout_address, R.id.layout_buy_car, R.id.layout_comment, R.id.tv_collection, R.id.layout_service, R.id.tv_upgrade, R.id.layout_spec, R.id.tv_go_shop, R.id.tv_customer, R.id.tv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upgrade:
                // Request code 101 is used here and for the shop page; onActivityResult ignores
                // the code and reloads the detail for any result.
                startAct(getAty(), EquityActivity.class, null, 101);
                break;
            case R.id.layout_address:
                showAddressDialog();
                break;
            case R.id.layout_buy_car: {
                startAct(getAty(), BuyCarActivity.class);
                break;
            }
            case R.id.layout_comment: {
                startAct(this, AllCommentActivity.class, viewData.title);
                break;
            }
            case R.id.tv_collection: {
                collect();
                break;
            }
            case R.id.tv_buy: {
                showSpecDialog(2);
                break;
            }
            case R.id.tv_add_shop_car:
                showSpecDialog(1);
                break;
            case R.id.tv_share: {
                shareGoods();
                break;
            }
            case R.id.layout_service: {
                showServiceDialog();
                break;
            }
            case R.id.layout_spec: {
                showSpecDialog(0);
                break;
            }
            case R.id.tv_go_shop: {
                if (infoBean == null)
                    return;
                startAct(getAty(), MerchantDetailActivity.class, infoBean.shopId, 101);
                break;
            }
            case R.id.tv_customer:
                if (infoBean == null)
                    return;
                // setData stores the shop phone in this view's content description, and only when
                // the shop block is shown.
                ThirdTools.callPhone(getAty(), tvCustomer.getContentDescription().toString());
                break;
            case R.id.tv_coupon:
                if (infoBean == null)
                    return;
                getCouponLists();
                break;
        }
    }

    private void customerChat() {
        if (infoBean.userId == null) {
            showToast("客服信息查询失败", 2);
            return;
        }
        final String touserId = infoBean.userId.userId;
        HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(touserId))
                .compose(HttpObserver.<AddFriendDetailData>schedulers(this))
                .as(HttpObserver.<AddFriendDetailData>life(this))
                .subscribe(new HttpObserver<AddFriendDetailData>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        //是否是好友:1=是,0=不是
                        if (TextUtils.equals(data.info.isF, "1")) {
                            //点击消息进入聊天
                            ChatInfo info = new ChatInfo();
                            info.setChatName(infoBean.userId.userName);
                            info.setId(BaseToolsUtil.MD5(touserId));
                            info.setType(TIMConversationType.C2C);
                            startAct(getAty(), ChatActivity.class, info);
                        } else {//不是好友，进好友详情页
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(touserId));

                        }

                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Shows the shop's coupons in a bottom dialog. The views are wired in the child-view callback,
     * which receives the inflated dialog view, and a new adapter is built over the given list each
     * time.
     */
    private void showCouponDialog(List<MerchantShopCouponData.InfoBean> list) {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_shop_coupon)
                .setOnChildViewclickListener((childView, position) -> {
                    ShopCouponAdapter adapter = new ShopCouponAdapter(R.layout.item_shop_coupon, list, getAty());
                    RecyclerView recyclerView = childView.findViewById(R.id.rv_shop_coupon);
                    LinearLayout layoutShop = childView.findViewById(R.id.layout_shop);
                    // Hides the dialog layout's shop row, so only the coupon list is shown here.
                    layoutShop.setVisibility(View.GONE);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemChildClickListener((adapter1, view1, position1) -> {
                        switch (view1.getId()) {
                            case R.id.tv_coupon_get:
                                // Only a coupon whose status is "0" can be claimed; any other
                                // status gets the repeat-claim toast. The list is reloaded once
                                // the claim completes.
                                if (list.get(position1).getStatusX().equals("0")) {
                                    getCoupon(adapter.getData().get(position1).couponId);
                                } else {
                                    showToast("不能重复领取哦~", 1);
                                }
                                break;
                        }
                    });
                })
                .show();
    }

    /**
     * This login check redirects without finishing, so the detail page stays open behind the login
     * screen. Each successful response opens a new coupon dialog with the statuses as the server
     * reports them.
     */
    private void getCouponLists() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        String token = AppDiskCache.getLogin().token;
        // Uses infoBean.shopId without a null check. The coupon row's click returns while
        // infoBean is null.
        HttpFactory.getInstance().getShopCoupon(token, infoBean.shopId)
                .compose(HttpObserver.<MerchantShopCouponData>schedulers())
                .as(HttpObserver.<MerchantShopCouponData>life(this))
                .subscribe(new HttpObserver<MerchantShopCouponData>(data -> {
                    if (data.status.equals("9999")) {
                        showCouponDialog(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Claims one coupon by id for the logged-in user; the login check redirects without closing
     * the page.
     */
    private void getCoupon(String couponId) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        String token = AppDiskCache.getLogin().token;
        HttpFactory.getInstance().getCoupon(token, couponId)
                .compose(HttpObserver.<BaseData>schedulers())
                .as(HttpObserver.<BaseData>life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        // Success closes the coupon dialog through DialogUtils. The reload started
                        // here opens a fresh one.
                        showToast(data.message, 1);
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
     * Builds a share card in a bottom dialog with the user's name and avatar, the item's price,
     * name and image, and a QR code that carries the goods id and the user's ID as orderUid.
     */
    private void shareGoods() {
        if (infoBean == null)
            return;
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_goods_share)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((childView, position) -> {
                    TextView tvName = childView.findViewById(R.id.tv_name);
                    tvName.setText("" + AppDiskCache.getLogin().userName);
                    RoundedImageView imgAvatar = childView.findViewById(R.id.iv_head);
                    Glide.with(getAty()).load(AppDiskCache.getLogin().userAvatar)
                            .error(R.mipmap.ic_launcher).into(imgAvatar);
                    ImageView imgBg = childView.findViewById(R.id.iv_bg);
                    TextView tvPrice = childView.findViewById(R.id.tv_price);
                    TextView tvContent = childView.findViewById(R.id.tv_content);
                    ImageView imgCode = childView.findViewById(R.id.iv_code);
                    ImageView imgClose = childView.findViewById(R.id.iv_close);
                    TextView tvWeChatFriend = childView.findViewById(R.id.tv_we_chat_friend);
                    TextView tvWeChatCircle = childView.findViewById(R.id.tv_we_chat_circle);
                    TextView tvQq = childView.findViewById(R.id.tv_qq);
                    TextView tvSina = childView.findViewById(R.id.tv_sina);
                    TextView tvSave = childView.findViewById(R.id.tv_save);
                    TextView tvLink = childView.findViewById(R.id.tv_link);
                    tvLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The copied link is the goods id followed by "-0-", encrypted by
                            // Base64Utils and appended to the share path; for goods id 42, the
                            // bytes of "42-0-" are encrypted.
                            String shareLink = viewData.title + "-0-";
                            String encryptGoodsId = "http://app.mall.example/wares-" + Base64Utils.encrypt(shareLink.getBytes());
                            ThirdTools.copyLabel(getAty(), encryptGoodsId);
                            LogUtils.e(encryptGoodsId);
                        }
                    });
                    layoutShare = childView.findViewById(R.id.layout_share);
                    tvPrice.setText(infoBean.shopPrice);
                    tvContent.setText(infoBean.goodsName);
                    // QRCodeUtils draws the code straight into imgCode from the share address
                    // built next; its areaId and liveId parameters are sent empty.
                    QRCodeUtils helper = new QRCodeUtils();
                    String shareUlr = "http://app.mall.example/home/goods/goods_info?goodsID=" + viewData.title + "&type=3&goodsId=" + viewData.title + "&liveId=&areaId=" + "&orderUid=" + AppDiskCache.getLogin().ID;
                    helper.createImage(getAty(), shareUlr, imgCode);
                    Glide.with(getAty()).load(infoBean.goodsImg).into(imgBg);
                    imgClose.setOnClickListener(v -> DialogUtils.dismiss());
                    tvWeChatFriend.setOnClickListener(v -> {
                        // Each share target renders layoutShare as it looks at the moment of the
                        // tap, so images Glide has not finished loading are missing from the
                        // bitmap.
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN, ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    tvWeChatCircle.setOnClickListener(v -> {
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN_CIRCLE, ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    tvQq.setOnClickListener(v -> {
                        // This target goes through qqShare, which first asks for storage
                        // permission; the dialog closes right away in either case.
                        qqShare(ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });
                    tvSina.setOnClickListener(v -> {

                        // This target only shows a toast and closes the dialog; nothing is shared.
                        showToast("新浪", 4);
                        DialogUtils.dismiss();
                    });
                    tvSave.setOnClickListener(v -> {
                        // Saving does not dismiss the dialog, so the card can still be shared
                        // afterwards.
                        savePic();
                    });

                })
                .show();
    }

    /**
     * Asks for read and write storage permission, then writes the share card bitmap as
     * <goodsId>.png through ThirdTools.saveImg, whose boolean result picks the toast. Only the
     * share dialog calls this, after layoutShare is assigned.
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


    private void showAddressDialog() {
        // The instanceof test holds for any non-null addressDialog, so a dialog that already
        // exists is shown again and keeps the listener from its first creation.
        if (addressDialog != null && addressDialog instanceof SelectAddressDialog) {
            addressDialog.show();
        } else {
            addressDialog = new SelectAddressDialog(getAty(), this);
            // Not cancelable, so back presses and outside taps do not close the picker.
            addressDialog.setCancelable(false);
            addressDialog.show();
            addressDialog.setSelectAddressResultListener((address, id) -> {
                addressDialog.dismiss();
                // A complete pick updates the label and areaId, reloads the detail and saves the
                // area to disk. initLocation finds it there on the next open, unless
                // AppConstant.addAreaId is set.
                if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(id)) {
                    tvAddress.setText("" + address);
                    areaId = id;
                    getGoodsDetail();
                    SetAreaBean bean = new SetAreaBean();
                    bean.setAreaId = id;
                    bean.setAreaName = address + "";
                    AppDiskCache.setArea(bean);
                } else {
                    // An incomplete pick closes the page only when no address has been shown yet,
                    // as on a first open with no known area; otherwise the current area stays.
                    if (TextUtils.isEmpty(tvAddress.getText())) {
                        showToast("位置信息不全，暂不能查看~", 3);
                        finish();
                    }
                }
            });

        }


    }

    /**
     * type is 0 from the spec row, 1 from add to cart and 2 from buy now. Each call builds a new
     * Dialog and new spec beans, so selections from an earlier opening do not carry over.
     */
    private void showSpecDialog(int type) {
        if (infoBean == null)
            return;
        Gson gson = new Gson();
        String spec = gson.toJson(infoBean.spec);
        String selectSpec = gson.toJson(infoBean.saleSpec);
        // A null spec list shows the no-spec toast and stops; the two JSON strings are used only
        // for this test.
        if (infoBean.spec == null || TextUtils.isEmpty(spec) || TextUtils.isEmpty(selectSpec)) {
            showToast("暂无规格型号可选", 3);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_goods_spec);
        // The window is stretched to the full display width and pinned to the bottom. Back and
        // outside taps do not close it; the close icon and the action buttons do.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        lp.width = display.getWidth(); // 宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.setCancelable(false);
        TextView tvToBuy = dialog.findViewById(R.id.tv_to_buy);
        DrawableUtil.setTextStrokeTheme(tvToBuy, 0, ConvertUtils.dp2px(3),
                ContextCompat.getColor(OverseasShopDetailActivity.this, R.color.white), ContextCompat.getColor(OverseasShopDetailActivity.this, R.color.main_color));
        EditText editNum = dialog.findViewById(R.id.edit_num);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        DrawableUtil.setTextStrokeTheme(tvSure, 0, ConvertUtils.dp2px(3),
                ContextCompat.getColor(OverseasShopDetailActivity.this, R.color.white), ContextCompat.getColor(OverseasShopDetailActivity.this, R.color.main_color));
        LinearLayout layoutBtn = dialog.findViewById(R.id.layout_btn);
        // Type 0 shows the add-to-cart and buy pair and hides the single confirm button; types 1
        // and 2 show only the confirm button, whose action depends on type.
        layoutBtn.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        tvSure.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        tvAdd.setOnClickListener(v -> {
            // parseNum turns empty or non-numeric text into 0, so plus then gives 1; "3" becomes
            // "4".
            int i = parseNum(editNum.getText().toString());
            editNum.setText("" + (i + 1));
        });
        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the exact text "0" is replaced. setText re-enters this watcher with "1",
                // which does not match, so it runs once; empty text and values like "00" pass
                // through.
                if (s.toString().equals("0"))
                    editNum.setText("1");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(v -> {
            int i = parseNum(editNum.getText().toString());
            // Covers 1, 0, empty and non-numeric text, which parseNum turns into 0: the count
            // resets to 1 with a toast. From "5" the count becomes "4".
            if (i <= 1) {
                showToast("最少选择1个数量", 4);
                editNum.setText("1");
                return;
            }
            editNum.setText("" + (i - 1));
        });
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        TextView tvSpecName = dialog.findViewById(R.id.tv_spec_name);
        TextView tvGoodsNum = dialog.findViewById(R.id.tv_goods_num);
        ImageView imgGoods = dialog.findViewById(R.id.iv_goods);
        Glide.with(this).load(infoBean.goodsImg).into(imgGoods);
        ImageView imgClose = dialog.findViewById(R.id.iv_close);
        imgClose.setOnClickListener(v -> dialog.dismiss());
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The items are fresh copies from getSpecList; the adapter and the listener below share
        // these objects through their isSelected flags.
        List<SpecData.ItemBean> specBeans = getSpecList();
        SpecAdapter adapter = new SpecAdapter(R.layout.item_spec, specBeans);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color._f6f6f6), ConvertUtils.dp2px(10)));
        List<SpecData.SelectResult> selectResults = getSpecResultList();
        // One-element array so the click lambdas can update the chosen sale spec id. It starts
        // empty and stays empty until a default or a matching combination sets it.
        final String[] id = {""};
        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        // The select label shows only when the item has at least one sale spec.
        tvSelect.setVisibility(selectResults.size() == 0 ? View.GONE : View.VISIBLE);
        // Base price, shown until a sale spec sets its own.
        tvPrice.setText(infoBean.shopPrice);
        // Preselects the sale spec marked isDefault "1". Each item whose id is one of its
        // colon-separated itemIds is flagged selected, so the adapter draws it chosen and the
        // selection listener counts it.
        for (SpecData.SelectResult result : selectResults) {
            if ("1".equals(result.isDefault)) {
                tvPrice.setText(result.specPrice);
                tvGoodsNum.setText("库存：" + result.specStock + "件");
                id[0] = result.id;
                StringBuilder str = new StringBuilder();
                for (SpecData.ItemBean bean : specBeans) {
                    for (SpecData.ItemBean.ListBean bean1 : bean.list) {
                        if (Arrays.asList(result.itemIds.split(":")).contains(bean1.itemId)) {
                            str.append(bean1.itemName + " ");
                            bean1.isSelected = true;
                        }
                    }
                }
                tvSpecName.setText("\"" + str.toString() + "\"");
                adapter.notifyDataSetChanged();
            }
        }
        // On each item change, rebuilds the selected ids in group order and the names for the
        // label; colour item 12 and size item 5 give "12:5".
        adapter.setItemSelected((groupPosition, childPosition, itemId, itemName) -> {
            StringBuilder strId = new StringBuilder();
            StringBuilder strName = new StringBuilder();
            for (SpecData.ItemBean bean : specBeans) {
                for (SpecData.ItemBean.ListBean bean1 : bean.list) {
                    if (bean1.isSelected) {
                        strId.append(bean1.itemId + ":");
                        strName.append(bean1.itemName + " ");
                    }
                }
            }
            // Drops the trailing colon, so "12:5:" becomes "12:5".
            strId.deleteCharAt(strId.lastIndexOf(":"));
            String[] array = strId.toString().split(":");
            // several selected items: sort the ids numerically so they match itemIds
            if (array.length > 1) {
                List<int[]> list = new ArrayList<>();
                List<Integer> sortList = new ArrayList<>();
                for (String s : array) {
                    sortList.add(Integer.parseInt(s));
                }
                // Sorting Integers, not strings: "12:5" becomes 5, 12 and is rebuilt as "5:12",
                // while a text sort would put "12" first. Every selected id must parse as an int.
                Collections.sort(sortList);
                int[] num = new int[sortList.size()];
                for (int i = 0; i < num.length; i++) {
                    num[i] = sortList.get(i);
                }
                // The list holds exactly this one array; the loops below only join its values with
                // colons.
                list.add(num);
                StringBuilder temp = new StringBuilder();
                for (int[] anInt : list) {
                    for (int in : anInt) {
                        temp.append(in + ":");
                    }
                }
                temp.deleteCharAt(temp.lastIndexOf(":"));
                strId.delete(0, strId.length());
                strId.append(temp);
            }

            // A combination with no matching sale spec leaves the previous price, stock and name
            // in place, and id[0] empty.
            id[0] = "";
            for (SpecData.SelectResult result : selectResults) {
                // Exact string match, so the server's itemIds must use the same ascending numeric
                // order and the colon separator.
                if (result.itemIds.equals(strId.toString())) {
                    tvPrice.setText(result.specPrice);
                    id[0] = result.id;
                    tvGoodsNum.setText("库存：" + result.specStock + "件");
                    tvSpecName.setText("\"" + strName.toString() + "\"");
                }
            }

        });

        // Shown only for type 0. Sends the current spec id, which may be empty when no combination
        // matched, and the typed count as text.
        TextView tvAddShopCar = dialog.findViewById(R.id.tv_add_shop_car);
        DrawableUtil.setTextStrokeTheme(tvAddShopCar, 1, ConvertUtils.dp2px(3),
                ContextCompat.getColor(OverseasShopDetailActivity.this, R.color.main_color), ContextCompat.getColor(OverseasShopDetailActivity.this, R.color.white));
        tvAddShopCar.setOnClickListener(v -> {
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
            params.put("orderUid", TextUtils.isEmpty(viewData.content) ? "" : viewData.content);
            addCart(params);
            dialog.dismiss();
        });
        // Type 2 is the only other value that shows this button, so the else branch is the buy-now
        // path.
        tvSure.setOnClickListener(v -> {
            if (type == 1) {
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
                params.put("orderUid", TextUtils.isEmpty(viewData.content) ? "" : viewData.content);
                addCart(params);
                dialog.dismiss();
            } else {
                // Buy now skips the cart: the "quick" order data carries goods id, spec id, count
                // and orderUid to the confirm screen.
                AtOnceBuyData atOnceBuyData = new AtOnceBuyData();
                atOnceBuyData.setOrderType("quick");
                atOnceBuyData.setGoodSpec(id[0]);
                atOnceBuyData.setGoodID(viewData.title);
                atOnceBuyData.setGoodNum(editNum.getText().toString());
                atOnceBuyData.setOrderUid(TextUtils.isEmpty(viewData.content) ? "" : viewData.content);
                startAct(getAty(), ConfirmOrderActivity.class, atOnceBuyData);
                dialog.dismiss();
            }
        });

        // Buy button of the type 0 pair; it builds the same quick order as the buy-now path.
        tvToBuy.setOnClickListener(v -> {
            AtOnceBuyData atOnceBuyData = new AtOnceBuyData();
            atOnceBuyData.setOrderType("quick");
            atOnceBuyData.setGoodSpec(id[0]);
            atOnceBuyData.setGoodID(viewData.title);
            atOnceBuyData.setGoodNum(editNum.getText().toString());
            atOnceBuyData.setOrderUid(TextUtils.isEmpty(viewData.content) ? "" : viewData.content);
            startAct(getAty(), ConfirmOrderActivity.class, atOnceBuyData);
            dialog.dismiss();

        });
        dialog.show();

    }

    /**
     * Posts the cart params. Success runs DayTaskUtil.getIndex with 2 and reloads the detail,
     * which refreshes the cart count badge.
     */
    private void addCart(ConcurrentHashMap<String, Object> params) {
        HttpFactory.getInstance().addCart(params)
                .compose(HttpObserver.<BaseData>schedulers(getAty()))
                .as(HttpObserver.<BaseData>life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        DayTaskUtil.getIndex(getApplicationContext(), 2);
                        getGoodsDetail();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Returns 0 instead of throwing for empty, non-numeric or out-of-int-range text.
     */
    private int parseNum(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Copies each spec group and its items into SpecData beans for SpecAdapter. infoBean.spec must
     * not be null; showSpecDialog checks that first.
     */
    private List<SpecData.ItemBean> getSpecList() {
        List<SpecData.ItemBean> specBeans = new ArrayList<>();
        //spec
        for (OverseaseDetailData.InfoBean.SpecBean specBean : infoBean.spec) {
            SpecData.ItemBean itemBean = new SpecData.ItemBean();
            itemBean.name = specBean.name;
            itemBean.list = new ArrayList<>();
            for (OverseaseDetailData.InfoBean.SpecBean.ListBean listBean : specBean.list) {
                SpecData.ItemBean.ListBean listBean1 = new SpecData.ItemBean.ListBean();
                listBean1.catId = listBean.catId;
                listBean1.isAllowImg = listBean.isAllowImg;
                listBean1.catName = listBean.catName;
                listBean1.itemId = listBean.itemId;
                listBean1.itemImg = listBean.itemImg;
                listBean1.itemName = listBean.itemName;
                itemBean.list.add(listBean1);
            }
            specBeans.add(itemBean);
        }
        return specBeans;
    }

    /**
     * Maps saleSpec to SelectResult entries, each with a colon-joined itemIds key plus id, price
     * and stock. A null saleSpec yields an empty list, which hides the select label and skips
     * preselection.
     */
    private List<SpecData.SelectResult> getSpecResultList() {
        List<SpecData.SelectResult> resultList = new ArrayList<>();
        if (infoBean.saleSpec == null) {
            return resultList;
        }
        //sale_spec
        for (OverseaseDetailData.InfoBean.SaleSpecBean saleSpecBean : infoBean.saleSpec) {
            SpecData.SelectResult result = new SpecData.SelectResult();
            result.itemIds = saleSpecBean.itemIds;
            result.id = saleSpecBean.id;
            result.isDefault = saleSpecBean.isDefault;
            result.marketPrice = saleSpecBean.marketPrice;
            result.specPrice = saleSpecBean.specPrice;
            result.specStock = saleSpecBean.specStock;
            result.productNo = saleSpecBean.productNo;
            resultList.add(result);
        }
        return resultList;
    }

    private void setCollect() {
        // Picks one of two top icons by isCollect.
        int resId = isCollect ? R.mipmap.ic_shoucdjh : R.mipmap.ic_shoucws;
        Drawable drawable = ContextCompat.getDrawable(getAty(), resId);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Sends the same request whether or not the item is already a favorite. Success flips
     * isCollect locally instead of reloading, and DayTaskUtil.getIndex with 1 runs only when the
     * new state is favorited.
     */
    private void collect() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        String token = AppDiskCache.getLogin().token;
        HttpFactory.getInstance().getGoodsCollect(token, viewData.title)
                .compose(HttpObserver.<BaseData>schedulers(getAty()))
                .as(HttpObserver.<BaseData>life(this))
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
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    private void showServiceDialog() {
        if (infoBean == null)
            return;
        // Lists the item's accreds with their descriptions in a bottom dialog built from infoBean
        // on each open. setCancelable(false) blocks back and outside taps, and the close icon
        // dismisses it.
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_service)
                .setOnChildViewclickListener((childView, position) -> {
                    ImageView imageView = childView.findViewById(R.id.iv_close);
                    imageView.setOnClickListener(view1 -> DialogUtils.dismiss());
                    RecyclerView recyclerView = childView.findViewById(R.id.recycler_view);
                    recyclerView.setLayoutManager(new GridLayoutManager(getAty(), 1));
                    DetailServiceAdapter adapter = new DetailServiceAdapter(R.layout.item_dialog_service);
                    recyclerView.setAdapter(adapter);
                    recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.white), ConvertUtils.dp2px(20)));
                    List<ServiceAccredsBean> listData = new ArrayList<>();
                    for (OverseaseDetailData.InfoBean.AccredsBean accredsBean : infoBean.accreds) {
                        ServiceAccredsBean bean = new ServiceAccredsBean();
                        bean.accredDesc = accredsBean.accredDesc;
                        bean.accredImg = accredsBean.accredImg;
                        bean.accredName = accredsBean.accredName;
                        listData.add(bean);
                    }
                    adapter.setNewData(listData);
                })
                .show()
                .setCancelable(false);
    }

    /**
     * The parameter is the same object as the field, because getGoodsDetail assigns the field
     * first; the nextRank block reads it through the field.
     */
    private void setData(OverseaseDetailData.InfoBean infoBean) {
        tvCarCount.setText("" + infoBean.cartCount);
        // The badge hides only when the count is exactly "0".
        tvCarCount.setVisibility(TextUtils.equals(infoBean.cartCount, "0") ? View.GONE : View.VISIBLE);
        // A null nextRank hides the upgrade row. Otherwise the row shows the next rank's icon, the
        // savings in red, and the cashback and postage text.
        layoutNext.setVisibility(infoBean.nextRank == null ? View.GONE : View.VISIBLE);
        if (infoBean.nextRank != null) {
            Glide.with(getAty()).load(ThirdTools.getRankImg2(infoBean.nextRank.rankId)).into(imgNextVip);
            SpannableStringBuilder builder = new SpanUtils().append(OverseasShopDetailActivity.this.infoBean.nextRank.rankName + "预计可")
                    .append("省¥" + OverseasShopDetailActivity.this.infoBean.nextRank.cashMoney)
                    .setForegroundColor(ContextCompat.getColor(OverseasShopDetailActivity.this, R.color._ef1b1b)).create();
            tvNextName.setText(builder);
            tvNextEquity.setText(OverseasShopDetailActivity.this.infoBean.nextRank.rankName + "购物可返现¥" + OverseasShopDetailActivity.this.infoBean.nextRank.cashMoney + ",享受邮费¥" + OverseasShopDetailActivity.this.infoBean.nextRank.deliverMoney);
        }
        isCollect = "1".equals(infoBean.favGood);
        setCollect();
        layoutSpec.setVisibility("1".equals(infoBean.isSpec) ? View.VISIBLE : View.GONE);
        tvShopPrice.setText(infoBean.shopPrice);
        tvMarktPrice.setText("¥" + infoBean.marketPrice);
        // Shows free shipping when isFreeShipping is "1"; otherwise deliverMoney is parsed and
        // printed with two decimals, so "8" gives "¥8.00". String.format uses the default locale.
        tvDeliverMoney.setText(infoBean.isFreeShipping.equals("1") ? "包邮" : "¥" + String.format("%.2f", Double.parseDouble(infoBean.deliverMoney)));
        tvSaleNum.setText("累计销量" + infoBean.saleNum + "件");
        if (infoBean.goodsApprInfo != null) {
            tvCommentNum.setText(infoBean.goodsApprInfo.sum);
        } else {
            tvCommentNum.setText("0");
        }
        // Service tags are copied into AccredsBean for the two-column grid, and the service row
        // hides when there are none.
        List<AccredsBean> accredsBeanList = new ArrayList<>();
        for (OverseaseDetailData.InfoBean.AccredsBean bean : infoBean.accreds) {
            AccredsBean accredsBean = new AccredsBean();
            accredsBean.accredDesc = bean.accredDesc;
            accredsBean.accredImg = bean.accredImg;
            accredsBean.accredName = bean.accredName;
            accredsBeanList.add(accredsBean);
        }
        GoodsDetailServiceAdapter adapter = new GoodsDetailServiceAdapter(R.layout.item_detail_service);
        recyclerViewService.setAdapter(adapter);
        recyclerViewService.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setNewData(accredsBeanList);
        findViewById(R.id.layout_service).setVisibility(accredsBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        tvGoodsName.setText(infoBean.goodsName);
        tvRetunOffer.setText("现金¥" + infoBean.cashMoney + "+ 宇宙币" + infoBean.cashScore + "个");
        tvShareCoin.setText("现金¥" + infoBean.share_Price);
        // ThirdTools.getShareCoin decides from share_Price whether the share reward row shows.
        layoutShareCoin.setVisibility(ThirdTools.getShareCoin(infoBean.share_Price) ? View.VISIBLE : View.GONE);
        // Gallery banner with autoplay off; GlideImageLoader loads its images.
        banner.setImages(infoBean.gallery)
                .isAutoPlay(false)
                .setBannerStyle(2)
                .setImageLoader(new GlideImageLoader())
                .start();
        // The description HTML is wrapped by ThirdTools.getHtmlData and loaded with no base URL,
        // so relative links in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, ThirdTools.getHtmlData(infoBean.goodsDesc), "text/html", "UTF-8", null);
        setComment(infoBean.goodsApprInfo);
        // The shop block shows only when is_show is "1", and only then is the shop phone stored
        // for the customer button.
        if (TextUtils.equals("1", infoBean.is_show)) {
            DrawableUtil.setTextStrokeTheme(tvGoShop, ConvertUtils.dp2px(1), ConvertUtils.dp2px(3),
                    ContextCompat.getColor(getAty(), R.color.main_color), ContextCompat.getColor(getAty(), R.color.white));
            layoutShop.setVisibility(View.VISIBLE);
            Glide.with(getAty()).load(infoBean.shop_info.shopImg).into(imgShopLogo);
            tvShopName.setText(infoBean.shop_info.shopName);
            tvShopNum.setText("总销量 " + infoBean.shop_info.saleNum);
            tvShopFans.setText("粉丝 " + infoBean.shop_info.followNum);
            tvCustomer.setContentDescription(infoBean.shop_info.shopTel);
        } else {
            layoutShop.setVisibility(View.GONE);
        }

        // A null payScore hides the coin row; otherwise the offset amount is shown in red.
        if (infoBean.payScore == null) {
            layoutcoin.setVisibility(View.GONE);
        } else {
            layoutcoin.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = SpanUtils.with(tvPlayCoin).append("宇宙币可抵")
                    .append("¥" + infoBean.payScore)
                    .setForegroundColor(ContextCompat.getColor(getAty(), R.color._ef1b1b)).create();
            tvPlayCoin.setText(builder);
        }

        // At most two coupon labels are filled: with two or more coupons the first two fill both
        // labels, and with one only the first label is set.
        if (infoBean.coupon == null || infoBean.coupon.isEmpty()) {
            layoutCoupon.setVisibility(View.GONE);
        } else if (infoBean.coupon.size() > 1) {
            tvCoupon1.setText("满" + infoBean.coupon.get(0).minOrderMoney + "减" + infoBean.coupon.get(0).couponMoney);
            tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
            tvCoupon2.setText("满" + infoBean.coupon.get(1).minOrderMoney + "减" + infoBean.coupon.get(1).couponMoney);
            tvCoupon2.setBackgroundResource(R.mipmap.ic_youhqspkuang);
        } else {
            tvCoupon1.setText("满" + infoBean.coupon.get(0).minOrderMoney + "减" + infoBean.coupon.get(0).couponMoney);
            tvCoupon1.setBackgroundResource(R.mipmap.ic_youhqspkuang);
        }
    }

    /**
     * A null review hides the review block; otherwise the review text, time, spec names, user,
     * optional shop reply and picture grid are shown.
     */
    private void setComment(OverseaseDetailData.InfoBean.GoodsApprInfoBean data) {
        if (data == null) {
            layoutContent.setVisibility(View.GONE);
            return;
        }
        tvComment.setText("" + data.content);
        tvTime.setText("" + data.createTime);
        tvType.setText("" + data.goodsSpecNames);
        tvName.setText("" + data.userName);
        if (TextUtils.isEmpty(data.shopReply)) {
            tvShopReply.setVisibility(View.GONE);
        } else {
            tvShopReply.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpanUtils().append("[商家回复]")
                    .setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e))
                    .append(data.shopReply)
                    .create();
            tvShopReply.setText(builder);
        }
        // The avatar falls back to default_head when loading fails.
        Glide.with(getAty()).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.default_head))
                .load(data.userPhoto + "").into(imgHead);
        GridLayoutManager layoutManager = new GridLayoutManager(getAty(), 4);
        recyclerViewComment.setLayoutManager(layoutManager);
        CommentPicAdapter adapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
        recyclerViewComment.setAdapter(adapter);
        // Tapping a picture opens the gallery at that index over the whole picture list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoGalleryData galleryData = new PhotoGalleryData(position, adapter.getData());
                Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                intent.putExtra("Data", galleryData);
                startActivity(intent);
            }
        });
        List<String> list = new ArrayList<>();
        // images is read through the field, which holds the same review as data. If it is not a
        // List, the cast throws ClassCastException, which is caught and leaves the empty list.
        try {
            list = (List<String>) infoBean.goodsApprInfo.images;
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.setNewData(list);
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

    /**
     * Asks for read and write storage permission before sharing the card bitmap; if permission is
     * refused, only a toast shows.
     */
    private void qqShare(final Bitmap bitmap) {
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
}
