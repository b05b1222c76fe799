/*
 * Shows one group-buy order from the server and offers only the actions its current state allows.
 * getDetail runs on every resume and after each successful confirm or cancel. It stores the
 * response in orderInfo, resets the countdown and the optional sections, then sets the status
 * text, buttons and times from grouponsStatus and orderStatus. The click handler later reads
 * orderInfo and the button labels written there to decide where to go. A java.util.Timer posts one
 * message per second to payHandle, which counts remainTime down on the main thread for either the
 * auto-cancel or the auto-confirm line.
 */
package com.dy.yzjs.ui.me.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ReasonData;
import com.dy.yzjs.common.adapter.CancleAdapter;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsDetailActivity;
import com.dy.yzjs.ui.me.adapter.AssembleHeadAdapter;
import com.dy.yzjs.ui.me.entity.AssembleInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.TimeTools;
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
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class MeAssembleOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.iv_shop_image)
    RoundedImageView ivShopImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_button)
    TextView tvShopButton;

    @BindView(R.id.lin_order_goods)
    LinearLayout linOrderGoods;

    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.rl_pig_money)
    RelativeLayout rlPigMoney;
    @BindView(R.id.tv_pig_money)
    TextView tvPigMoney;
    @BindView(R.id.rl_red)
    RelativeLayout rlRed;
    @BindView(R.id.tv_gift_type)
    TextView tvGiftType;
    @BindView(R.id.tv_red_money)
    TextView tvRedMoney;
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
    /**
     * The label switches between refund/return, refund detail, complain and complaint detail. The
     * click routing goes by orderStatus and the refund and complaint ids, not by this text.
     */
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Summary row with the first two member heads; tapping it opens the member dialog.
     */
    @BindView(R.id.lin_group)
    LinearLayout linGroup;
    @BindView(R.id.tv_group_status)
    TextView tvGroupStatus;
    @BindView(R.id.riv_user1_head)
    RoundedImageView rivUser1Head;
    @BindView(R.id.riv_user2_head)
    RoundedImageView rivUser2Head;
    /**
     * Holds the countdown text that payHandle writes for either auto-cancel or auto-confirm.
     * getDetail hides it on each load and only the countdown branches show it again.
     */
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;


    @BindView(R.id.lin_logistics_total)
    LinearLayout linLogisticsTotal;

    /**
     * Hidden at the start of every successful load and shown again only by the branches that offer
     * an action.
     */
    @BindView(R.id.lin_orderdetail_bottom)
    LinearLayout linOrderdetailBottom;
    /**
     * The label doubles as the action selector: "查看物流" opens logistics, and any other label opens
     * the cancel dialog.
     */
    @BindView(R.id.tv_orderdetail_bt1)
    TextView tvOrderdetailBt1;
    /**
     * Unlike bt1, the click action here is picked from orderStatus, not from the label.
     */
    @BindView(R.id.tv_orderdetail_bt2)
    TextView tvOrderdetailBt2;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_realpay_title)
    TextView tvRealpayTitle;
    @BindView(R.id.lin_real_pay)
    LinearLayout linRealPay;


    /**
     * Order id from the launching intent, sent with the login token to getAssembleInfo on each
     * load.
     */
    private String mId;
    /**
     * Null until the first successful load. The click handlers dereference it, and the member
     * dialog pads its groupon.list in place.
     */
    private AssembleInfoData.InfoBean orderInfo;
    /**
     * Maps a refundStatus code to status text. Codes "1" and "2" both map to the same closed
     * label.
     */
    private HashMap<String, String> hmBackStatus = new HashMap<>();
    /**
     * Maps a payFrom code to the payment channel shown in the pay type line.
     */
    private HashMap<String, String> hmPayType = new HashMap<>();

    /**
     * A single Timer serves both the auto-cancel countdown and the auto-confirm countdown. It is
     * only created while it is null and is cancelled on each successful load and in onDestroy, so
     * at most one runs per activity instance.
     */
    private Timer payTimer;
    /**
     * Seconds left on whichever countdown is running. getDetail sets it and payHandle decrements
     * it once per tick.
     */
    private long remainTime;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops its background thread from posting more ticks to payHandle
        // after the activity is destroyed.
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
    }

    @Override
    public void initView() {
        // The intent extra must be a String; any other type throws ClassCastException on this
        // cast.
        mId = (String) getIntentData();

        hmPayType.put("wallets", "余额支付");
        hmPayType.put("alipays", "支付宝");
        hmPayType.put("weixinpays", "微信");

        // Keys follow refundStatus: "-1" means refund rejected, "0" means under review, and "1"
        // and "2" mean the trade is closed.
        hmBackStatus.put("-1", "退款被驳回");
        hmBackStatus.put("0", "退款审核中");
        hmBackStatus.put("1", "交易关闭");
        hmBackStatus.put("2", "交易关闭");

    }

    /**
     * Reloads each time the screen returns to the foreground. Changes made on the refund,
     * complaint, evaluation or logistics screens opened from here therefore show up without extra
     * wiring.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_grouporder_detail;
    }


    /**
     * Every branch reads orderInfo, so these handlers depend on at least one successful detail
     * load.
     */
    @OnClick({R.id.tv_complaint, R.id.tv_orderdetail_bt1, R.id.tv_orderdetail_bt2, R.id.lin_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complaint:
                // For a shipped order ("1"), an open refund (refundId set and refundStatus not
                // "-1") opens its detail. No refund, or a rejected one, opens the service-type
                // picker to start a new request. Example: refundId present with refundStatus "-1"
                // goes to ServiceTypeGroupActivity.
                if (orderInfo.orderStatus.equals("1")) {
                    if (!TextUtils.isEmpty(orderInfo.refundId) && !orderInfo.refundStatus.equals("-1")) {
                        startAct(getAty(), MeOrderRefundInfoGroupActivity.class, orderInfo);
                    } else {
                        startAct(this, ServiceTypeGroupActivity.class, orderInfo);
                    }
                } else if (orderInfo.orderStatus.equals("2")) {
                    //投诉详情跳转投诉订单零售和团购都是同一个
                    if (!TextUtils.isEmpty(orderInfo.refundId) && !orderInfo.refundStatus.equals("-1")) {
                        startAct(getAty(), MeOrderRefundInfoGroupActivity.class, orderInfo);
                    } else {
                        //跳转投诉订单
                        if (TextUtils.isEmpty(orderInfo.complainId)) {
                            startAct(getAty(), ComplaintActivity.class, orderInfo.orderId);
                        } else {
                            startAct(getAty(), MeComplaintDetailActivity.class, orderInfo.complainId);
                        }
                    }
                }
                break;
            case R.id.tv_orderdetail_bt1:
                // getDetail writes this label only when the express list is not empty. One parcel
                // opens its tracking screen by id; two or more open the list screen with the whole
                // list.
                if (TextUtils.equals(tvOrderdetailBt1.getText().toString(), "查看物流")) {
                    if (orderInfo.express.size() == 1) {
                        startAct(getAty(), MeLookLogisticsActivity.class, orderInfo.express.get(0).id);
                    } else {
                        startAct(getAty(), ExpressListActivity.class, orderInfo.express);
                    }
                } else {
                    // Reached when bt1 reads "取消订单", the label the not-yet-shipped branches set.
                    showCancleDialog();
                }
                break;
            case R.id.tv_orderdetail_bt2:
                // Shipped orders get the receipt confirmation, received orders go to evaluation,
                // and other statuses do nothing here.
                if (orderInfo.orderStatus.equals("1")) {
                    showReceiveDialog();
                } else if (orderInfo.orderStatus.equals("2")) {
                    startAct(this, OrderEvaluationActivity.class, orderInfo.orderId);
                }
                break;
            case R.id.lin_group:
                //加入拼团，处理没有加入的头像，
                if (orderInfo.groupon.list.size() < Integer.parseInt(orderInfo.groupon.userNum)) {
                    for (int i = orderInfo.groupon.list.size(); i < Integer.parseInt(orderInfo.groupon.userNum); i++) {
                        orderInfo.groupon.list.add(new AssembleInfoData.ListBean());
                    }
                }
                showGroupDialog(orderInfo.groupon, orderInfo.grouponOrderId);
                break;
        }
    }

    /**
     * 拼团成员
     */
    private void showGroupDialog(AssembleInfoData.GrouponBean bean, String grouponOrderId) {
        // The dialog is filled in the child-view callback. It builds a countdown to bean.endTime,
        // a status block, and a head grid backed by bean.list, which holds one entry per seat
        // after the padding in onViewClicked.
        DialogUtils.getInstance()
                .with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_group_member)
                .setlayoutPading(ConvertUtils.dp2px(60), 0, ConvertUtils.dp2px(60), 0)
                .setOnChildViewclickListener((dialogView, viewid) -> {
                    TextView tvName = dialogView.findViewById(R.id.tv_name);
                    LinearLayout linGroupInfo = dialogView.findViewById(R.id.lin_group_info);
                    TextView tvGroupInfo = dialogView.findViewById(R.id.tv_group_info);
                    TextView tvNum = dialogView.findViewById(R.id.tv_num);
                    TextView tvTime = dialogView.findViewById(R.id.tv_time);
                    RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
                    TextView tvGroup = dialogView.findViewById(R.id.tv_group);
                    ImageView ivClose = dialogView.findViewById(R.id.iv_close);

                    tvName.setText("我的拼团");


                    //拼团结束时间
                    long lastTime = Long.parseLong(bean.endTime) - System.currentTimeMillis() / 1000;
                    //拼团剩余时间倒计时
                    CountDownTimer timer = new CountDownTimer(lastTime * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Converts the remaining milliseconds back to whole seconds for
                            // TimeTools.
                            tvTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            tvTime.setText("00:00:00");
                        }
                    };
                    timer.start();
                    // Cancelling the countdown when tvTime leaves the window stops it once the
                    // dialog closes. Without this, each opening would leave a timer writing to a
                    // discarded view.
                    tvTime.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            timer.cancel();
                        }
                    });

                    // The status comes from orderInfo, not bean, so it matches the page. "0" shows
                    // the countdown row with the seat count userNum, "1" shows success, and any
                    // other value shows failure text.
                    if (orderInfo.grouponsStatus.equals("0")) {
                        //拼团中，显示文字倒计时，拼团中
                        linGroupInfo.setVisibility(View.VISIBLE);
                        tvNum.setText(bean.userNum);
                        tvGroupInfo.setVisibility(View.GONE);
                    } else if (orderInfo.grouponsStatus.equals("1")) {
                        //拼团成功，显示文字我的拼团--拼团成功
                        linGroupInfo.setVisibility(View.GONE);
                        tvGroupInfo.setVisibility(View.VISIBLE);
                        tvGroupInfo.setText("拼团成功");
                    } else {
                        //拼团失败，显示拼团失败
                        linGroupInfo.setVisibility(View.GONE);
                        tvGroupInfo.setVisibility(View.VISIBLE);
                        tvGroupInfo.setText("拼团失败");
                    }

                    // The adapter gets bean.list itself, so the padded placeholders become rows
                    // alongside the real members.
                    AssembleHeadAdapter assembleHeadAdapter = new AssembleHeadAdapter(R.layout.item_group_head, bean.list);
                    recyclerView.setAdapter(assembleHeadAdapter);

                    tvGroup.setText("我知道了");
                    DrawableUtil.setTextStrokeTheme(tvGroup, 0, ConvertUtils.dp2px(3),
                            ContextCompat.getColor(getAty(), R.color.white),ContextCompat.getColor(getAty(), R.color.main_color));
                    // Both the button and the close icon only dismiss; this dialog sends no
                    // request.
                    tvGroup.setOnClickListener(view1 -> {
                        DialogUtils.dismiss();
                    });
                    ivClose.setOnClickListener(view12 -> {
                        DialogUtils.dismiss();
                    });

                })
                .show();
    }

    /**
     * 确认收货
     */
    private void showReceiveDialog() {
        // A two-button prompt. Cancel only closes it, and sure closes it and then sends the
        // confirmation request.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((view, id) -> {
                    TextView promptTitle = view.findViewById(R.id.prompt_title);
                    TextView promptContent = view.findViewById(R.id.prompt_content);

                    TextView cancel = view.findViewById(R.id.prompt_cancel);
                    TextView sure = view.findViewById(R.id.prompt_sure);
                    promptTitle.setText("提示");
                    promptContent.setText("您确定要收货么？");
                    cancel.setOnClickListener(view1 -> {
                        DialogUtils.dismiss();
                    });
                    sure.setOnClickListener(view1 -> {
                        DialogUtils.dismiss();
                        confirmReceiveOrder();
                    });
                }).show();
    }

    /**
     * 确认收货
     */
    private void confirmReceiveOrder() {
        // Without a stored login the method returns with no request and no message.
        if (AppDiskCache.getLogin() == null) return;
        ConcurrentHashMap<String, String> requestBody = new ConcurrentHashMap<>();
        requestBody.put("token", AppDiskCache.getLogin().token);
        requestBody.put("orderId", orderInfo.orderId);


        showLoadingDialog();
        HttpFactory.getInstance().orderConfirm(requestBody).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    dismissLoadingDialog();

                    // "9999" is the success status. Success reloads the page so the status and
                    // buttons move on to the received state. The server message is shown with
                    // toast type 1 on success and type 2 on failure.
                    if (data.status.equals("9999")) {
                        getDetail();
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();

                    // Network or parsing errors surface as the exception message.
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Recreated each time the cancel dialog is built and bound to the shared list. getCancleReason
     * pushes its result into whichever adapter is current.
     */
    private CancleAdapter cancleAdapter;
    /**
     * Kept for the activity's lifetime, so the reasons are fetched at most once per successful
     * load, and the per-item selected flags persist between dialog openings.
     */
    private List<ReasonData.InfoBean.CancelBean> cancelBeanList = new ArrayList<>();
    /**
     * Index of the chosen reason in cancelBeanList, or -1 for none. It survives closing the
     * dialog, so a reopened dialog keeps the last choice.
     */
    private int cancelP = -1;

    /**
     * 取消订单
     */
    private void showCancleDialog() {
        // A bottom sheet listing the cancel reasons. The request is only sent once a reason has
        // been picked.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_cancel_order)
                .setOnChildViewclickListener((view, viewid) -> {

                    TextView tvCancelClose = view.findViewById(R.id.tv_cancel_close);
                    TextView tvCancelConfirm = view.findViewById(R.id.tv_cancel_confirm);
                    RecyclerView rvCancleCause = view.findViewById(R.id.rv_cancle_cause);

                    tvCancelClose.setText("请选择取消原因");

                    cancleAdapter = new CancleAdapter(R.layout.item_cancleorder_cause, cancelBeanList);
                    rvCancleCause.setAdapter(cancleAdapter);
                    // Single selection. Picking position 2 sets cancelP to 2. Picking 0 next
                    // clears item 2's flag, sets item 0's flag, redraws the list, and stores 0.
                    cancleAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        if (cancelP >= 0)
                            cancelBeanList.get(cancelP).setSelected(false);
                        cancelBeanList.get(position).setSelected(true);
                        cancleAdapter.notifyDataSetChanged();
                        cancelP = position;
                    });

                    DrawableUtil.setTextSolidTheme(tvCancelConfirm, 0, 3, ContextCompat.getColor(this, R.color.main_color));

                    tvCancelClose.setOnClickListener(view1 -> {
                        DialogUtils.dismiss();
                    });
                    tvCancelConfirm.setOnClickListener(view1 -> {
                        // With no reason chosen the toast shows and the dialog stays open;
                        // otherwise the request is sent and the dialog closes.
                        if (cancelP < 0) {
                            showToast("请选择取消原因！", 2);
                            return;
                        }
                        orderCancel();
                        DialogUtils.dismiss();
                    });

                    // Fetches only when the list is empty. This runs after cancleAdapter is
                    // assigned above, and getCancleReason's success handler relies on that. If a
                    // fetch fails the list stays empty, so the next opening tries again.
                    if (cancelBeanList.size() < 1)
                        getCancleReason();
                })
                .show();

    }

    /**
     * 获取取消原因
     */
    private void getCancleReason() {
        showLoadingDialog();
        HttpFactory.getInstance().orderReason().compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ReasonData>(data -> {
                    dismissLoadingDialog();

                    if (data.status.equals("9999")) {
                        // Clearing first means the list is replaced, not appended, before the
                        // adapter gets it.
                        cancelBeanList.clear();
                        cancelBeanList.addAll(data.getInfo().getCancel());
                        cancleAdapter.setNewData(cancelBeanList);


                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();

                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * 取消订单
     */
    private void orderCancel() {
        if (AppDiskCache.getLogin() == null) return;
        ConcurrentHashMap<String, String> requestBody = new ConcurrentHashMap<>();
        requestBody.put("token", AppDiskCache.getLogin().token);
        requestBody.put("orderId", orderInfo.orderId);
        // Repeats the dialog's check so this method never indexes cancelBeanList with -1.
        if (cancelP < 0) {
            showToast("请选择取消原因！", 2);
            return;
        }
        // The server receives the chosen reason's data value, not its display text.
        requestBody.put("reason", cancelBeanList.get(cancelP).getDataVal());


        showLoadingDialog();
        HttpFactory.getInstance().orderCancel(requestBody)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    dismissLoadingDialog();

                    // On success the page reloads and then the activity finishes, returning to the
                    // previous screen.
                    if (data.status.equals("9999")) {
                        getDetail();
                        showToast("取消成功", 1);
                        finish();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();

                    showToast(e.getMessage(), 2);
                }));
    }


    //拼团订单详情
    private void getDetail() {
        // Without a stored login nothing loads, and orderInfo keeps its previous value.
        if (AppDiskCache.getLogin() == null) return;

        String token = AppDiskCache.getLogin().token;
        showLoadingDialog();
        HttpFactory.getInstance().getAssembleInfo(token, mId).compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<AssembleInfoData>(data -> {
                    dismissLoadingDialog();

                    if (data.status.equals("9999")) {
                        // Stored before the views are rebuilt, so the click handlers see the new
                        // state.
                        orderInfo = data.info;
                        // Stopping the old timer and dropping its queued ticks keeps a stale
                        // countdown from changing remainTime after it is recomputed below.
                        // Clearing payTimer lets the countdown branches start a fresh timer.
                        if (payTimer != null) {
                            payTimer.cancel();
                            payTimer = null;
                        }
                        payHandle.removeCallbacksAndMessages(null);
                        // These sections are hidden first so each status branch below only needs
                        // to show what applies to it.
                        tvCancelTime.setVisibility(View.GONE);
                        linOrderdetailBottom.setVisibility(View.GONE);
                        linLogisticsTotal.setVisibility(View.GONE);
                        // Recipient name and phone share one line, separated by five spaces.
                        tvName.setText(data.info.userName + "     " + data.info.userPhone);
                        tvAddress.setText(data.info.userAddress);
                        Glide.with(this).load(data.info.shopImg).into(ivShopImage);
                        tvShopName.setText(data.info.shopName);
                        // Rows are rebuilt from scratch on each load, so repeated resumes don't
                        // stack duplicate goods.
                        linOrderGoods.removeAllViews();
                        for (int i = 0; i < data.info.goods.size(); i++) {
                            View view = View.inflate(this, R.layout.item_confirmorder_goods, null);
                            ImageView ivGoodImage = view.findViewById(R.id.iv_good_image);
                            TextView tvGoodName = view.findViewById(R.id.tv_good_name);
                            TextView tvGoodAttribute = view.findViewById(R.id.tv_good_attribute);
                            TextView tvGoodPrice = view.findViewById(R.id.tv_good_price);
                            TextView tvGoodNumber = view.findViewById(R.id.tv_good_number);

                            Glide.with(this).load(data.info.goods.get(i).goodsImg).into(ivGoodImage);
                            tvGoodName.setText(data.info.goods.get(i).goodsName);
                            tvGoodAttribute.setText(data.info.goods.get(i).goodsSpecNames);
                            tvGoodPrice.setText(data.info.goods.get(i).goodsPrice);
                            tvGoodNumber.setText("×" + data.info.goods.get(i).goodsNum);

                            view.setOnClickListener(v -> {
                                // Every row opens the same detail screen, keyed by the order's
                                // orderCodeTargetId with an empty second value, whichever goods
                                // row is tapped.
                                startAct(getAty(), RemoveBrandGoodsDetailActivity.class, new BaseWebViewData(data.info.orderCodeTargetId, ""));
                            });
                            linOrderGoods.addView(view);
                        }

                        tvComplaint.setVisibility(View.GONE);

                        //优惠券金额
                        if (TextUtils.isEmpty(data.info.couponMoney) || Float.parseFloat(data.info.couponMoney) <= 0) {
                            rlCoupon.setVisibility(View.GONE);
                        } else {
                            rlCoupon.setVisibility(View.VISIBLE);
                            tvCouponMoney.setText("- ¥ " + data.info.couponMoney);
                        }
                        //红包金额
                        if (TextUtils.isEmpty(data.info.gift_money) || Float.parseFloat(data.info.gift_money) <= 0) {
                            rlRed.setVisibility(View.GONE);
                        } else {
                            rlRed.setVisibility(View.VISIBLE);
                            // A present card_id labels the deduction as a shopping card; otherwise
                            // it is labelled a red-packet coupon.
                            tvGiftType.setText(TextUtils.isEmpty(data.info.card_id) ? "红包券抵扣 " : "购物卡抵扣");
                            tvRedMoney.setText("- ¥ " + data.info.gift_money);
                        }
                        //积分抵扣
                        if (TextUtils.isEmpty(data.info.scoreMoney) || Float.parseFloat(data.info.scoreMoney) <= 0) {
                            rlPigMoney.setVisibility(View.GONE);
                        } else {
                            rlPigMoney.setVisibility(View.VISIBLE);
                            tvPigMoney.setText("- ¥ " + data.info.scoreMoney);
                        }
                        //运费
                        tvFreightMoney.setText("¥ " + data.info.deliverMoney);
                        //实付款¥
                        tvRealTotalMoney.setText("¥ " + data.info.realTotalMoney);
                        //订单备注
                        tvOrderRemarks.setText(data.info.orderRemarks);
                        //支付方式
                        if (data.info.payType.equals("0")) {
                            tvPayType.setText("货到付款");
                        } else {
                            if (data.info.payFrom != null && !StringUtils.isEmpty(hmPayType.get(data.info.payFrom))) {
                                tvPayType.setText("支付方式：在线支付 （" + hmPayType.get(data.info.payFrom) + ")");
                            } else {
                                tvPayType.setText("支付方式：在线支付 ");
                            }
                        }
                        //订单编号
                        tvOrderNo.setText("订单编号：" + data.info.orderNo);
                        //下单时间
                        tvCreateTime.setText("下单时间：" + data.info.createTime);
                        //付款时间
                        tvPayTime.setVisibility(View.GONE);
                        //发货时间
                        tvDeliveryTime.setVisibility(View.GONE);
                        //收货时间
                        tvReceiveTime.setVisibility(View.GONE);

                        // The outer branch follows the group state: "0" in progress, "2" failed,
                        // "1" succeeded. orderStatus then picks the order stage within it.
                        if (data.info.grouponsStatus.equals("0")) {
                            //拼团中
                            if (data.info.orderStatus.equals("0")) {
                                //拼团中
                                tvStatus.setText("拼团中，还差" + data.info.groupon.userNum + "人");
                                // With no members the summary row is hidden. One member shows a
                                // single head; two or more show the first two heads.
                                if (data.info.groupon == null || data.info.groupon.list == null || data.info.groupon.list.size() <= 0) {
                                    linGroup.setVisibility(View.GONE);
                                } else {
                                    tvGroupStatus.setText("拼团中");
                                    Glide.with(this).load(data.info.groupon.list.get(0).userPhoto).into(rivUser1Head);
                                    if (data.info.groupon.list.size() > 1) {
                                        rivUser2Head.setVisibility(View.VISIBLE);
                                        Glide.with(this).load(data.info.groupon.list.get(1).userPhoto).into(rivUser2Head);
                                    } else {
                                        rivUser2Head.setVisibility(View.GONE);
                                    }
                                }
                                tvCancelTime.setVisibility(View.VISIBLE);


                                //倒计时自动取消订单
                                long nowSeconds = System.currentTimeMillis() / 1000;
                                remainTime = Long.parseLong(data.info.groupon.endTime) - nowSeconds;
                                // The timer starts only when time is left and no timer exists yet.
                                // The countdown line is hidden when no time is left.
                                if (remainTime > 0 && payTimer == null) {
                                    payTimer = new Timer();
                                    // Delay 0 with period 1000 makes the first tick immediate. run
                                    // executes on the Timer thread, so it only posts a message and
                                    // payHandle touches the view on the main thread. what = 1
                                    // selects the auto-cancel text.
                                    payTimer.schedule(new TimerTask() {

                                        @Override
                                        public void run() {
                                            Message message = Message.obtain();
                                            message.what = 1;
                                            payHandle.sendMessage(message);
                                        }
                                    }, 0, 1000);
                                } else if (remainTime <= 0) {
                                    tvCancelTime.setVisibility(View.GONE);
                                }


                                // The bottom bar offers only the cancel action, next to the amount
                                // paid.
                                linOrderdetailBottom.setVisibility(View.VISIBLE);
                                tvOrderdetailBt1.setVisibility(View.VISIBLE);
                                tvOrderdetailBt2.setVisibility(View.GONE);

                                tvOrderdetailBt1.setText("取消订单");
                                tvOrderdetailBt1.setTextColor(ContextCompat.getColor(this, R.color.font_ff66));
                                DrawableUtil.setTextStrokeTheme(tvOrderdetailBt1, 1, 3, ContextCompat.getColor(this, R.color._adadad));

                                tvRealPay.setText("¥ " + data.info.realTotalMoney);
                            } else if (data.info.orderStatus.equals("-1")) {
                                //订单已取消
                                tvStatus.setText("订单已取消");
                                tvCancelTime.setVisibility(View.GONE);
                                linGroup.setVisibility(View.GONE);
                                linOrderdetailBottom.setVisibility(View.GONE);
                            } else {
                                //拼团中多处退款，目前显示为交易关闭或退款审核中
                                tvStatus.setText("交易关闭");
                                // The closed label is replaced by the refund text when a refund
                                // exists and wasn't rejected. Example: isRefund "1" with
                                // refundStatus "0" shows the under-review text.
                                if (data.info.isRefund.equals("1")&&!data.info.refundStatus.equals("-1")) {
                                    tvStatus.setText(hmBackStatus.get(data.info.refundStatus));
                                }
                                tvCancelTime.setVisibility(View.GONE);
                                linGroup.setVisibility(View.GONE);
                                linOrderdetailBottom.setVisibility(View.GONE);

                                // The refund-detail button appears only when a refund record
                                // exists.
                                if (!TextUtils.isEmpty(data.info.refundId)) {
                                    tvComplaint.setVisibility(View.VISIBLE);
                                    tvComplaint.setText("退款详情");
                                    tvComplaint.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                                    DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 11, ContextCompat.getColor(this, R.color.main_color));
                                }
                            }


                            // Every in-progress outcome shows the payment time.
                            tvPayTime.setVisibility(View.VISIBLE);
                            tvPayTime.setText("付款时间：" + data.info.payTime);
                        } else if (data.info.grouponsStatus.equals("2")) {
                            //拼团失败
                            tvStatus.setText("拼团失败");
                            if (data.info.groupon == null || data.info.groupon.list == null || data.info.groupon.list.size() <= 0) {
                                linGroup.setVisibility(View.GONE);
                            } else {
                                tvGroupStatus.setText("拼团失败");
                                Glide.with(this).load(data.info.groupon.list.get(0).userPhoto).into(rivUser1Head);
                                if (data.info.groupon.list.size() > 1) {
                                    rivUser2Head.setVisibility(View.VISIBLE);
                                    Glide.with(this).load(data.info.groupon.list.get(1).userPhoto).into(rivUser2Head);
                                } else {
                                    rivUser2Head.setVisibility(View.GONE);
                                }
                            }


                            tvPayTime.setVisibility(View.VISIBLE);
                            tvPayTime.setText("付款时间：" + data.info.payTime);
                        } else if (data.info.grouponsStatus.equals("1")) {
                            //拼团成功
                            if (data.info.groupon == null || data.info.groupon.list == null || data.info.groupon.list.size() <= 0) {
                                linGroup.setVisibility(View.GONE);
                            } else {
                                tvGroupStatus.setText("拼团成功");
                                Glide.with(this).load(data.info.groupon.list.get(0).userPhoto).into(rivUser1Head);
                                if (data.info.groupon.list.size() > 1) {
                                    rivUser2Head.setVisibility(View.VISIBLE);
                                    Glide.with(this).load(data.info.groupon.list.get(1).userPhoto).into(rivUser2Head);
                                } else {
                                    rivUser2Head.setVisibility(View.GONE);
                                }
                            }

                            // Paid but not shipped yet: the only action is cancelling, and the
                            // amount paid is hidden.
                            if (data.info.orderStatus.equals("0")) {
                                //拼团成功，等待卖家发货
                                tvStatus.setText("拼团成功，等待卖家发货");
                                linOrderdetailBottom.setVisibility(View.VISIBLE);
                                tvRealpayTitle.setVisibility(View.GONE);
                                tvRealPay.setVisibility(View.GONE);
                                tvOrderdetailBt2.setVisibility(View.GONE);

                                tvOrderdetailBt1.setVisibility(View.VISIBLE);
                                tvOrderdetailBt1.setText("取消订单");
                                tvOrderdetailBt1.setTextColor(ContextCompat.getColor(this, R.color.font_ff66));
                                DrawableUtil.setTextStrokeTheme(tvOrderdetailBt1, 1, 3, ContextCompat.getColor(this, R.color._adadad));

                                tvPayTime.setVisibility(View.VISIBLE);
                                tvPayTime.setText("付款时间：" + data.info.payTime);

                            } else if (data.info.orderStatus.equals("1")) {
                                tvStatus.setText("拼团成功，卖家已发货");
                                //倒计时自动确认收货(已发货)
                                tvCancelTime.setVisibility(View.VISIBLE);
                                long nowTime = System.currentTimeMillis();
                                // endReceiveTime is a date string converted to milliseconds, so
                                // the difference is divided by 1000 to get seconds for payHandle.
                                long endReceiveTime = DateUtils.getStringToDate(data.info.endReceiveTime);
                                remainTime = (endReceiveTime - nowTime) / 1000;
                                if (remainTime > 0 && payTimer == null) {
                                    payTimer = new Timer();
                                    payTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            Message message = Message.obtain();
                                            // what = 2 makes payHandle show the
                                            // auto-confirm-receipt text instead of the auto-cancel
                                            // text.
                                            message.what = 2;
                                            payHandle.sendMessage(message);
                                        }
                                    }, 0, 1000);
                                } else if (remainTime <= 0) {
                                    tvCancelTime.setVisibility(View.GONE);
                                }


                                tvComplaint.setVisibility(View.VISIBLE);

                                // With no refund, the button offers refund/return, and bt2 becomes
                                // the confirm-receipt action that onViewClicked sends to
                                // showReceiveDialog.
                                if (TextUtils.isEmpty(data.info.refundId)) {
                                    tvComplaint.setText("退款退货");
                                    DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 11, ContextCompat.getColor(this, R.color._adadad));


                                    linOrderdetailBottom.setVisibility(View.VISIBLE);
                                    tvRealpayTitle.setVisibility(View.GONE);
                                    tvRealPay.setVisibility(View.GONE);
                                    tvOrderdetailBt1.setVisibility(View.GONE);
                                    tvOrderdetailBt2.setVisibility(View.VISIBLE);
                                    tvOrderdetailBt2.setText("确认收货");
                                    tvOrderdetailBt2.setTextColor(ContextCompat.getColor(getAty(), R.color.white));

                                    DrawableUtil.setTextStrokeTheme(tvOrderdetailBt1, 1, 3, ContextCompat.getColor(this, R.color._adadad));
                                    DrawableUtil.setTextSolidTheme(tvOrderdetailBt2, 1, 3, ContextCompat.getColor(this, R.color.main_color));
                                } else {
                                    // A rejected refund keeps the shipped wording in the status
                                    // and offers refund/return again.
                                    if (data.info.refundStatus.equals("-1")) {
                                        tvStatus.setText(hmBackStatus.get(data.info.refundStatus) + "(拼团成功，卖家已发货)");

                                        tvComplaint.setText("退款退货");
                                        DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 11, ContextCompat.getColor(this, R.color._adadad));
                                    } else {
                                        // An active refund replaces the status text and hides the
                                        // auto-confirm countdown, though the timer may still be
                                        // running.
                                        tvStatus.setText(hmBackStatus.get(data.info.refundStatus));
                                        tvCancelTime.setVisibility(View.GONE);

                                        tvComplaint.setText("退款详情");
                                        tvComplaint.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
                                        DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 11, ContextCompat.getColor(getAty(), R.color._e07a3e));

                                    }
                                }
                                // When parcels exist, bt1 is relabelled to view logistics, which
                                // changes what its click does. One row per parcel lists the
                                // carrier and tracking number.
                                if (data.info.express.size() > 0) {
                                    tvOrderdetailBt1.setVisibility(View.VISIBLE);
                                    tvOrderdetailBt1.setText("查看物流");
                                    DrawableUtil.setTextStrokeTheme(tvOrderdetailBt1, 1, 3, ContextCompat.getColor(getAty(), R.color._adadad));

                                    linLogisticsTotal.setVisibility(View.VISIBLE);
                                    linLogisticsTotal.removeAllViews();
                                    for (AssembleInfoData.InfoBean.ExpressBean bean : data.info.express) {
                                        View view = View.inflate(this, R.layout.item_order_logistic, null);
                                        TextView tvLogisticsName = view.findViewById(R.id.tv_logistics_name);
                                        TextView tvLogisticsOrderno = view.findViewById(R.id.tv_logistics_orderno);
                                        tvLogisticsName.setText("配送方式：" + bean.expressName);
                                        tvLogisticsOrderno.setText("快递单号：" + bean.expressNo);

                                        linLogisticsTotal.addView(view);
                                    }
                                } else {
                                    linLogisticsTotal.setVisibility(View.GONE);
                                }

                                tvPayTime.setVisibility(View.VISIBLE);
                                tvPayTime.setText("付款时间：" + data.info.payTime);
                                tvDeliveryTime.setVisibility(View.VISIBLE);
                                tvDeliveryTime.setText("发货时间：" + data.info.deliveryTime);

                            } else if (data.info.orderStatus.equals("2")) {
                                //已收货
                                tvPayTime.setVisibility(View.VISIBLE);
                                tvPayTime.setText("付款时间：" + data.info.payTime);
                                tvDeliveryTime.setVisibility(View.VISIBLE);
                                tvDeliveryTime.setText("发货时间：" + data.info.deliveryTime);
                                tvReceiveTime.setVisibility(View.VISIBLE);
                                tvReceiveTime.setText("收货时间：" + data.info.receiveTime);

                                if (TextUtils.isEmpty(data.info.refundId)) {
                                    linOrderdetailBottom.setVisibility(View.VISIBLE);

                                    tvRealpayTitle.setVisibility(View.GONE);
                                    tvRealPay.setVisibility(View.GONE);

                                    // isAppraise "0" means not yet evaluated, so bt2 offers
                                    // evaluation; otherwise the trade shows as complete and the
                                    // bar is hidden.
                                    if (data.info.isAppraise.equals("0")) {
                                        //待评价
                                        tvStatus.setText("订单待评价");

                                        tvOrderdetailBt1.setVisibility(View.GONE);
                                        tvOrderdetailBt2.setVisibility(View.VISIBLE);
                                        tvOrderdetailBt2.setText("立即评价");
                                        tvOrderdetailBt2.setTextColor(ContextCompat.getColor(getAty(), R.color.white));
                                        DrawableUtil.setTextSolidTheme(tvOrderdetailBt2, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                                    } else {
                                        //已评价
                                        tvStatus.setText("交易完成");
                                        linOrderdetailBottom.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Any refund record hides the action bar and shows the refund
                                    // state text.
                                    tvStatus.setText(hmBackStatus.get(data.info.refundStatus));

                                    linOrderdetailBottom.setVisibility(View.GONE);
                                }


                                //投诉详情
                                tvComplaint.setVisibility(View.VISIBLE);

                                // With no refund, or a rejected one, the button reads complain or
                                // complaint detail depending on complainId. An active refund turns
                                // it into refund detail.
                                if (TextUtils.isEmpty(data.info.refundId)) {
                                    //我要投诉
                                    tvComplaint.setText(TextUtils.isEmpty(data.info.complainId) ? "我要投诉" : "投诉详情");
                                    DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 25, ContextCompat.getColor(this, R.color._adadad));
                                } else {
                                    if (data.info.refundStatus.equals("-1")) {
                                        //被拒绝再申请，投诉详情
                                        tvComplaint.setText(TextUtils.isEmpty(data.info.complainId) ? "我要投诉" : "投诉详情");
                                        DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 25, ContextCompat.getColor(this, R.color._adadad));
                                    } else {
                                        //退款详情
                                        tvComplaint.setText("退款详情");
                                        tvComplaint.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
                                        DrawableUtil.setTextStrokeTheme(tvComplaint, 1, 11, ContextCompat.getColor(getAty(), R.color._e07a3e));
                                    }

                                }

                                // Same logistics handling as the shipped branch; removeAllViews
                                // runs first so a reload doesn't duplicate parcel rows.
                                if (data.info.express.size() > 0) {
                                    tvOrderdetailBt1.setVisibility(View.VISIBLE);
                                    tvOrderdetailBt1.setText("查看物流");
                                    DrawableUtil.setTextStrokeTheme(tvOrderdetailBt1, 1, 3, ContextCompat.getColor(getAty(), R.color._adadad));


                                    linLogisticsTotal.removeAllViews();
                                    linLogisticsTotal.setVisibility(View.VISIBLE);
                                    for (AssembleInfoData.InfoBean.ExpressBean bean : data.info.express) {
                                        View view = View.inflate(this, R.layout.item_order_logistic, null);
                                        TextView tvLogisticsName = view.findViewById(R.id.tv_logistics_name);
                                        TextView tvLogisticsOrderno = view.findViewById(R.id.tv_logistics_orderno);
                                        tvLogisticsName.setText("配送方式：" + bean.expressName);
                                        tvLogisticsOrderno.setText("快递单号：" + bean.expressNo);

                                        linLogisticsTotal.addView(view);
                                    }
                                } else {
                                    linLogisticsTotal.setVisibility(View.GONE);
                                }
                            } else {
                                // Any other orderStatus after a successful group means cancelled
                                // or refunded, and only the payment time is shown.
                                tvStatus.setText("拼团成功后用户取消或退款");
                                tvPayTime.setVisibility(View.VISIBLE);
                                tvPayTime.setText("付款时间：" + data.info.payTime);
                            }
                        }


                    } else {
                        // On a failed status the loading dialog stays until another call dismisses
                        // it, and the previous page content remains.
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so it runs
     * messages on that thread's looper, the main thread. It receives one message per Timer tick.
     */
    Handler payHandle = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Decrements before displaying, so the first tick shows one second less than computed.
            // Example: remainTime 2 shows 1, then 0, then the next tick reaches -1 and returns
            // without changing the text.
            remainTime--;
            if (remainTime < 0) {
                return;
            }
            // Skips the update when the bound view field is no longer set.
            if (tvCancelTime == null) return;

            String time = DateUtils.TimeStamp2HMS2(remainTime);
            // The message code picks the suffix: 1 for auto-cancel during grouping, 2 for
            // auto-confirm after shipping.
            if (msg.what == 1)
                tvCancelTime.setText(time + " 后自动取消订单");
            if (msg.what == 2)
                tvCancelTime.setText(time + " 后自动确认收货");
        }
    };
}
