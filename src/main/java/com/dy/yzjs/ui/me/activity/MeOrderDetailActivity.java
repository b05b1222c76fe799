/*
 * Shows one order's details with the actions its status allows: pay, cancel with a reason, confirm
 * receipt, view logistics, start or view a refund, complain or review. Each onResume calls
 * getDetail, which fetches the order by the id from the intent and stores it in orderInfo. It then
 * resets timers and optional views, fills the shared fields and switches on orderStatus to show
 * the matching buttons and times. Click handlers and dialogs read orderInfo, so they rely on an
 * earlier successful load, and the cancel and confirm-receipt requests reload the detail on
 * success. While an order awaits payment or has shipped, a java.util.Timer runs
 * CancelCountdownTask or ReceiveCountdownTask each second; these post to payHandle, which
 * decrements remainTime and shows the countdown.
 */
package com.dy.yzjs.ui.me.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ReasonData;
import com.dy.yzjs.common.adapter.CancleAdapter;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveDetailActivity;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.me.entity.OrderInfoData;
import com.dy.yzjs.ui.me.entity.OverSeasListData;
import com.dy.yzjs.ui.welfare.OneTownProductDetailActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DateUtils;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 订单详情
 */
public class MeOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_shop_image)
    RoundedImageView ivShopImage;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_button)
    TextView tvShopButton;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lin_order_goods)
    LinearLayout linOrderGoods;
    @BindView(R.id.rl_red)
    RelativeLayout rlRed;
    @BindView(R.id.tv_gift_type)
    TextView tvGiftType;
    @BindView(R.id.tv_red_money)
    TextView tvRedMoney;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.rl_freight)
    RelativeLayout rlFreight;
    @BindView(R.id.tv_freight_money)
    TextView tvFreightMoney;
    @BindView(R.id.tv_real_total_money)
    TextView tvRealTotalMoney;
    @BindView(R.id.tv_order_remarks)
    TextView tvOrderRemarks;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_receive_Time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_realpay_title)
    TextView tvRealpayTitle;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.lin_real_pay)
    LinearLayout linRealPay;
    @BindView(R.id.tv_orderdetail_bt1)
    TextView tvOrderdetailBt1;
    @BindView(R.id.tv_orderdetail_bt2)
    TextView tvOrderdetailBt2;
    @BindView(R.id.lin_orderdetail_bottom)
    LinearLayout linOrderdetailBottom;
    @BindView(R.id.lin_logistics_total)
    LinearLayout linLogisticsTotal;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_pig_money)
    RelativeLayout rlPigMoney;
    @BindView(R.id.tv_pig_money)
    TextView tvPigMoney;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    /**
     * Maps a refund status code to status text, filled in initView: "-1" is rejected, "0" is under
     * review, and "1" and "2" both read as transaction closed. It is looked up with
     * getRefundStatus for shipped and received orders.
     */
    private HashMap<String, String> hmBackStatus = new HashMap<>();
    /**
     * Maps a payFrom code to a payment-method label; a payFrom with no entry here gets no label in
     * the pay-type line.
     */
    private HashMap<String, String> hmPayType = new HashMap<>();
    /**
     * Order id taken from the intent in initView and sent with the login token on each getDetail
     * call.
     */
    private String mId;
    /**
     * Order from the last successful getDetail, null until then. Goods-row clicks, onViewClicked,
     * orderCancel and confirmReceiveOrder all read it, so they depend on a load having succeeded.
     */
    private OrderInfoData.InfoBean orderInfo;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_order_detail;
    }

    @Override
    public void initView() {
        // The intent extra is cast to String, so the starting screen must pass the order id as a
        // String or the cast throws ClassCastException.
        mId = (String) getIntentData();
        hmPayType.put("wallets", "余额支付");
        hmPayType.put("alipays", "支付宝");
        hmPayType.put("weixinpays", "微信");
        hmBackStatus.put("-1", "退款被驳回");
        hmBackStatus.put("0", "退款审核中");
        hmBackStatus.put("1", "交易关闭");
        hmBackStatus.put("2", "交易关闭");
    }

    /**
     * One timer serves both the pay countdown and the receive countdown. It is created only while
     * null, and cancelled on each successful load and in onDestroy.
     */
    private Timer payTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, first start included, so changes made in screens started from
        // here show up on return.
        getDetail();

    }

    private void getDetail() {
        // Without a login nothing is requested and the page keeps whatever it showed before.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().getOrderInfo(AppDiskCache.getLogin().token, mId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((data -> {
                    dismissLoadingDialog();
                    // "9999" is the only status treated as success here; any other status shows
                    // the server message and leaves the page as it was.
                    if (data.status.equals("9999")) {
                        orderInfo = data.getInfo();
                        //总开关
                        if (payTimer != null) {
                            // Stops the previous countdown so a status branch below can start a
                            // fresh one; this also makes sure payTimer is null when those branches
                            // test it.
                            payTimer.cancel();
                            payTimer = null;
                        }
                        // Drops ticks the old timer already queued; otherwise they would still
                        // reach handleMessage and decrement the remainTime computed below.
                        payHandle.removeCallbacksAndMessages(null);
                        // Hides the countdown, action bar and logistics list; each status branch
                        // turns back on only the parts it uses.
                        tvCancelTime.setVisibility(View.GONE);
                        linOrderdetailBottom.setVisibility(View.GONE);
                        linLogisticsTotal.setVisibility(View.GONE);

                        // Name and phone share one line, split by five spaces.
                        tvName.setText(data.getInfo().getUserName() + "     " + data.getInfo().getUserPhone());
                        tvAddress.setText(data.getInfo().getUserAddress());

                        Glide.with(this).load(data.getInfo().getShopImg()).into(ivShopImage);
                        tvShopName.setText(data.getInfo().getShopName());

                        // Rows are cleared first because getDetail runs on every resume; without
                        // this each reload would append the goods again.
                        linOrderGoods.removeAllViews();
                        for (int i = 0; i < data.getInfo().getGoods().size(); i++) {
                            // Inflates one row per ordered item, showing its image, name, spec
                            // names, price and "×" plus the quantity.
                            View view = View.inflate(this, R.layout.item_confirmorder_goods, null);

                            ImageView ivImage = view.findViewById(R.id.iv_good_image);
                            TextView tvGoodName = view.findViewById(R.id.tv_good_name);
                            TextView tvGoodAttribute = view.findViewById(R.id.tv_good_attribute);
                            TextView tvGoodPrice = view.findViewById(R.id.tv_good_price);
                            TextView tvGoodNumber = view.findViewById(R.id.tv_good_number);
                            Glide.with(this).load(data.getInfo().getGoods().get(i).getGoodsImg()).into(ivImage);
                            tvGoodName.setText(data.getInfo().getGoods().get(i).getGoodsName());
                            tvGoodAttribute.setText(data.getInfo().getGoods().get(i).getGoodsSpecNames());
                            tvGoodPrice.setText(data.getInfo().getGoods().get(i).getGoodsPrice());
                            tvGoodNumber.setText("×" + data.getInfo().getGoods().get(i).getGoodsNum());
                            // The item is captured for the click listener, while the shop id is
                            // read from orderInfo at the moment the row is clicked.
                            OrderInfoData.InfoBean.GoodsBean bean = data.getInfo().getGoods().get(i);

                            view.setOnClickListener(v -> {
                                // Shop id "1" always opens the tail-clearance detail. Otherwise
                                // the flags are checked in the order boutique, exclusive,
                                // overseas, and the first that equals "1" wins, so an item flagged
                                // both boutique and overseas opens the boutique page. With no flag
                                // set, a toast says the item is off the shelf.
                                if (orderInfo.getShopId().equals("1")) {
                                    //尾货
                                    startAct(getAty(), TailClearnceDetailActivity.class, new BaseWebViewData(bean.getGoodsId(), ""));
                                } else {
                                    if (bean.getIsBoutique().equals("1")) {
                                        //精品好物
                                        startAct(getAty(), BoutiqueShopDetailActivity.class, new BaseWebViewData(bean.getGoodsId(), ""));
                                    } else if (bean.getIsExclusive().equals("1")) {
                                        //会员
                                        startAct(getAty(), MembershipExclusiveDetailActivity.class, new BaseWebViewData(bean.getGoodsId(), ""));
                                    } else if (bean.getIsOverseas().equals("1")) {
                                        //海外
                                        OverSeasListData.InfoBean.GoodsListBean listBean = new OverSeasListData.InfoBean.GoodsListBean();
                                        // The overseas detail screen is started with a
                                        // GoodsListBean, so one is built with only the goods id
                                        // filled in.
                                        listBean.goodsId = bean.getGoodsId();
                                        startAct(getAty(), OneTownProductDetailActivity.class, listBean);
                                    } else {
                                        showToast("商品已下架！", 2);
                                    }
                                }
                            });
                            linOrderGoods.addView(view);
                        }
                        // Hidden by default; only shipped and received orders show the refund or
                        // complaint button.
                        tvComplaint.setVisibility(View.GONE);
                        // Empty text is checked first so parseFloat never sees an empty string.
                        // For example "0.00" hides the row, while "5" shows it as "- ¥ 5".
                        if (TextUtils.isEmpty(data.getInfo().getCouponMoney()) || Float.parseFloat(data.getInfo().getCouponMoney()) <= 0) {
                            rlCoupon.setVisibility(View.GONE);
                        } else {
                            rlCoupon.setVisibility(View.VISIBLE);
                            tvCouponMoney.setText("- ¥ " + data.getInfo().getCouponMoney());
                        }

                        // The gift deduction follows the same rule. Its label depends on the card
                        // id: an empty id means a red-packet coupon deduction, otherwise it is a
                        // shopping-card deduction.
                        if (TextUtils.isEmpty(data.getInfo().getGift_money()) || Float.parseFloat(data.getInfo().getGift_money()) <= 0) {
                            rlRed.setVisibility(View.GONE);
                        } else {
                            rlRed.setVisibility(View.VISIBLE);
                            tvGiftType.setText(TextUtils.isEmpty(data.getInfo().getCard_id()) ? "红包券抵扣 " : "购物卡抵扣");
                            tvRedMoney.setText("- ¥ " + data.getInfo().getGift_money());
                        }

                        // Score deduction row, shown only for a positive amount, as with the
                        // coupon row.
                        if (TextUtils.isEmpty(data.getInfo().getScoreMoney()) || Float.parseFloat(data.getInfo().getScoreMoney()) <= 0) {
                            rlPigMoney.setVisibility(View.GONE);
                        } else {
                            rlPigMoney.setVisibility(View.VISIBLE);
                            tvPigMoney.setText("- ¥ " + data.getInfo().getScoreMoney());
                        }

                        tvFreightMoney.setText("¥ " + data.getInfo().getDeliverMoney());

                        tvRealTotalMoney.setText("¥ " + data.getInfo().getRealTotalMoney());

                        tvOrderRemarks.setText(data.getInfo().getOrderRemarks());

                        // payType "0" is cash on delivery; otherwise the label comes from
                        // hmPayType. For example payFrom "alipays" gives "支付方式：在线支付 （支付宝)", while
                        // a null or unmapped payFrom gives the plain online-payment text. Unpaid
                        // orders and cancelled unpaid orders overwrite this line below.
                        if (data.getInfo().getPayType().equals("0")) {
                            //到付款
                            tvPayType.setText("货到付款");
                        } else {
                            //在线支付
                            if (data.getInfo().getPayFrom() == null || StringUtils.isEmpty(hmPayType.get(data.getInfo().getPayFrom()))) {
                                tvPayType.setText("支付方式：在线支付 ");
                            } else {
                                tvPayType.setText("支付方式：在线支付 （" + hmPayType.get(data.getInfo().getPayFrom()) + ")");
                            }
                        }

                        tvOrderNo.setText("订单编号：" + data.getInfo().getOrderNo());
                        tvCreateTime.setText("下单时间：" + data.getInfo().getCreateTime());
                        // All three time lines start hidden; each status shows the ones that
                        // apply.
                        tvPayTime.setVisibility(View.GONE);
                        tvDeliveryTime.setVisibility(View.GONE);
                        tvReceiveTime.setVisibility(View.GONE);
                        // "-2" means awaiting payment, shown with the auto-cancel countdown and
                        // the cancel and pay buttons.
                        if (data.getInfo().getOrderStatus().equals("-2")) {
                            tvStatus.setText("等待买家付款");
                            tvCancelTime.setVisibility(View.VISIBLE);

                            long time = System.currentTimeMillis();

                            // Seconds left until the payment deadline: the deadline minus now,
                            // divided by 1000 with integer division. A deadline 125400 ms away
                            // gives 125; one 800 ms away gives 0, so no timer starts and the
                            // countdown line is hidden.
                            remainTime = (DateUtils.getStringToDate(data.getInfo().getEndPayTime()) - time) / 1000;
                            // payTimer is always null here because of the reset above, so the test
                            // comes down to remainTime being positive.
                            if (remainTime > 0 && payTimer == null) {
                                payTimer = new Timer();
                                // The first run has no delay, then it repeats every 1000 ms on the
                                // Timer's own thread; the task only posts a message, so the view
                                // is changed on payHandle's thread.
                                payTimer.schedule(new CancelCountdownTask(this), 0, 1000);
                            } else {
                                tvCancelTime.setVisibility(View.GONE);
                            }

                            // An unpaid order shows both buttons, an outlined cancel and a filled
                            // pay, with the amount due beside them.
                            linOrderdetailBottom.setVisibility(View.VISIBLE);
                            tvOrderdetailBt1.setVisibility(View.VISIBLE);
                            tvOrderdetailBt2.setVisibility(View.VISIBLE);
                            tvOrderdetailBt1.setText("取消订单");
                            tvOrderdetailBt2.setText("立即付款");
                            tvOrderdetailBt1.setTextColor(ContextCompat.getColor(getAty(), R.color.font_ff66));
                            tvOrderdetailBt2.setTextColor(ContextCompat.getColor(getAty(), R.color.white));
                            DrawableUtil.setTextStrokeTheme(tvOrderdetailBt1, 1, 3, ContextCompat.getColor(getAty(), R.color._adadad));
                            DrawableUtil.setTextSolidTheme(tvOrderdetailBt2, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                            tvRealPay.setText("¥ " + data.getInfo().getRealTotalMoney());
                            // Replaces the online-payment text set above, since nothing has been
                            // paid.
                            tvPayType.setText("支付方式：未支付");
                        } else if (data.getInfo().getOrderStatus().equals("0")) {
                            // "0" means paid and awaiting shipment: only the cancel button, no
                            // amount due, and the payment time.
                            tvStatus.setText("等待卖家发货");
                            linOrderdetailBottom.setVisibility(View.VISIBLE);
                            tvRealpayTitle.setVisibility(View.GONE);
                            tvRealPay.setVisibility(View.GONE);
                            tvOrderdetailBt2.setVisibility(View.GONE);

                            tvOrderdetailBt1.setVisibility(View.VISIBLE);
                            tvOrderdetailBt1.setText("取消订单");
                            tvOrderdetailBt1.setTextColor(ContextCompat.getColor(getAty(), R.color.font_ff66));
                            DrawableUtil.setTextStrokeTheme(tvOrderdetailBt1, 1, 3, ContextCompat.getColor(getAty(), R.color._adadad));
                            tvPayTime.setVisibility(View.VISIBLE);
                            tvPayTime.setText("付款时间：" + data.getInfo().getPayTime());
                        } else if (data.getInfo().getOrderStatus().equals("1")) {
                            // "1" means shipped. The auto-confirm-receipt countdown is computed
                            // from the receive deadline the same way as the payment one, but its
                            // task posts what=2.
                            tvStatus.setText("卖家已发货");
                            tvCancelTime.setVisibility(View.VISIBLE);

                            long time = System.currentTimeMillis();

                            remainTime = (DateUtils.getStringToDate(data.getInfo().getEndReceiveTime()) - time) / 1000;
                            if (remainTime > 0 && payTimer == null) {
                                payTimer = new Timer();
                                payTimer.schedule(new ReceiveCountdownTask(this), 0, 1000);
                            } else {
                                tvCancelTime.setVisibility(View.GONE);
                            }
                            // The status text and this button depend on the refund, with three
                            // cases: no refund id, a rejected refund ("-1"), or any other refund
                            // status.
                            tvComplaint.setVisibility(View.VISIBLE);

                            // With no refund, the button offers a refund or return and the bottom
                            // bar shows confirm receipt. Only this case makes the bottom bar
                            // visible for a shipped order.
                            if (TextUtils.isEmpty(data.getInfo().getRefundId())) {
                                tvComplaint.setText("退款退货");
                                DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 11, ContextCompat.getColor(getAty(), R.color._adadad));

                                linOrderdetailBottom.setVisibility(View.VISIBLE);
                                tvRealpayTitle.setVisibility(View.GONE);
                                tvRealPay.setVisibility(View.GONE);
                                tvOrderdetailBt2.setVisibility(View.VISIBLE);
                                tvOrderdetailBt2.setText("确认收货");
                                tvOrderdetailBt2.setTextColor(ContextCompat.getColor(getAty(), R.color.white));
                                DrawableUtil.setTextSolidTheme(tvOrderdetailBt2, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                            } else if (data.getInfo().getRefundStatus().equals("-1")) {
                                //退款被驳回,则查看退款退货流程
                                tvStatus.setText(hmBackStatus.get(data.getInfo().getRefundStatus()) + "(" + "卖家已发货)");
                                // For a rejected refund, the status reads the rejection plus
                                // "卖家已发货", the countdown stays, and the button still offers a new
                                // refund or return.
                                tvComplaint.setText("退款退货");
                                DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 11, ContextCompat.getColor(getAty(), R.color._adadad));
                            } else {
                                // For a refund under review or closed, the status comes from
                                // hmBackStatus, the countdown is hidden and the button links to
                                // the refund details.
                                tvStatus.setText(hmBackStatus.get(data.getInfo().getRefundStatus()));
                                tvCancelTime.setVisibility(View.GONE);
                                tvComplaint.setText("退款详情");
                                tvComplaint.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
                                DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 11, ContextCompat.getColor(getAty(), R.color._e07a3e));
                            }

                            // With express entries, bt1 becomes the logistics button, and one row
                            // per parcel shows the carrier name and tracking number. bt1 is on
                            // screen only when the bottom bar was made visible above.
                            if (data.getInfo().express.size() > 0) {
                                tvOrderdetailBt1.setVisibility(View.VISIBLE);
                                tvOrderdetailBt1.setText("查看物流");
                                DrawableUtil.setTextStrokeTheme(tvOrderdetailBt1, 1, 3, ContextCompat.getColor(getAty(), R.color._adadad));

                                linLogisticsTotal.setVisibility(View.VISIBLE);
                                linLogisticsTotal.removeAllViews();
                                for (OrderInfoData.InfoBean.ExpressBean bean : data.getInfo().express) {
                                    View view = View.inflate(this, R.layout.item_order_logistic, null);
                                    TextView tvLogisticName = view.findViewById(R.id.tv_logistics_name);
                                    TextView tvLogisticOrderNo = view.findViewById(R.id.tv_logistics_orderno);
                                    tvLogisticName.setText("配送方式：" + bean.expressName);
                                    tvLogisticOrderNo.setText("快递单号：" + bean.expressNo);
                                    linLogisticsTotal.addView(view);
                                }
                            } else {
                                linLogisticsTotal.setVisibility(View.GONE);
                            }

                            // A shipped order shows both the payment and the delivery time.
                            tvPayTime.setVisibility(View.VISIBLE);

                            tvPayTime.setText("付款时间：" + data.getInfo().getPayTime());
                            tvDeliveryTime.setVisibility(View.VISIBLE);
                            tvDeliveryTime.setText("发货时间：" + data.getInfo().getDeliveryTime());
                        } else if (data.getInfo().getOrderStatus().equals("2")) {
                            // "2" means received; the payment, delivery and receipt times are all
                            // shown.
                            tvPayTime.setVisibility(View.VISIBLE);
                            tvPayTime.setText("付款时间：" + data.getInfo().getPayTime());
                            tvDeliveryTime.setVisibility(View.VISIBLE);
                            tvDeliveryTime.setText("发货时间：" + data.getInfo().getDeliveryTime());
                            tvReceiveTime.setVisibility(View.VISIBLE);
                            tvReceiveTime.setText("收货时间：" + data.getInfo().getReceiveTime());

                            // Without a refund, the bar depends on isAppraise. "0" shows the
                            // review button and hides bt1, which the logistics step below may show
                            // again; any other value reads as a completed order with the bar
                            // hidden.
                            if (TextUtils.isEmpty(data.getInfo().getRefundId())) {
                                linOrderdetailBottom.setVisibility(View.VISIBLE);
                                tvRealpayTitle.setVisibility(View.GONE);
                                tvRealPay.setVisibility(View.GONE);
                                if (data.getInfo().getIsAppraise().equals("0")) {
                                    tvStatus.setText("订单待评价");
                                    tvOrderdetailBt1.setVisibility(View.GONE);

                                    tvOrderdetailBt2.setVisibility(View.VISIBLE);
                                    tvOrderdetailBt2.setText("立即评价");
                                    tvOrderdetailBt2.setTextColor(ContextCompat.getColor(getAty(), R.color.white));
                                    DrawableUtil.setTextSolidTheme(tvOrderdetailBt2, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                                } else {
                                    tvStatus.setText("交易完成");
                                    linOrderdetailBottom.setVisibility(View.GONE);
                                }
                            } else {
                                // With a refund, the status comes from hmBackStatus and no action
                                // bar is shown.
                                tvStatus.setText(hmBackStatus.get(data.getInfo().getRefundStatus()));
                                linOrderdetailBottom.setVisibility(View.GONE);
                            }
                            //订单完成
                            tvComplaint.setVisibility(View.VISIBLE);
                            // With no refund or a rejected one, the button reads "我要投诉" until a
                            // complaint id exists, then "投诉详情"; any other refund status links to
                            // the refund details. onViewClicked routes these taps the same way.
                            if (TextUtils.isEmpty(data.getInfo().getRefundId())) {
                                //未进行退款
                                tvComplaint.setText(TextUtils.isEmpty(data.getInfo().getComplainId()) ? "我要投诉" : "投诉详情");
                                DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 25, ContextCompat.getColor(getAty(), R.color._adadad));
                            } else {
                                //申请退款后
                                if (data.getInfo().getRefundStatus().equals("-1")) {
                                    //退款被驳回
                                    tvComplaint.setText(TextUtils.isEmpty(data.getInfo().getComplainId()) ? "我要投诉" : "投诉详情");
                                    DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 25, ContextCompat.getColor(getAty(), R.color._adadad));
                                } else {
                                    tvComplaint.setText("退款详情");
                                    tvComplaint.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
                                    DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 11, ContextCompat.getColor(getAty(), R.color._e07a3e));
                                }
                            }

                            // Same logistics list as for shipped orders; when the order awaits
                            // review, the logistics button sits beside the review button.
                            if (data.getInfo().express.size() > 0) {
                                tvOrderdetailBt1.setVisibility(View.VISIBLE);
                                tvOrderdetailBt1.setText("查看物流");
                                DrawableUtil.setTextStrokeTheme(tvOrderdetailBt1, 1, 3, ContextCompat.getColor(getAty(), R.color._adadad));
                                linLogisticsTotal.removeAllViews();
                                linLogisticsTotal.setVisibility(View.VISIBLE);
                                for (OrderInfoData.InfoBean.ExpressBean bean : data.getInfo().express) {
                                    View view = View.inflate(this, R.layout.item_order_logistic, null);
                                    TextView tvLogisticName = view.findViewById(R.id.tv_logistics_name);
                                    TextView tvLogisticOrderNo = view.findViewById(R.id.tv_logistics_orderno);
                                    tvLogisticName.setText("配送方式：" + bean.expressName);
                                    tvLogisticOrderNo.setText("快递单号：" + bean.expressNo);
                                    linLogisticsTotal.addView(view);
                                }
                            } else {
                                linLogisticsTotal.setVisibility(View.GONE);
                            }
                        } else if (data.getInfo().getOrderStatus().equals("-1")) {
                            // "-1" means cancelled, with no buttons. It shows unpaid when isPay is
                            // "0", otherwise the payment time.
                            tvStatus.setText("交易取消");
                            if (data.getInfo().getIsPay().equals("0")) {
                                tvPayType.setText("支付方式：未支付");
                            } else {
                                tvPayTime.setVisibility(View.VISIBLE);
                                tvPayTime.setText("付款时间：" + data.getInfo().getPayTime());
                            }
                        }
                    } else {
                        showToast(data.message, 2);
                    }

                }), throwable -> {
                    // On an error, the loading dialog is closed and the error text shown; the page
                    // keeps its previous content.
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * All three branches read orderInfo from the last successful getDetail.
     */
    @OnClick({R.id.tv_complaint, R.id.tv_orderdetail_bt1, R.id.tv_orderdetail_bt2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complaint:
                // For a shipped order, an active refund (id set and status not "-1") opens the
                // refund details. No refund, or a rejected one, opens the service-type choice to
                // start a refund or return.
                if (orderInfo.getOrderStatus().equals("1")) {
                    if (!TextUtils.isEmpty(orderInfo.getRefundId()) && !orderInfo.getRefundStatus().equals("-1")) {
                        //跳转到退款详情
                        startAct(getAty(), MeOrderRefundInfoActivity.class, orderInfo);
                    } else {
                        //进入退款退货
                        startAct(this, ServiceTypeActivity.class, orderInfo);
                    }
                } else if (orderInfo.getOrderStatus().equals("2")) {
                    // For a received order, no refund or a rejected one leads to complaints: a new
                    // complaint form with the order id, or the existing complaint by its id. Any
                    // other refund leads to the refund details, and other statuses do nothing.
                    if (TextUtils.isEmpty(orderInfo.getRefundId()) || (!TextUtils.isEmpty(orderInfo.getRefundId()) && orderInfo.getRefundStatus().equals("-1"))) {
                        //未退款或退款被驳回
                        if (TextUtils.isEmpty(orderInfo.getComplainId())) {
                            startAct(this, ComplaintActivity.class, orderInfo.getOrderId());
                        } else {
                            startAct(getAty(), MeComplaintDetailActivity.class, orderInfo.getComplainId());
                        }
                    } else {
                        //跳转到退款详情
                        startAct(getAty(), MeOrderRefundInfoActivity.class, orderInfo);
                    }
                }
                break;
            case R.id.tv_orderdetail_bt1:
                // bt1 is told apart by its label, since getDetail sets it to either "查看物流" or
                // "取消订单"; any other label opens the cancel dialog.
                if (TextUtils.equals(tvOrderdetailBt1.getText().toString(), "查看物流")) {
                    // One parcel opens its tracking screen by express id; two or more open the
                    // parcel list.
                    if (orderInfo.express.size() == 1) {
                        startAct(getAty(), MeLookLogisticsActivity.class, orderInfo.express.get(0).id);
                    } else {
                        startAct(getAty(), ExpressListActivity.class, orderInfo.express);
                    }
                } else {
                    showCancleDialog();
                }
                break;
            case R.id.tv_orderdetail_bt2:
                // bt2 acts by status: unpaid goes to the cashier desk, shipped asks to confirm
                // receipt, and received opens the review form.
                if (orderInfo.getOrderStatus().equals("-2")) {
                    UniversityBuyData universityBuyData = new UniversityBuyData();
                    // The cashier gets the source "OrderList" and the order number wrapped in
                    // UniversityBuyData.
                    universityBuyData.setSourceInfo("OrderList");
                    universityBuyData.setInfo(new UniversityBuyData.InfoBean(orderInfo.getOrderNo()));
                    startAct(this, CashierDeskActivity.class, universityBuyData);

                } else if (orderInfo.getOrderStatus().equals("1")) {
                    showReceiveDialog();
                } else if (orderInfo.getOrderStatus().equals("2")) {
                    //订单完成
                    //判斷評價訂單
                    startAct(this, OrderEvaluationActivity.class, orderInfo.getOrderId());
                }
                break;
        }
    }

    /**
     * Created anew in each showCancleDialog; getCancleReason feeds it, so it must exist before
     * that call.
     */
    private CancleAdapter cancleAdapter;
    /**
     * Cancel reasons, kept across dialog openings and fetched only while the list is empty. Items
     * keep their selected flag, so reopening the dialog shows the last choice.
     */
    private List<ReasonData.InfoBean.CancelBean> cancelBeanList = new ArrayList<>();

    /**
     * Bottom sheet listing cancel reasons; confirm sends orderCancel with the chosen reason and
     * closes the sheet.
     */
    private void showCancleDialog() {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_cancel_order)
                .setOnChildViewclickListener((child, position) -> {
                    TextView cancle_close = child.findViewById(R.id.tv_cancel_close);
                    TextView cancle_confirm = child.findViewById(R.id.tv_cancel_confirm);

                    cancle_close.setText("请选择取消原因");


                    RecyclerView rvTagList = child.findViewById(R.id.rv_cancle_cause);
                    // Builds a new adapter over the same shared list each time the dialog is
                    // shown.
                    rvTagList.setAdapter(cancleAdapter = new CancleAdapter(R.layout.item_cancleorder_cause, cancelBeanList));
                    cancleAdapter.setOnItemClickListener((adapter, view, position1) -> {
                        // Single choice: clear the old item, mark the new one, redraw, then
                        // remember its index. For example, tapping item 2 after item 0 unmarks 0
                        // and sets cancelP to 2.
                        if (cancelP >= 0) {
                            cancelBeanList.get(cancelP).setSelected(false);
                        }
                        cancelBeanList.get(position1).setSelected(true);
                        cancleAdapter.notifyDataSetChanged();

                        cancelP = position1;
                    });

                    DrawableUtil.setTextSolidTheme(cancle_confirm, 0, 3, ContextCompat.getColor(getAty(), R.color.main_color));

                    cancle_close.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });

                    //取消订单
                    cancle_confirm.setOnClickListener(v -> {
                        // Until a reason is picked, confirm only shows a warning.
                        if (cancelP < 0) {
                            showToast("请选择取消原因！", 2);
                            return;
                        }
                        orderCancel();
                        DialogUtils.dismiss();
                    });

                    // The adapter was set a few lines above, so the reasons fetched here can be
                    // pushed into it.
                    if (cancelBeanList.size() < 1) {
                        getCancleReason();
                    }
                }).show();
    }

    /**
     * Seconds left in the current countdown; set by getDetail and decremented by payHandle on each
     * tick.
     */
    private long remainTime;

    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the main
     * thread when the activity is constructed, so the timer threads' ticks update views there.
     */
    Handler payHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The decrement comes first, so the first tick, which is sent at once, already shows
            // one second less: a remainTime of 125 is shown as 124.
            remainTime--;
            // Once the count is below zero, every later tick returns here and the last text stays
            // on screen while the timer keeps posting.
            if (remainTime < 0) {
                return;
            }
            if (tvCancelTime == null) {
                return;
            }
            //提示时间转换
            String timeStr = DateUtils.TimeStamp2HMS2(remainTime);
            // what 1 comes from CancelCountdownTask and reads as time until auto-cancel; what 2
            // comes from ReceiveCountdownTask and reads as time until auto-confirm receipt.
            if (msg.what == 1) {
                tvCancelTime.setText(timeStr + " 后自动取消订单");
            }
            if (msg.what == 2) {
                tvCancelTime.setText(timeStr + " 后自动确认收货");
            }
        }
    };

    /**
     * Index of the chosen cancel reason, -1 while none is chosen; it persists across dialog
     * openings.
     */
    private int cancelP = -1;

    /**
     * Centred yes/no prompt; yes closes it and calls confirmReceiveOrder.
     */
    private void showReceiveDialog() {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((child, position) -> {
                    TextView prompt_title = child.findViewById(R.id.prompt_title);
                    TextView prompt_content = child.findViewById(R.id.prompt_content);
                    TextView prompt_cancel = child.findViewById(R.id.prompt_cancel);
                    TextView prompt_sure = child.findViewById(R.id.prompt_sure);

                    prompt_title.setText("提示");
                    prompt_content.setText("您确定要收货么？");
                    prompt_cancel.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                    prompt_sure.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        confirmReceiveOrder();
                    });
                }).show();
    }

    /**
     * Posts the token, the order id and the chosen reason's dataVal.
     */
    private void orderCancel() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("token", AppDiskCache.getLogin().token);
        params.put("orderId", orderInfo.getOrderId());

        // Same guard as the dialog's confirm button: without a chosen reason no request is sent.
        if (cancelP >= 0) {
            params.put("reason", cancelBeanList.get(cancelP).getDataVal());
        } else {
            showToast("请选择取消原因！", 2);
            return;
        }

        showLoadingDialog();
        HttpFactory.getInstance().orderCancel(params)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    // On success, getDetail redraws the page and its reset stops any running
                    // countdown.
                    if (data.status.equals("9999")) {
                        getDetail();
                        showToast("取消成功", 1);
                        getDetail();
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * Fetches the cancel reasons into cancelBeanList and hands them to cancleAdapter, which
     * showCancleDialog has already created.
     */
    private void getCancleReason() {
        showLoadingDialog();
        HttpFactory.getInstance().orderReason()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // Clear, then add, so a second fetch replaces the list instead of
                        // appending to it.
                        cancelBeanList.clear();
                        cancelBeanList.addAll(data.getInfo().getCancel());
                        cancleAdapter.setNewData(cancelBeanList);
                    } else {
                        showToast(data.message, 2);
                    }
                }), throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));

    }

    /**
     * Posts the token and order id to confirm receipt; on success it reloads the page and shows
     * the server message.
     */
    private void confirmReceiveOrder() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("token", AppDiskCache.getLogin().token);
        params.put("orderId", orderInfo.getOrderId());

        showLoadingDialog();
        HttpFactory.getInstance().orderConfirm(params)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        getDetail();
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }), throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }
}
