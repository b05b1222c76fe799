/*
 * Shows a group-buy goods detail screen: it settles on a delivery area, loads the goods by the
 * groupon id from the launching intent, and fills the price, shop, comment, service, coupon and
 * open-group views from the response. The loaded InfoBean is kept in infoBean, and most click
 * handlers return early while it is null, so getGoodsDetail must succeed before buying, sharing or
 * opening dialogs does anything. Buying goes through showSpecDialog, which matches the picked spec
 * items to a sale spec and then adds to the cart or opens order confirmation as a single or group
 * purchase. Joining an open group first fetches its members in requestShowDialog and shows a
 * countdown dialog, which then reuses the spec dialog with that group order id. Results from
 * screens started with request code 101 reload the detail and can reopen the member dialog.
 */
package com.dy.yzjs.ui.goods.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.dy.yzjs.ui.goods.adapter.GroupMemberHeadAdapter;
import com.dy.yzjs.ui.goods.adapter.RemoveBrandDetailListAdapter;
import com.dy.yzjs.ui.goods.adapter.SpecAdapter;
import com.dy.yzjs.ui.goods.entity.AccredsBean;
import com.dy.yzjs.ui.goods.entity.GroupMemberData;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.goods.entity.RemoveBrandGoodsDetailData;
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
 * <p>
 * 除品牌詳情
 */
public class RemoveBrandGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.layout_buy_list)
    LinearLayout layoutBuyList;
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;
    /** The chosen spec items' label, reported by GoodsActionUtils' spec dialog. */
    String specLabel;

    /**
     * Only stores the given string in specLabel.
     */
    public void setSpec(String spec) {
        specLabel = spec;
    }
    @BindView(R.id.tv_single_buy)
    TextView tvSingleBuy;
    @BindView(R.id.tv_group_buy)
    TextView tvGroupBuy;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.recycler_view_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_gold_pig_coin)
    TextView tvRetunOffer;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.iv_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_fans)
    TextView tvShopFans;
    @BindView(R.id.tv_shop_reply)
    TextView tvShopReply;
    @BindView(R.id.iv_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view_comment_pic)
    RecyclerView recyclerViewComment;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_brand_ad)
    Banner banner;
    @BindView(R.id.web_view_detail)
    WebView webView;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    TextView tvCoupon2;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.iv_next_vip)
    ImageView imgNextVip;
    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    @BindView(R.id.tv_next_equity)
    TextView tvNextEquity;
    @BindView(R.id.layout_share_coin)
    LinearLayout layoutShareCoin;
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;
    @BindView(R.id.layout_coin)
    LinearLayout layoutcoin;
    @BindView(R.id.tv_play_coin)
    TextView tvPlayCoin;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_comment_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_person_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.tv_collection)
    TextView tvCollect;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    /**
     * Launch data from getIntentData: title is sent as grouponId when loading the detail, and
     * content, when set, becomes the orderUid of every cart or order request.
     */
    BaseWebViewData viewData;
    /**
     * Kept as a field so that onDestroy can stop the countdowns this adapter runs.
     */
    private RemoveBrandDetailListAdapter detailListAdapter;
    /**
     * Starts empty and is set only by initLocation or a completed address pick, so
     * onActivityResult can treat an empty value as no area chosen yet.
     */
    private String areaId = "";
    /**
     * Local copy of the favourite state: seeded from favGood on each detail load and flipped after
     * each successful collect call.
     */
    private boolean isCollect;
    /**
     * Null until the first successful detail response, which is why the click handlers and
     * showSpecDialog check it before reading prices, specs or the shop id.
     */
    private RemoveBrandGoodsDetailData.InfoBean infoBean;
    /**
     * Created on first use and shown again on later calls; its result listener is attached only
     * when it is first created.
     */
    private SelectAddressDialog addressDialog;
    /**
     * Set each time the share dialog is built, so the share and save actions can turn the current
     * share card into a bitmap after the builder lambda has returned.
     */
    private LinearLayout layoutShare;
    /**
     * Single shared timer for the group member dialog; it is cancelled before a new one starts,
     * when the dialog closes, and in onDestroy.
     */
    private CountDownTimer groupTimer;

    @Override
    public int intiLayout() {
        return R.layout.activity_remove_brand_detail;
    }

    @Override
    public void initView() {
        DrawableUtil.setTextStrokeTheme(tvAddShopCar,
                ConvertUtils.dp2px(1),
                ConvertUtils.dp2px(13),
                ContextCompat.getColor(this, R.color.main_color),
                ContextCompat.getColor(this, R.color.white));
        // The rest of initView and every request that follows read this cast result, so the
        // launching intent must carry a BaseWebViewData.
        viewData = (BaseWebViewData) getIntentData();

        // The goods description is loaded into this WebView as an HTML string in setData; these
        // settings fit it to the screen width with zoom turned off.
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        settings.setSupportZoom(false); //不支持缩放
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        // ORs the strike-through flag into the existing paint flags instead of replacing them, so
        // the shop price is drawn crossed out while other paint flags stay as they were.
        tvShopPrice.getPaint().setFlags(tvShopPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // One-column grid, so the open groups show as a vertical list.
        detailListAdapter = new RemoveBrandDetailListAdapter(R.layout.item_remove_brand_list);
        recyclerViewList.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerViewList.setAdapter(detailListAdapter);
        detailListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A userNum of "0" means no places are left, so the group is reported as full and no
            // member request is sent.
            if (detailListAdapter.getData().get(position).userNum.equals("0")) {
                showToast("拼单已满员", 2);
            } else {
                requestShowDialog(detailListAdapter.getData().get(position).grouponOrderId);
            }
        });
        // Without a groupon id nothing can be loaded, so the screen stays empty after the toast;
        // the check comes after the adapter setup, so the list still exists.
        if (TextUtils.isEmpty(viewData.title)) {
            showToast("参数有误", 2);
            return;
        }
        // Both labels are shown only when the matching config flag is exactly "1"; a missing flag
        // hides them.
        tvCoin.setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
        tvCash.setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
        // Picks the area first, because getGoodsDetail sends areaId with the request.
        initLocation();
    }

    /**
     * Loads the members of one open group and shows them in showGroupDialog; any status other than
     * "9999" only shows the server message.
     */
    private void requestShowDialog(String orderId) {
        HttpFactory.getInstance().grouponingInfo(orderId).
                compose(HttpObserver.schedulers()).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // Rebuilds the member list with the commander moved to the front: add(0,
                        // …) puts each commander first and every other member is appended in
                        // order.
                        List<GroupMemberData.InfoBean.ListBean> listBeans = new ArrayList<>();
                        for (int i = 0; i < data.info.list.size(); i++) {
                            if ("1".equals(data.info.list.get(i).isCommander)) {
                                listBeans.add(0, data.info.list.get(i));
                            } else {
                                listBeans.add(data.info.list.get(i));
                            }
                        }

                        // Replaces the server list so the dialog adapter receives the reordered
                        // one.
                        data.info.list = listBeans;

                        // Appends one empty ListBean per open place, so the avatar grid shows
                        // blanks for them. With 2 members and userNum "3" the adapter gets 5
                        // entries: commander, member, then three empty ones.
                        for (int i = 0; i < Integer.parseInt(data.info.userNum); i++) {
                            data.info.list.add(new GroupMemberData.InfoBean.ListBean());
                        }
                        // The order id is passed on so that joining from the dialog opens the spec
                        // dialog for this group, not a new one.
                        showGroupDialog(data.info, orderId);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * Builds a centred member dialog that cannot be dismissed by back or outside touches; only the
     * close and join buttons leave it, and both stop the countdown first.
     */
    private void showGroupDialog(GroupMemberData.InfoBean info, String orderId) {
        DialogUtils.getInstance().with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_group_member)
                .setlayoutPading(ConvertUtils.dp2px(60), 0, ConvertUtils.dp2px(60), 0)
                .setOnChildViewclickListener((paramView, model) -> {
                    TextView tvName = paramView.findViewById(R.id.tv_name);
                    tvName.setText(info.userName);
                    TextView tvNum = paramView.findViewById(R.id.tv_num);
                    tvNum.setText(info.userNum);
                    TextView tvTime = paramView.findViewById(R.id.tv_time);
                    // endTime is read as epoch seconds, so the difference is the seconds left. An
                    // endTime 90 seconds ahead gives l = 90, and the timer below runs 90000 ms,
                    // ticking once a second.
                    long l = Long.parseLong(info.endTime) - System.currentTimeMillis() / 1000;
                    // Stops a timer left over from an earlier opening so it no longer writes into
                    // a dialog that has gone.
                    if (groupTimer != null) {
                        groupTimer.cancel();
                    }
                    groupTimer = new CountDownTimer(1000 * l, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows the whole seconds left, formatted by TimeTools.
                            tvTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            tvTime.setText("00:00:00");
                        }
                    }.start();
                    RecyclerView recyclerView = paramView.findViewById(R.id.recycler_view);
                    GroupMemberHeadAdapter adapter = new GroupMemberHeadAdapter(R.layout.item_group_head, info.list);
                    recyclerView.setAdapter(adapter);

                    // The join button reopens the spec dialog in group mode (type 3) with this
                    // group's order id, so the purchase joins the group rather than starting a new
                    // one.
                    TextView tvGroup = paramView.findViewById(R.id.tv_group);
                    DrawableUtil.setTextStrokeTheme(tvGroup,
                            0,
                            ConvertUtils.dp2px(3),
                            ContextCompat.getColor(getAty(), R.color.white),
                            ContextCompat.getColor(getAty(), R.color.main_color));

                    tvGroup.setOnClickListener(v -> {
                        groupTimer.cancel();
                        showSpecDialog(3, orderId);
                        DialogUtils.dismiss();
                    });
                    ImageView imgCancel = paramView.findViewById(R.id.iv_close);
                    imgCancel.setOnClickListener(v -> {
                        groupTimer.cancel();
                        DialogUtils.dismiss();
                    });
                }).show().setCancelable(false);
    }

    /**
     * Area precedence: a pending AppConstant.addAreaId, then the area stored by an earlier address
     * pick, then the located area built from province, city and district; only when none is set
     * does it ask the user with the address dialog.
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
        } else if (!TextUtils.isEmpty(AppConstant.areaId)) {
            tvAddress.setText(AppConstant.mProvince + " " + AppConstant.mCity + " " + AppConstant.mDistrict);
            areaId = AppConstant.areaId;
            getGoodsDetail();
        } else {
            showAddressDialog();
        }
    }

    /**
     * Loads the goods detail for the launch groupon id in the current area and hands a success to
     * setData. Without a login it sends the user to login and closes this screen.
     */
    private void getGoodsDetail() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        // The request body carries the login token, grouponId and areaId.
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
        params.put("token", AppDiskCache.getLogin().token);
        params.put("grouponId", viewData.title);
        params.put("areaId", areaId);

        HttpFactory.getInstance().getGrouponsInfo(params).
                compose(HttpObserver.schedulers(getAty())).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // Stored before setData runs, because setData and setComment also read
                        // infoBean.
                        infoBean = data.info;
                        setData(data.info);
                    } else {
                        // A non-success status leaves the screen and then shows the server's
                        // message.
                        onBackPressed();
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * Fills the static views from one detail response. It runs again after each reload (add to
     * cart, area change, activity result), so every view is set in both its shown and hidden
     * states.
     */
    private void setData(RemoveBrandGoodsDetailData.InfoBean info) {
        tvCarCount.setText(info.cartCount + "");
        // The cart badge is hidden exactly when the server count is "0".
        tvCarCount.setVisibility(TextUtils.equals(info.cartCount, "0") ? View.GONE : View.VISIBLE);

        // The next-rank row appears only when the response has a nextRank; its saving is coloured
        // red by SpanUtils.
        layoutNext.setVisibility(infoBean.nextRank == null ? View.GONE : View.VISIBLE);
        if (info.nextRank != null) {
            Glide.with(getAty()).load(ThirdTools.getRankImg2(info.nextRank.rankId)).into(imgNextVip);

            SpannableStringBuilder style = new SpanUtils()
                    .append(infoBean.nextRank.rankName + "预计可")
                    .append("省¥" + infoBean.nextRank.cashMoney)
                    .setForegroundColor(ContextCompat.getColor(this, R.color._ef1b1b))
                    .create();
            tvNextName.setText(style);

            tvNextEquity.setText(infoBean.nextRank.rankName + "购物可返现¥" + infoBean.nextRank.cashMoney + ",享受邮费¥" + infoBean.nextRank.deliverMoney);
        }

        // Only "1" counts as collected; any other value, or null, shows the not-collected icon.
        isCollect = "1".equals(info.favGood);
        setCollect();

        // The spec row is shown only when isSpec is "1".
        layoutSpec.setVisibility("1".equals(info.isSpec) ? View.VISIBLE : View.GONE);
        tvSingleBuy.setText("¥" + info.shopPrice + "\n单独购买");
        tvGroupBuy.setText("¥" + info.grouponPrice + "\n发起拼团");

        tvShopPrice.setText("¥" + info.shopPrice);
        tvGroupPrice.setText(info.grouponPrice);
        // Free shipping shows a fixed label; otherwise deliverMoney is parsed and shown with two
        // decimals, so "8" becomes "¥8.00".
        tvDeliverMoney.setText(info.isFreeShipping.equals("1") ? "包邮" : "¥" + String.format("%.2f", Double.parseDouble(info.deliverMoney)));

        tvSaleNum.setText("累计销量" + info.saleNum + "件");
        tvGroupNum.setText(info.grouponsUserNum + "人");

        // The open-group list is hidden when grouponsUserNum is "0", though its adapter still
        // receives the groupons data on the next line.
        layoutBuyList.setVisibility("0".equals(info.grouponsUserNum) ? View.GONE : View.VISIBLE);

        detailListAdapter.setNewData(info.groupons);

        // sum is shown when there is a top comment; without one the count reads "0".
        if (info.goodsApprInfo != null)
            tvCommentNum.setText(info.goodsApprInfo.sum);
        else
            tvCommentNum.setText("0");

        // Copies the detail accreds into AccredsBean, the type GoodsDetailServiceAdapter takes,
        // keeping only description, image and name.
        List<AccredsBean> accreds = new ArrayList<>();
        for (RemoveBrandGoodsDetailData.InfoBean.AccredsBean data : info.accreds) {
            AccredsBean accredsBean = new AccredsBean();
            accredsBean.accredDesc = data.accredDesc;
            accredsBean.accredImg = data.accredImg;
            accredsBean.accredName = data.accredName;
            accreds.add(accredsBean);
        }
        GoodsDetailServiceAdapter goodsDetailServiceAdapter = new GoodsDetailServiceAdapter(R.layout.item_detail_service);
        recyclerViewService.setAdapter(goodsDetailServiceAdapter);
        recyclerViewService.setLayoutManager(new GridLayoutManager(this, 2));
        goodsDetailServiceAdapter.setNewData(accreds);

        // The whole service section is hidden when the goods have no accreds.
        findViewById(R.id.layout_service).setVisibility(accreds.size() > 0 ? View.VISIBLE : View.GONE);

        tvGoodsName.setText(info.goodsName);
        // Fills tvRetunOffer, the view bound to tv_gold_pig_coin, with the cash-plus-coin offer.
        tvRetunOffer.setText("现金¥" + info.cashMoney + "+ 宇宙币" + info.cashScore + "个");
        tvShareCoin.setText("现金¥" + info.share_Price);

        // Whether the share reward row appears is decided by ThirdTools.getShareCoin on the raw
        // share_Price.
        layoutShareCoin.setVisibility(ThirdTools.getShareCoin(info.share_Price) ? View.VISIBLE : View.GONE);

        // The gallery banner does not auto-play; GlideImageLoader loads each image.
        banner.setImages(info.gallery).
                isAutoPlay(false).
                setBannerStyle(2).
                setImageLoader(new GlideImageLoader()).start();
        // goodsDesc is wrapped by ThirdTools.getHtmlData and loaded as an HTML string with a null
        // base URL and UTF-8 encoding.
        webView.loadDataWithBaseURL(null, ThirdTools.getHtmlData(info.goodsDesc), "text/html", "UTF-8", null);

        setComment(info.goodsApprInfo);

        // The shop block and its fields are filled only when is_show is "1"; otherwise the block
        // is hidden and shop_info is not read.
        if (TextUtils.equals("1", info.is_show)) {
            DrawableUtil.setTextStrokeTheme(tvGoShop,
                    ConvertUtils.dp2px(1),
                    ConvertUtils.dp2px(3),
                    ContextCompat.getColor(getAty(), R.color.main_color),
                    ContextCompat.getColor(getAty(), R.color.white));

            layoutShop.setVisibility(View.VISIBLE);
            Glide.with(getAty()).load(info.shop_info.shopImg).into(imgShopLogo);
            tvShopName.setText(info.shop_info.shopName);
            tvShopNum.setText("总销量 " + info.shop_info.saleNum);
            tvShopFans.setText("粉丝 " + info.shop_info.followNum);

            // Stores the shop phone number as the content description of the customer button.
            tvCustomer.setContentDescription(info.shop_info.shopTel);
        } else {
            layoutShop.setVisibility(View.GONE);
        }
        // A null payScore hides the coin-deduction row; otherwise it shows the amount, coloured
        // red.
        if (info.payScore == null) {
            layoutcoin.setVisibility(View.GONE);
        } else {
            layoutcoin.setVisibility(View.VISIBLE);
            SpannableStringBuilder style = SpanUtils.with(tvPlayCoin)
                    .append("宇宙币可抵")
                    .append("¥" + info.payScore)
                    .setForegroundColor(ContextCompat.getColor(getAty(), R.color._ef1b1b))
                    .create();
            tvPlayCoin.setText(style);
        }

        // Shows at most two coupon previews, using the first one or two entries; later coupons
        // appear only in the full coupon dialog. With exactly one coupon, tvCoupon2 is not changed
        // here.
        if (info.coupon == null || info.coupon.isEmpty()) {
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
    }

    /**
     * Fills the single preview comment; a null comment hides the whole comment block.
     */
    private void setComment(RemoveBrandGoodsDetailData.InfoBean.GoodsApprInfoBean goodsApprInfo) {
        if (goodsApprInfo == null) {
            layoutContent.setVisibility(View.GONE);
        } else {
            // Concatenating "" turns null fields into the text "null" instead of passing null to
            // setText.
            tvComment.setText(goodsApprInfo.content + "");
            tvTime.setText(goodsApprInfo.createTime + "");
            tvType.setText(goodsApprInfo.goodsSpecNames + "");
            tvName.setText(goodsApprInfo.userName + "");

            // Shop replies get a coloured "[商家回复]" prefix; an empty reply hides the row.
            if (TextUtils.isEmpty(goodsApprInfo.shopReply)) {
                tvShopReply.setVisibility(View.GONE);
            } else {
                tvShopReply.setVisibility(View.VISIBLE);
                SpannableStringBuilder style = new SpanUtils()
                        .append("[商家回复]")
                        .setForegroundColor(ContextCompat.getColor(getAty(), R.color._e07a3e))
                        .append(goodsApprInfo.shopReply)
                        .create();
                tvShopReply.setText(style);
            }
            // Falls back to the default head image when the commenter's photo cannot load.
            Glide.with(getAty()).applyDefaultRequestOptions(new RequestOptions().
                    error(R.mipmap.default_head)).load(goodsApprInfo.userPhoto + "").
                    into(imgHead);

            recyclerViewComment.setLayoutManager(new GridLayoutManager(getAty(), 4));

            CommentPicAdapter commentPicAdapter = new CommentPicAdapter(R.layout.item_goods_comment_pic);
            recyclerViewComment.setAdapter(commentPicAdapter);
            // Opens the full-screen gallery at the tapped picture, with every picture of this
            // comment.
            commentPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PhotoGalleryData data = new PhotoGalleryData(position, commentPicAdapter.getData());
                    Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                    intent.putExtra("Data", data);
                    startActivity(intent);
                }
            });
            List<String> data = new ArrayList<>();
            try {
                // The images field is cast to a list of URL strings. Generic casts are not checked
                // at runtime, so this only fails when images is not a List; the empty list is then
                // kept and no pictures show.
                data = (List<String>) infoBean.goodsApprInfo.images;
            } catch (Exception e) {
                e.printStackTrace();
            }
            commentPicAdapter.setNewData(data);
        }
    }

    /**
     * One handler for every bound click; the comments on each case name the action.
     */
    @OnClick({R.id.tv_add_shop_car, R.id.tv_single_buy,
            R.id.tv_group_buy, R.id.tv_collection, R.id.tv_share, R.id.tv_customer,
            R.id.layout_comment, R.id.tv_coupon, R.id.layout_buy_car, R.id.tv_upgrade,
            R.id.layout_address, R.id.layout_spec, R.id.layout_group, R.id.tv_go_shop, R.id.layout_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upgrade:
                // Request code 101 here, for the group list and for the shop, routes the returned
                // result to onActivityResult, which can open a member dialog from a grouponOrderId
                // extra.
                startAct(getAty(), EquityActivity.class, null, 101);
                break;
            case R.id.tv_customer://在线客服
                if (infoBean == null) {
                    return;
                }
                customerChat();
                break;
            case R.id.layout_buy_car://购物车
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.layout_group://拼单列表
                // Sends the launch groupon id to the group list; a picked group comes back through
                // onActivityResult.
                startAct(getAty(), GroupListActivity.class, viewData.title, 101);
                break;
            case R.id.layout_comment://查看全部评论
                if (infoBean == null) {
                    return;
                }
                startAct(this, AllCommentActivity.class, infoBean.goodsId);
                break;
            case R.id.layout_spec://选择规格
            // Spec row and add-to-cart both open the spec dialog in cart mode (type 1); an empty
            // order id means no existing group is joined.
            case R.id.tv_add_shop_car://添加购物车
                showSpecDialog(1, "");
                break;
            case R.id.tv_single_buy://单独购买
                showSpecDialog(2, "");
                break;
            case R.id.tv_group_buy://开启拼团
                // Type 3 with an empty order id starts a new group instead of joining one.
                showSpecDialog(3, "");
                break;
            case R.id.tv_share://分享
                shareGoods();
                break;
            case R.id.tv_coupon:
                if (infoBean == null) {
                    return;
                }
                getCouponLists();
                break;
            case R.id.layout_address:
                showAddressDialog();
                break;
            case R.id.tv_collection://收藏
                collect();
                break;
            case R.id.tv_go_shop://进店
                if (infoBean == null) {
                    return;
                }
                startAct(getAty(), MerchantDetailActivity.class, infoBean.shopId, 101);
                break;
            case R.id.layout_service://服务
                showServiceDialog();
                break;
        }
    }

    /**
     * Opens chat with the shop's customer service. The IM id is the MD5 of the service userId; the
     * server is asked whether the user already has that contact, and isF "1" opens a one-to-one
     * chat, otherwise the add-friend page.
     */
    private void customerChat() {
        // A response without userId has no service contact, so the failure toast is shown and no
        // request is sent.
        if (infoBean.userId == null) {
            showToast("客服信息查询失败", 2);
            return;
        }
        String id = infoBean.userId.userId;

        HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(id)).
                compose(HttpObserver.schedulers(this)).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        if (TextUtils.equals(data.info.isF, "1")) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setChatName(infoBean.userId.userName);
                            chatInfo.setId(BaseToolsUtil.MD5(id));
                            chatInfo.setType(TIMConversationType.C2C);
                            startAct(getAty(), ChatActivity.class, chatInfo);
                        } else {
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(id));
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * Shows the shop's coupons in a bottom dialog built from the list passed in; the shop header
     * of the layout is hidden.
     */
    private void showCouponDialog(List<MerchantShopCouponData.InfoBean> info) {
        DialogUtils.getInstance().with(this).
                setlayoutPosition(Gravity.BOTTOM).
                setlayoutPading(0, 0, 0, 0).
                setlayoutAnimaType(0).
                setlayoutId(R.layout.dialog_shop_coupon).
                setOnChildViewclickListener((paramView, model) -> {
                    ShopCouponAdapter shopCouponAdapter = new ShopCouponAdapter(R.layout.item_shop_coupon, info, getAty());
                    RecyclerView recyclerView = paramView.findViewById(R.id.rv_shop_coupon);
                    LinearLayout layoutShop = paramView.findViewById(R.id.layout_shop);
                    layoutShop.setVisibility(View.GONE);
                    recyclerView.setAdapter(shopCouponAdapter);
                    // A coupon is claimable only while its status is "0". A successful claim also
                    // requests a fresh list, so the dialog reappears with updated statuses.
                    shopCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.tv_coupon_get) {
                            if (info.get(position).getStatusX().equals("0")) {
                                getCoupon(shopCouponAdapter.getData().get(position).couponId);
                            } else {
                                showToast("不能重复领取哦~", 1);
                            }
                        }
                    });
                }).show();
    }

    /**
     * Fetches the shop's coupons for infoBean.shopId and shows them. Unlike getGoodsDetail, a
     * missing login opens login without closing this screen.
     */
    private void getCouponLists() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getShopCoupon(AppDiskCache.getLogin().token, infoBean.shopId).
                compose(HttpObserver.schedulers()).
                as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showCouponDialog(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * A successful claim closes the coupon dialog and requests a fresh list.
     */
    private void getCoupon(String orderID) {
        // Same login gate as getCouponLists; orderID is the couponId of the tapped coupon.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getCoupon(AppDiskCache.getLogin().token, orderID).
                compose(HttpObserver.schedulers()).
                as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        // The dialog is dismissed before the list is requested again, so only the
                        // fresh dialog stays on screen.
                        DialogUtils.dismiss();
                        getCouponLists();
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * Builds a bottom share dialog: a card with the user's name and avatar, the goods image, price
     * and name, and a QR code. The share and save buttons turn that card into a bitmap.
     */
    private void shareGoods() {
        if (infoBean == null) {
            return;
        }
        DialogUtils.getInstance().with(this).
                setlayoutPosition(Gravity.BOTTOM).
                setlayoutPading(0, 0, 0, 60).
                setlayoutAnimaType(0).
                setlayoutId(R.layout.dialog_goods_share).
                setlayoutPading(0, 0, 0, 0).
                setOnChildViewclickListener((paramView, model) -> {
                    TextView tvName = paramView.findViewById(R.id.tv_name);
                    tvName.setText(AppDiskCache.getLogin().userName + "");

                    RoundedImageView imgHead = paramView.findViewById(R.id.iv_head);
                    Glide.with(getAty()).load(AppDiskCache.getLogin().userAvatar).
                            error(R.mipmap.ic_launcher).
                            into(imgHead);

                    ImageView imgBg = paramView.findViewById(R.id.iv_bg);
                    TextView tvPrice = paramView.findViewById(R.id.tv_price);
                    TextView tvContent = paramView.findViewById(R.id.tv_content);
                    ImageView imgCode = paramView.findViewById(R.id.iv_code);
                    ImageView imgClose = paramView.findViewById(R.id.iv_close);
                    TextView tvWechatFriend = paramView.findViewById(R.id.tv_we_chat_friend);
                    TextView tvWechatCircle = paramView.findViewById(R.id.tv_we_chat_circle);
                    TextView tvQQ = paramView.findViewById(R.id.tv_qq);
                    TextView tvSina = paramView.findViewById(R.id.tv_sina);
                    TextView save = paramView.findViewById(R.id.tv_save);

                    TextView tvLink = paramView.findViewById(R.id.tv_link);

                    tvLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The copied link ends with the bytes of the launch id followed by
                            // "-0-", passed through Base64Utils.encrypt; the same link is also
                            // logged.
                            String s = viewData.title + "-0-";
                            ThirdTools.copyLabel(getAty(), "http://app.shop.example/wares-" + Base64Utils.encrypt(s.getBytes()));
                            LogUtils.e("http://app.shop.example/wares-" + Base64Utils.encrypt(s.getBytes()));
                        }
                    });

                    // Saved into the field so that the share targets and savePic capture this
                    // card.
                    layoutShare = paramView.findViewById(R.id.layout_share);

                    tvPrice.setText(infoBean.shopPrice);

                    tvContent.setText(infoBean.goodsName);

                    QRCodeUtils qrCodeUtils = new QRCodeUtils();
                    // The QR payload carries the launch id as both goodsID and goodsId, type=4,
                    // empty liveId and areaId, and the logged-in user's ID as orderUid.
                    String url = "http://app.shop.example/home/goods/goods_info?goodsID=" + viewData.title + "&type=4&goodsId=" + viewData.title + "&liveId=&areaId=&orderUid=" + AppDiskCache.getLogin().ID;
                    qrCodeUtils.createImage(getAty(), url, imgCode);
                    Glide.with(getAty()).load(infoBean.goodsImg).apply(new RequestOptions().placeholder(R.drawable.pic_default_gray)).into(imgBg);
                    imgClose.setOnClickListener(v -> DialogUtils.dismiss());

                    // Each share target captures the card as a bitmap through
                    // ImageUtils.view2Bitmap and closes the dialog after handing it to
                    // ThirdTools.share.
                    tvWechatFriend.setOnClickListener(v -> {
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN, ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });

                    tvWechatCircle.setOnClickListener(v -> {
                        ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN_CIRCLE, ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });

                    // The QR target goes through qqShare, which first asks for the storage
                    // permissions.
                    tvQQ.setOnClickListener(v -> {
                        qqShare(ImageUtils.view2Bitmap(layoutShare));
                        DialogUtils.dismiss();
                    });

                    tvSina.setOnClickListener(v -> {
                        showToast("新浪", 4);
                        DialogUtils.dismiss();
                    });

                    // Saving leaves the dialog open, so the user can still share after saving.
                    save.setOnClickListener(v -> {
                        savePic();
                    });

                }).show();
    }

    /**
     * Saves the current share card as a PNG named after goodsId; it asks for read and write
     * storage permissions first and reports success or failure from ThirdTools.saveImg.
     */
    private void savePic() {
        BaseToolsUtil.askPermissions(this, new PermissionInterface() {
            @Override
            public void ok() {
                boolean result = ThirdTools.saveImg(ImageUtils.view2Bitmap(layoutShare), infoBean.goodsId + ".png", getAty());
                if (result) {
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
     * Shows the area picker, creating it once. The result listener is attached only when it is
     * first created, and it stays attached for later showings.
     */
    private void showAddressDialog() {
        if (addressDialog != null && addressDialog instanceof SelectAddressDialog) {
            addressDialog.show();
            return;
        } else {
            addressDialog = new SelectAddressDialog(getAty(), this);
            // Not cancelable, so the dialog closes only through its result.
            addressDialog.setCancelable(false);
            addressDialog.show();
        }

        addressDialog.setSelectAddressResultListener((address, pickedAreaId) -> {
            addressDialog.dismiss();
            // An incomplete pick with no area shown yet closes the screen, because the detail
            // cannot load without an area; with an area already shown, the old one is kept.
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(pickedAreaId)) {
                if (TextUtils.isEmpty(tvAddress.getText())) {
                    showToast("位置信息不全，暂不能查看~", 3);
                    finish();
                }
            } else {
                tvAddress.setText("" + address);
                // The new area is used for the reload at once and also stored, so the next
                // initLocation finds it unless a pending AppConstant.addAreaId comes first.
                areaId = pickedAreaId;
                getGoodsDetail();

                SetAreaBean setAreaBean = new SetAreaBean();
                setAreaBean.setAreaId = pickedAreaId;
                setAreaBean.setAreaName = "" + address;
                AppDiskCache.setArea(setAreaBean);
            }
        });
    }

    /**
     * Spec and quantity dialog shared by the three buy paths: type 1 adds to the cart, 2 buys
     * alone, 3 buys as a group (orderId names the group to join, empty to start one). It tracks
     * the matching sale spec id in id[0] and sends it with the chosen quantity.
     */
    private void showSpecDialog(int type, String orderId) {
        if (infoBean == null) {
            return;
        }
        // Gson serialises a null list as the text "null", never an empty string, so only the
        // explicit spec null check can stop a goods without specs; a null saleSpec passes and
        // gives an empty result list below.
        String specJson = new Gson().toJson(infoBean.spec);
        String saleSpecJson = new Gson().toJson(infoBean.saleSpec);
        if (infoBean.spec == null || TextUtils.isEmpty(specJson) || TextUtils.isEmpty(saleSpecJson)) {
            showToast("暂无规格型号可选", 3);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_goods_spec);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Full display width and bottom gravity make it a bottom sheet; with setCancelable(false),
        // only its own buttons close it.
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.setCancelable(false);

        TextView tvBuy = dialog.findViewById(R.id.tv_to_buy);
        DrawableUtil.setTextStrokeTheme(tvBuy,
                0,
                ConvertUtils.dp2px(3),
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.main_color));

        EditText etNum = dialog.findViewById(R.id.edit_num);

        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        DrawableUtil.setTextStrokeTheme(tvSure,
                0,
                ConvertUtils.dp2px(3),
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.main_color));

        LinearLayout layoutBtn = dialog.findViewById(R.id.layout_btn);
        // Every call in this activity passes 1, 2 or 3, so the confirm button is shown and the
        // button row with tv_to_buy stays hidden.
        layoutBtn.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        tvSure.setVisibility(type == 0 ? View.GONE : View.VISIBLE);

        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        // parseNum maps empty text to 0, so the first tap on empty text sets "1".
        tvAdd.setOnClickListener(v -> etNum.setText(parseNum(etNum.getText().toString()) + 1 + ""));
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "0" is replaced with "1", so the quantity never reads zero; this setText
                // fires the watcher again, now with "1".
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
            // Anything at or below 1, empty text included, is reset to "1" with a toast instead of
            // going lower.
            if (parseNum(etNum.getText().toString()) <= 1) {
                showToast("最少选择1个数量", 4);
                etNum.setText("1");
            } else {
                etNum.setText((parseNum(etNum.getText().toString()) - 1) + "");
            }
        });
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        TextView tvName = dialog.findViewById(R.id.tv_spec_name);

        TextView tvGoodsNum = dialog.findViewById(R.id.tv_goods_num);
        ImageView imgView = dialog.findViewById(R.id.iv_goods);
        Glide.with(this).load(infoBean.goodsImg).into(imgView);

        ImageView imgCancel = dialog.findViewById(R.id.iv_close);
        imgCancel.setOnClickListener(v -> dialog.dismiss());

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // getSpecList builds new beans on each call, so every opening of the dialog starts with no
        // item selected except the default marked below.
        List<SpecData.ItemBean> data = getSpecList();
        SpecAdapter adapter = new SpecAdapter(R.layout.item_spec, data);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color._f6f6f6), ConvertUtils.dp2px(10)));

        // A one-element array, so the lambdas below can change the chosen sale spec id; it stays
        // empty until a default or an exact match sets it.
        String[] id = {""};

        List<SpecData.SelectResult> specList = getSpecResultList();

        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        // The "selected" label is hidden when the goods have no sale specs.
        tvSelect.setVisibility(specList.size() == 0 ? View.GONE : View.VISIBLE);

        // The starting price is the group price in group mode and the shop price otherwise; a
        // default sale spec then overrides it with its specPrice whatever the type.
        tvPrice.setText(type == 3 ? infoBean.grouponPrice : infoBean.shopPrice);
        for (SpecData.SelectResult data1 : specList) {
            // For the default sale spec, price, stock, id and label are set, and its items are
            // marked selected. With itemIds "12:30", items 12 and 30 are selected and their names
            // form the label.
            if ("1".equals(data1.isDefault)) {
                tvPrice.setText(data1.specPrice);
                tvGoodsNum.setText("库存：" + data1.specStock + "件");
                id[0] = data1.id;

                StringBuilder names = new StringBuilder();
                for (SpecData.ItemBean itemBean : data) {
                    for (SpecData.ItemBean.ListBean bean : itemBean.list) {
                        // This tests whether the item ID is one of the colon-separated itemIds of
                        // the default spec.
                        if (Arrays.asList(data1.itemIds.split(":")).contains(bean.itemId)) {
                            names.append(bean.itemName + " ");
                            bean.isSelected = true;
                        }
                    }
                }
                tvName.setText("\"" + names.toString() + "\"");
                adapter.notifyDataSetChanged();
            }
        }

        // Runs after each selection change: it rebuilds the selected item ids and names in list
        // order and looks for a sale spec whose itemIds string matches exactly.
        adapter.setItemSelected((str1, str2, s1, s2) -> {
            StringBuilder sb = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (SpecData.ItemBean itemBean : data) {
                for (SpecData.ItemBean.ListBean bean : itemBean.list) {
                    if (bean.isSelected) {
                        sb.append(bean.itemId + ":");
                        names.append(bean.itemName + " ");
                    }
                }
            }

            // Drops the trailing ":" added after the last id.
            StringBuilder idsb = sb.deleteCharAt(sb.length() - 1);

            String s = idsb.toString();

            // 多个规格时按数值升序拼接，与 itemIds 的格式对应
            String[] split = s.split(":");
            // Picks "30" then "12": the joined text "30:12" is split, parsed, sorted and rejoined
            // as "12:30". A single id is left as text and never parsed.
            if (split.length > 1) {
                List<Integer> ids = new ArrayList<>();
                for (String s3 : split) {
                    ids.add(Integer.parseInt(s3));
                }
                Collections.sort(ids);

                StringBuilder sb1 = new StringBuilder();
                for (Integer integer : ids) {
                    sb1.append(integer + ":");
                }
                idsb = sb1.deleteCharAt(sb1.length() - 1);
            }

            // Only an exact itemIds match updates price, stock, the chosen spec id and the label.
            // If no combination matches, the spec id is empty.
            id[0] = "";
            for (SpecData.SelectResult data1 : specList) {
                if (data1.itemIds.equals(idsb.toString())) {
                    tvPrice.setText(data1.specPrice);
                    id[0] = data1.id;
                    tvGoodsNum.setText("库存：" + data1.specStock + "件");
                    tvName.setText("\"" + names.toString() + "\"");
                }
            }
        });

        // The confirm action depends on the mode the dialog was opened with; each path sends the
        // raw quantity text and id[0] as the spec, even when no sale spec matched.
        tvSure.setOnClickListener(v -> {
            switch (type) {
                case 1://添加购物车
                    // Only the cart path checks login here; the buy paths hand straight to
                    // ConfirmOrderActivity.
                    if (AppDiskCache.getLogin() == null) {
                        showToast("请您先登录~", 5);
                        startAct(getAty(), LoginActivity.class);
                        return;
                    }
                    ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
                    params.put("token", AppDiskCache.getLogin().token);
                    params.put("goodsId", infoBean.goodsId);
                    params.put("goodsSpecId", id[0]);
                    params.put("buyNum", etNum.getText().toString());
                    params.put("type", "");
                    // orderUid comes from the launch data's content, or is sent empty.
                    params.put("orderUid", TextUtils.isEmpty(viewData.content) ? "" : viewData.content);
                    addCart(params);
                    dialog.dismiss();
                    break;
                case 2://立即购买
                    AtOnceBuyData buyData = new AtOnceBuyData();
                    // A single purchase uses order type "quick3" with the goods id from the detail
                    // response.
                    buyData.setOrderType("quick3");
                    buyData.setGoodSpec(id[0]);
                    buyData.setGoodID(infoBean.goodsId);
                    buyData.setGoodNum(etNum.getText().toString());
                    buyData.setOrderUid(TextUtils.isEmpty(viewData.content) ? "" : viewData.content);

                    startAct(getAty(), ConfirmOrderActivity.class, buyData);
                    dialog.dismiss();
                    break;
                case 3://拼单
                    AtOnceBuyData data1 = new AtOnceBuyData();
                    // A group purchase uses order type "groupbuy", carries the group order id
                    // (empty when starting a new group), and takes its goods id from the launch
                    // data instead of infoBean.
                    data1.setOrderType("groupbuy");
                    data1.setGoodSpec(id[0]);
                    data1.setGrouponOrderId(orderId);
                    data1.setGoodID(viewData.title);
                    data1.setGoodNum(etNum.getText().toString());
                    data1.setOrderUid(TextUtils.isEmpty(viewData.content) ? "" : viewData.content);

                    startAct(getAty(), ConfirmOrderActivity.class, data1);
                    dialog.dismiss();
                    break;
            }
        });

        TextView tvAddCart = dialog.findViewById(R.id.tv_add_shop_car);
        DrawableUtil.setTextStrokeTheme(tvAddCart,
                1,
                ConvertUtils.dp2px(3),
                ContextCompat.getColor(this, R.color.main_color),
                ContextCompat.getColor(this, R.color.white));

        // Adds to the cart with the same parameters as the type 1 confirm path, whatever mode the
        // dialog was opened in.
        tvAddCart.setOnClickListener(v -> {
            if (AppDiskCache.getLogin() == null) {
                showToast("请您先登录~", 5);
                startAct(getAty(), LoginActivity.class);
                return;
            }
            ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
            params.put("token", AppDiskCache.getLogin().token);
            params.put("goodsId", infoBean.goodsId);
            params.put("goodsSpecId", id[0]);
            params.put("buyNum", etNum.getText().toString());
            params.put("type", "");
            params.put("orderUid", TextUtils.isEmpty(viewData.content) ? "" : viewData.content);
            addCart(params);
            dialog.dismiss();
        });

        tvBuy.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Copies the detail's spec groups and their items into fresh SpecData beans for SpecAdapter;
     * isSelected is not copied, so it starts with its default value.
     */
    private List<SpecData.ItemBean> getSpecList() {
        List<SpecData.ItemBean> list = new ArrayList<>();
        for (RemoveBrandGoodsDetailData.InfoBean.SpecBean data : infoBean.spec) {
            SpecData.ItemBean bean = new SpecData.ItemBean();
            bean.name = data.name;
            bean.list = new ArrayList<>();
            for (RemoveBrandGoodsDetailData.InfoBean.SpecBean.ListBean data2 : data.list) {
                SpecData.ItemBean.ListBean listBean = new SpecData.ItemBean.ListBean();
                listBean.catId = data2.catId;
                listBean.isAllowImg = data2.isAllowImg;
                listBean.catName = data2.catName;
                listBean.itemId = data2.itemId;
                listBean.itemImg = data2.itemImg;
                listBean.itemName = data2.itemName;
                bean.list.add(listBean);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Empty text counts as 0; anything else goes straight to Integer.parseInt.
     */
    private int parseNum(String s) {
        return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
    }

    /**
     * Copies each sale spec, one per item combination with its own price, stock and id, into
     * SpecData.SelectResult; a null saleSpec gives an empty list.
     */
    private List<SpecData.SelectResult> getSpecResultList() {
        List<SpecData.SelectResult> list = new ArrayList<>();
        if (infoBean.saleSpec == null) {
            return list;
        }
        for (RemoveBrandGoodsDetailData.InfoBean.SaleSpecBean data : infoBean.saleSpec) {
            SpecData.SelectResult result = new SpecData.SelectResult();
            result.itemIds = data.itemIds;
            result.id = data.id;
            result.isDefault = data.isDefault;
            result.marketPrice = data.marketPrice;
            result.specPrice = data.specPrice;
            result.specStock = data.specStock;
            result.productNo = data.productNo;
            list.add(result);
        }
        return list;
    }

    /**
     * On success it reports the cart day task (index 2) and reloads the detail, which refreshes
     * the cart badge from cartCount.
     */
    private void addCart(ConcurrentHashMap<String, Object> params) {
        HttpFactory.getInstance().addCart(params).
                compose(HttpObserver.schedulers(getAty())).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        DayTaskUtil.getIndex(getApplicationContext(), 2);
                        getGoodsDetail();
                    } else {
                        showToast(data.message, 2);
                    }

                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first, or the icon would not show.
     */
    private void setCollect() {
        Drawable normalDrawable = ContextCompat.getDrawable(getAty(), isCollect ? R.mipmap.ic_shoucdjh : R.mipmap.ic_shoucws);
        normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, normalDrawable, null, null);
    }

    /**
     * Toggles the favourite with one endpoint call for both directions; the local flag and icon
     * flip only after a success status, and the collect day task (index 1) is reported only when
     * the goods become collected.
     */
    private void collect() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getGoodsCollect(AppDiskCache.getLogin().token, infoBean.goodsId).
                compose(HttpObserver.schedulers(getAty())).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<>(data -> {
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
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }

    /**
     * Lists every accred with its description in a bottom dialog that cannot be cancelled by back
     * or outside touches; only the close button dismisses it.
     */
    private void showServiceDialog() {
        if (infoBean == null) {
            return;
        }
        DialogUtils.getInstance().with(this).
                setlayoutPosition(Gravity.BOTTOM).
                setlayoutPading(0, 0, 0, 0).
                setlayoutAnimaType(0).
                setlayoutId(R.layout.dialog_service).
                setOnChildViewclickListener((paramView, model) -> {
                    ImageView img = paramView.findViewById(R.id.iv_close);
                    img.setOnClickListener(v -> DialogUtils.dismiss());

                    RecyclerView recyclerView = paramView.findViewById(R.id.recycler_view);
                    recyclerView.setLayoutManager(new GridLayoutManager(getAty(), 1));
                    DetailServiceAdapter detailServiceAdapter = new DetailServiceAdapter(R.layout.item_dialog_service);
                    recyclerView.setAdapter(detailServiceAdapter);
                    recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(), R.color.white), ConvertUtils.dp2px(20)));

                    List<ServiceAccredsBean> tempAccredsBeans = new ArrayList<>();
                    for (RemoveBrandGoodsDetailData.InfoBean.AccredsBean data : infoBean.accreds) {
                        ServiceAccredsBean serviceAccredsBean = new ServiceAccredsBean();
                        serviceAccredsBean.accredDesc = data.accredDesc;
                        serviceAccredsBean.accredImg = data.accredImg;
                        serviceAccredsBean.accredName = data.accredName;
                        tempAccredsBeans.add(serviceAccredsBean);
                    }

                    detailServiceAdapter.setNewData(tempAccredsBeans);
                }).show().setCancelable(false);
    }

    /**
     * Stops the adapter countdowns and the member dialog timer, so none of them ticks into views
     * of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailListAdapter != null) {
            detailListAdapter.cancelAllTimers();
        }
        if (groupTimer != null) {
            groupTimer.cancel();
        }
    }

    /**
     * Asks for read and write storage permissions before passing the card bitmap to
     * ThirdTools.share; a refusal shows a toast and nothing is shared.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning result, whatever its request code, reloads the detail, or asks for an
        // area when none has been chosen, so counts and favourite state stay current.
        if (TextUtils.isEmpty(areaId)) {
            showAddressDialog();
        } else {
            getGoodsDetail();
        }
        // Forwards the result to UMShareAPI, which delivers the outcome of a share started from
        // the share dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Screens started with request code 101 can return a group to join; its grouponOrderId
        // opens that group's member dialog.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String s = data.getStringExtra("grouponOrderId");
            requestShowDialog(s);
        }
    }
}
