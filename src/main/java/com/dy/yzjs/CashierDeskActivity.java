/*
 * Runs a checkout screen for an order passed in as intent data. It loads the payment methods the
 * server allows for that order's source, then submits payment from the wallet balance, through
 * Alipay or through WeChat Pay. initView uses the order's source string to pick one loader. Each
 * loader hides every method row, shows the rows whose pay codes match, fills in the balance and
 * the amount, and (all except the EquityRank loader) may start a one-second Timer that posts to
 * payHandle to count remainTime down. Tapping pay uses the same source string to pick a submit
 * method; wallet payments first go through a password or set-password dialog chosen by
 * payPwdstate, which onResume refreshes. WeChat results return as an EventBus event and Alipay
 * results through mHandler after a worker-thread call; each success fills the shared
 * payResultData, opens PayResultActivity and finishes.
 */
package com.dy.yzjs;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.PayResultData;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.me.activity.ChangePass1Activity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DateUtils;
import com.example.mybase.utils.DialogUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台
 */
public class CashierDeskActivity extends BaseActivity {
    /**
     * Views are bound by ButterKnife from activity_cashier_desk. Each payment row (lin_*) has a
     * check icon (iv_*) that onViewClicked swaps. The Alipay and WeChat rows also have a separate
     * view (view_*) that the loaders hide and show together with the row.
     */
    @BindView(R.id.sr_cashier_desk)
    SmartRefreshLayout srCashierDesk;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.tv_account_remain)
    TextView tvAccountRemain;
    /**
     * Check icon for the wallet-balance row; it holds icon_yixz only while payType is "account".
     */
    @BindView(R.id.iv_account_pay)
    ImageView ivAccountPay;
    @BindView(R.id.lin_account_pay)
    LinearLayout linAccountPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.lin_alipay)
    LinearLayout linAlipay;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.lin_wechat_pay)
    LinearLayout linWechatPay;
    /**
     * The pay button. Only the EquityRank flow relabels it, in initView, before that flow's loader
     * runs.
     */
    @BindView(R.id.tv_pay_atonce)
    TextView tvPayAtonce;
    @BindView(R.id.view_alipay)
    View viewAlipay;
    @BindView(R.id.view_wechat_pay)
    View viewWechatPay;

    /**
     * Token is read once in initView. The four order loaders and all five submit methods send this
     * cached value, while checkPaypwdState and getRankPayMents read AppDiskCache again.
     */
    private String token;
    /**
     * Null until the user taps a method row. After that it holds "account", "alipay" or "wechat".
     * It is sent as payType in every submit map and also decides how a 9999 reply is handled.
     */
    private String payType; //支付方式
    /**
     * Starts false and is changed only by a 9999 reply in checkPaypwdState. When true, a wallet
     * payment asks for the password; when false, the user is offered the way to set one.
     */
    private boolean payPwdstate = false; //是否设置支付密码
    /**
     * The order handed in through mIntentData. Its source string picks both the loader and the
     * submit method, and its info supplies the order number.
     */
    private UniversityBuyData myData;
    /**
     * Created by a loader only when the deadline is still ahead. onDestroy cancels and clears it
     * so that its thread stops posting ticks to payHandle.
     */
    private Timer payTimer;
    /**
     * Whole seconds left until the payment deadline, as computed by a loader. Each tick in
     * payHandle lowers it by one.
     */
    private long remainTime;
    /**
     * One shared result record. The loaders store the amount, and the success and failure branches
     * store the result text and source before it is handed to PayResultActivity.
     */
    private PayResultData payResultData = new PayResultData();

    @Override
    public int intiLayout() {
        return R.layout.activity_cashier_desk;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the TimerTask that posts tick messages. Unregistering matches
        // the register call at the top of initView, which runs even when initView finishes the
        // screen early.
        if (payTimer!=null){
            payTimer.cancel();
            payTimer =null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Registered before the login and order checks, so the early-return paths still leave a
        // registration for onDestroy to remove.
        EventBus.getDefault().register(this);
        // A null payload stays null and is handled below. A non-null payload of another type would
        // throw ClassCastException here.
        myData = (UniversityBuyData) mIntentData;
        // Without a login the screen closes and the login screen opens. The return keeps the order
        // check and the loaders from running with no token.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            finish();
            startAct(this, LoginActivity.class);
            return;
        } else {
            token = AppDiskCache.getLogin().token;
        }
        // With no order there is nothing to load or pay for, so the screen closes after the toast.
        if (myData==null){
            showToast("无下单信息~", 2);
            finish();
            return;
        }
        // The source string picks the loader. OrderList, OrderListOneYuan and OrderListGroup all
        // use getOrderPayments. A source that matches no case loads nothing, and a null source
        // would make this string switch throw NullPointerException.
        switch (myData.getSourceInfo()){
            case "SmartUniversity":
                getSUPayments();
                break;
            case "OrderList":
                getOrderPayments();
                break;
            case "SmartLife":
                getLifePayments();
                break;
            case "HealthSteward":
                getHSPayments();
                break;
            case "OrderListOneYuan":
                getOrderPayments();
                break;
            case "OrderListGroup":
                getOrderPayments();
                break;
            case "EquityRank":
                // EquityRank only relabels the pay button here; getRankPayMents also hides the
                // countdown.
                tvPayAtonce.setText("支付");
                getRankPayMents();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. After the user returns from
        // ChangePass1Activity with a new payment password, payPwdstate is current before the next
        // pay tap.
        checkPaypwdState();
    }

    @OnClick({R.id.lin_account_pay, R.id.lin_alipay, R.id.lin_wechat_pay, R.id.tv_pay_atonce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each method row sets payType and redraws all three icons, so exactly one shows the
            // selected image and the other two show the unselected one.
            case R.id.lin_account_pay:
                payType = "account";
                ivAccountPay.setImageResource(R.mipmap.icon_yixz);
                ivAlipay.setImageResource(R.mipmap.icon_weixz);
                ivWechatPay.setImageResource(R.mipmap.icon_weixz);
                break;
            case R.id.lin_alipay:
                payType = "alipay";
                ivAccountPay.setImageResource(R.mipmap.icon_weixz);
                ivWechatPay.setImageResource(R.mipmap.icon_weixz);
                ivAlipay.setImageResource(R.mipmap.icon_yixz);
                break;
            case R.id.lin_wechat_pay:
                payType = "wechat";
                ivAccountPay.setImageResource(R.mipmap.icon_weixz);
                ivAlipay.setImageResource(R.mipmap.icon_weixz);
                ivWechatPay.setImageResource(R.mipmap.icon_yixz);
                break;
            case R.id.tv_pay_atonce:
                // A pay tap before any row has been chosen shows only a toast; no request is made.
                if (TextUtils.isEmpty(payType)){
                    showToast("请选择支付方式！",1);
                    return;
                }
                // Wallet payments never reach a submit method from here. They go through
                // showPassDialog, which sends the typed password, or through showPromptDialog,
                // which leads to setting a password first.
                if (payType.equals("account")) { //余额支付
                    if (payPwdstate) { // 设置了支付密码
                        showPassDialog();
                    } else { // 未设置支付密码
                        showPromptDialog();
                    }
                } else {
                    // Third-party methods submit at once with an empty password. This mapping from
                    // source to submit method is repeated in initView and showPassDialog, so a new
                    // source must be added to all three switches. An unmatched source sends
                    // nothing.
                    switch (myData.getSourceInfo()){
                        case "SmartUniversity":
                            gotoSUPay("");
                            break;
                        case "OrderList":
                            gotoOrderPay("");
                            break;
                        case "SmartLife":
                            gotoLifePay("");
                            break;
                        case "HealthSteward":
                            gotoHSPay("");
                            break;
                        case "OrderListOneYuan":
                            gotoOrderPay("");
                            break;
                        case "OrderListGroup":
                            gotoOrderPay("");
                            break;
                        case "EquityRank":
                            gotoRankPay("");
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Countdown handler. Each message with what 1, posted by a loader's timer, lowers remainTime
     * and redraws the text through DateUtils.TimeStamp2HMS. Other what values are ignored.
     */
    Handler payHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The decrement comes before the check. A value of 0 becomes -1 and stops further
                // redraws, so the text keeps showing its last value. The timer keeps posting until
                // onDestroy cancels it.
                remainTime--;
                if (remainTime < 0) {
                    return;
                } else {
                    // Skips drawing when the bound view field is null.
                    if (tvRemainTime == null) {
                        return;
                    } else {
                        String timeShow = DateUtils.TimeStamp2HMS(remainTime);
                        tvRemainTime.setText("剩余 " + timeShow + "  请尽快支付");
                    }

                }
            }
        }
    };


    /**
     * Receives WeChat Pay results on the main thread through EventBus. Only events whose key is
     * Flag.Event.WECHAT_PAY are handled, and their value is cast to an int result code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData eventData) {
        if (eventData.key == Flag.Event.WECHAT_PAY) {
            int resultCode = (int) eventData.value;
            switch (resultCode) {
                // Code 0 is the only success. It records the source in payResultData, opens the
                // result screen and finishes the checkout.
                case 0: //支付成功
                    payResultData.setPayResult("支付成功");
                    payResultData.setDetail("支付成功");
                    payResultData.setPayType(myData.getSourceInfo());
                    startAct(this,PayResultActivity.class,payResultData);
                    finish();
                    break;
                // Code -2 (cancelled) and every failure branch below keep the screen open so the
                // user can try again. The failure text goes into payResultData, but no result
                // screen is opened from these branches.
                case -2:  //取消支付
                    payResultData.setPayResult("支付失败");
                    payResultData.setDetail("您取消了支付操作！");
                    showToast("您取消了支付操作！", 2);

                    break;
                // Code -1 is reported with the list of possible setup causes.
                case -1:
                    payResultData.setPayResult("支付失败");
                    payResultData.setDetail("抱歉，支付出错了，可能原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等，请联系客服处理！");
                    showToast("抱歉，支付出错了，可能原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等，请联系客服处理！", 2);
                    break;
                // Any other code is reported as an unknown error.
                default:
                    payResultData.setPayResult("支付失败");
                    payResultData.setDetail("抱歉，支付未完成，发生了未知错误，请联系客服处理！");
                    showToast("抱歉，支付未完成，发生了未知错误，请联系客服处理！", 2);
                    break;
            }
        }
    }


    /**
     * 没有设置支付密码提示
     */
    private void showPromptDialog() {
        // Shown when the wallet is chosen but no payment password is set. The texts are filled in
        // the child-view callback. Cancel only closes the dialog, while "go set" closes it and
        // opens ChangePass1Activity with "支付密码" as its data. onResume then refreshes payPwdstate
        // when the user comes back.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((aView, actionId) -> {
                    TextView title = (TextView) aView.findViewById(R.id.prompt_title);
                    TextView content = (TextView) aView.findViewById(R.id.prompt_content);
                    TextView cancel = (TextView) aView.findViewById(R.id.prompt_cancel);
                    TextView sure = (TextView) aView.findViewById(R.id.prompt_sure);
                    title.setText("提示");
                    content.setText("您还没有设置支付密码？");
                    cancel.setText("取消");
                    sure.setText("去设置");
                    cancel.setOnClickListener(v1 -> {
                        DialogUtils.dismiss();
                    });
                    sure.setOnClickListener(v12 -> {
                        DialogUtils.dismiss();
                        startAct(getAty(), ChangePass1Activity.class, "支付密码");
                    });
                })
                .show();
    }

    /**
     * 是否设置了支付密码
     */
    private void checkPaypwdState() {
        // Without a login, the check is skipped and payPwdstate keeps its current value.
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance()
                .getUser(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only a 9999 reply changes the state. payPwd "1" means a password is set; any
                    // other value means it is not. A failed request is ignored, so the last known
                    // state stays in effect.
                    if (data.status.equals("9999")) {
                        if (data.info.payPwd.equals("1")) {
                            payPwdstate = true;
                        } else {
                            payPwdstate = false;
                        }
                    }
                }, throwable -> {

                }));
    }

    /***
     * 输入密码
     */
    private void showPassDialog() {
        // Password dialog for wallet payments. The close icon only dismisses it. OK checks the
        // field, sends the typed text to the submit method for the order's source, then dismisses.
        DialogUtils.getInstance()
                .with(this)
                .with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(100, 0, 100, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_pass)
                .setOnChildViewclickListener((aView, actionId) -> {
                    TextView ok = (TextView) aView.findViewById(R.id.tv_ok);
                    ImageView expand = (ImageView) aView.findViewById(R.id.iv_close);
                    EditText et_pass = (EditText) aView.findViewById(R.id.et_pass);
                    expand.setOnClickListener(v1 -> {
                        DialogUtils.dismiss();
                    });
                    ok.setOnClickListener(v12 -> {
                        // An empty field keeps the dialog open with a toast, and no request is
                        // sent.
                        if (TextUtils.isEmpty(et_pass.getText().toString())) {
                            showToast("请输入密码", 2);
                            return;
                        }
                        // The typed text is passed as the password argument. It is sent under the
                        // key "pass" by most submit methods and under "payPwd" by gotoOrderPay.
                        switch (myData.getSourceInfo()){
                            case "SmartUniversity":
                                gotoSUPay(et_pass.getText().toString());
                                break;
                            case "OrderList":
                                gotoOrderPay(et_pass.getText().toString());
                                break;
                            case "SmartLife":
                                gotoLifePay(et_pass.getText().toString());
                                break;
                            case "HealthSteward":
                                gotoHSPay(et_pass.getText().toString());
                                break;
                            case "OrderListOneYuan":
                                gotoOrderPay(et_pass.getText().toString());
                                break;
                            case "OrderListGroup":
                                gotoOrderPay(et_pass.getText().toString());
                                break;
                            case "EquityRank":
                                gotoRankPay(et_pass.getText().toString());
                                break;
                        }
                        // Dismissal comes after the submit method has only started its request, so
                        // the dialog closes whatever the server later replies.
                        DialogUtils.dismiss();
                    });
                })
                .show();
    }

    /**
     * 股权支付方式
     */
    private void getRankPayMents() {
        // Payment methods for the EquityRank flow come from the general getPayMents endpoint with
        // no order number. Without a login it shows a toast and opens the login screen but leaves
        // this screen open.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            HttpFactory.getInstance()
                    .getPayMents(AppDiskCache.getLogin().token)
                    .compose(HttpObserver.schedulers(getAty()))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            // Every row is hidden first, then each row whose code matches is
                            // shown. Matching uses substring contains. For example, codes
                            // "wallets" and "alipays" show the balance and Alipay rows and keep
                            // WeChat hidden, while an empty list leaves all three hidden.
                            linAccountPay.setVisibility(View.GONE);
                            linAlipay.setVisibility(View.GONE);
                            linWechatPay.setVisibility(View.GONE);
                            viewAlipay.setVisibility(View.GONE);
                            viewWechatPay.setVisibility(View.GONE);
                            for (int i = 0; i < data.info.payments.size(); i++) {
                                if (data.info.payments.get(i).payCode.contains("wallets")) {
                                    linAccountPay.setVisibility(View.VISIBLE);
                                }
                                if (data.info.payments.get(i).payCode.contains("alipays")) {
                                    linAlipay.setVisibility(View.VISIBLE);
                                    viewAlipay.setVisibility(View.VISIBLE);
                                }
                                if (data.info.payments.get(i).payCode.contains("weixinpays")) {
                                    linWechatPay.setVisibility(View.VISIBLE);
                                    viewWechatPay.setVisibility(View.VISIBLE);
                                }
                            }
                            // This flow has no deadline, so the countdown text is always hidden
                            // and no timer starts.
                            tvRemainTime.setVisibility(View.GONE);
                            tvAccountRemain.setText("¥" + data.info.userMoney);
                            // The amount comes from the order passed in (myData.getMoney), not
                            // from the reply. It is also stored for the result screen.
                            String tvMoney = "实付： ¥" + myData.getMoney();
                            payResultData.setPayMoney(myData.getMoney());
                            SpannableString spannableString = new SpannableString(tvMoney);
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                            // Span 0 to 2 covers the two label characters "实付", shown at 13 dp
                            // because the size is in dip. For example, "实付： ¥99.00" shows only the
                            // label smaller, and the amount keeps the view's own size.
                            spannableString.setSpan(absoluteSizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvNeedPay.setText(spannableString);
                        }else{
                            showToast(data.message,2);
                        }
                    }, throwable -> {
                        // A request error shows the throwable's message, and the rows stay as they
                        // were before the call.
                        showToast(throwable.getMessage(),2);
                    }));
        }
    }


    /**
     * SmartUniversity 支付方式
     */
    private void getSUPayments() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            // The loading dialog opens before the request, and both the success and error handlers
            // dismiss it first.
            showLoadingDialog();
            // Methods for this order are looked up by the order number in myData's info.
            HttpFactory.getInstance()
                    .universityPayments(token, myData.getInfo().getOrderNo())
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            linAccountPay.setVisibility(View.GONE);
                            linAlipay.setVisibility(View.GONE);
                            linWechatPay.setVisibility(View.GONE);
                            viewAlipay.setVisibility(View.GONE);
                            viewWechatPay.setVisibility(View.GONE);
                            // Same substring matching as in getRankPayMents: a row is shown if any
                            // pay code contains its keyword.
                            for (int i = 0; i < data.getInfo().getPayments().size(); i++) {
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("wallets")) {
                                    linAccountPay.setVisibility(View.VISIBLE);
                                }
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("alipays")) {
                                    linAlipay.setVisibility(View.VISIBLE);
                                    viewAlipay.setVisibility(View.VISIBLE);
                                }
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("weixinpays")) {
                                    linWechatPay.setVisibility(View.VISIBLE);
                                    viewWechatPay.setVisibility(View.VISIBLE);
                                }
                            }
                            // The deadline string is converted by DateUtils.getStringToDate,
                            // compared with the current time in milliseconds, and divided by 1000
                            // with truncation. For example, a deadline 300,500 ms ahead gives 300.
                            long currentTime = System.currentTimeMillis();
                            remainTime = (DateUtils.getStringToDate(data.getInfo().getEndTime()) - currentTime) / 1000;
                            Log.i("zxjtest", "remainTime=" + String.valueOf(remainTime));
                            // Only a deadline still in the future starts the timer. For example, a
                            // deadline 800 ms ahead truncates to 0, and a deadline already passed
                            // gives a negative value; both hide the countdown.
                            if (remainTime > 0) {
                                payTimer = new Timer();
                                // The Timer runs on its own thread, so it only posts messages and
                                // payHandle updates the TextView on the main thread. The first run
                                // comes at once, so a value of 300 is first shown as 299.
                                payTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = Message.obtain();
                                        message.what = 1;
                                        payHandle.sendMessage(message);
                                    }
                                }, 0, 1000);//0秒后每次间隔1秒更新一次
                            } else {
                                tvRemainTime.setVisibility(View.GONE);
                            }
                            // The balance and the amount due both come from the reply here.
                            // needPay is also saved in payResultData for the result screen.
                            tvAccountRemain.setText("¥" + data.getInfo().getUserMoney());
                            String tvMoney = "实付： ¥" + data.getInfo().getNeedPay();
                            payResultData.setPayMoney(data.getInfo().getNeedPay());
                            SpannableString spannableString = new SpannableString(tvMoney);
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                            spannableString.setSpan(absoluteSizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvNeedPay.setText(spannableString);
                        } else {
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                    }));
        }
    }

    /**
     * 支付方式，健康管家
     */
    private void getHSPayments() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            showLoadingDialog();
            // Same steps as getSUPayments, but the methods come from the healthPayments endpoint
            // for this order number.
            HttpFactory.getInstance()
                    .healthPayments(token, myData.getInfo().getOrderNo())
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            linAccountPay.setVisibility(View.GONE);
                            linAlipay.setVisibility(View.GONE);
                            linWechatPay.setVisibility(View.GONE);
                            viewAlipay.setVisibility(View.GONE);
                            viewWechatPay.setVisibility(View.GONE);
                            // Rows are shown by substring match on each pay code, as in the other
                            // loaders.
                            for (int i = 0; i < data.getInfo().getPayments().size(); i++) {
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("wallets")) {
                                    linAccountPay.setVisibility(View.VISIBLE);
                                }
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("alipays")) {
                                    linAlipay.setVisibility(View.VISIBLE);
                                    viewAlipay.setVisibility(View.VISIBLE);
                                }
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("weixinpays")) {
                                    linWechatPay.setVisibility(View.VISIBLE);
                                    viewWechatPay.setVisibility(View.VISIBLE);
                                }
                            }
                            long currentTime = System.currentTimeMillis();
                            // Seconds to the deadline, truncated. A value of zero or less hides
                            // the countdown instead of starting the timer.
                            remainTime = (DateUtils.getStringToDate(data.getInfo().getEndTime()) - currentTime) / 1000;
                            if (remainTime > 0) {
                                payTimer = new Timer();
                                payTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = Message.obtain();
                                        message.what = 1;
                                        payHandle.sendMessage(message);
                                    }
                                }, 0, 1000);//0秒后每次间隔1秒更新一次
                            } else {
                                tvRemainTime.setVisibility(View.GONE);
                            }
                            // The balance and the amount due shown here come from the reply, and
                            // needPay is kept for the result screen.
                            tvAccountRemain.setText("¥" + data.getInfo().getUserMoney());
                            String tvMoney = "实付： ¥" + data.getInfo().getNeedPay();
                            payResultData.setPayMoney(data.getInfo().getNeedPay());
                            SpannableString spannableString = new SpannableString(tvMoney);
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                            spannableString.setSpan(absoluteSizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvNeedPay.setText(spannableString);
                        } else {
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                    }));
        }
    }


    /**
     * 支付方式，SmartLife
     */
    private void getLifePayments() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            showLoadingDialog();
            // Same steps as getSUPayments, but the methods come from the lifePayments endpoint for
            // this order number.
            HttpFactory.getInstance()
                    .lifePayments(token, myData.getInfo().getOrderNo())
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            linAccountPay.setVisibility(View.GONE);
                            linAlipay.setVisibility(View.GONE);
                            linWechatPay.setVisibility(View.GONE);
                            viewAlipay.setVisibility(View.GONE);
                            viewWechatPay.setVisibility(View.GONE);
                            // Each pay code can reveal more than one row if it contains several
                            // keywords, since the three checks are independent.
                            for (int i = 0; i < data.getInfo().getPayments().size(); i++) {
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("wallets")) {
                                    linAccountPay.setVisibility(View.VISIBLE);
                                }
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("alipays")) {
                                    linAlipay.setVisibility(View.VISIBLE);
                                    viewAlipay.setVisibility(View.VISIBLE);
                                }
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("weixinpays")) {
                                    linWechatPay.setVisibility(View.VISIBLE);
                                    viewWechatPay.setVisibility(View.VISIBLE);
                                }
                            }
                            long currentTime = System.currentTimeMillis();
                            // The end time is held in its own variable so that both the raw times
                            // and the computed seconds can be logged below.
                            long endTime = DateUtils.getStringToDate(data.getInfo().getEndTime());
                            // Integer division truncates toward zero. For example, 59,999 ms left
                            // gives 59 seconds.
                            remainTime = (endTime - currentTime) / 1000;
                            Log.i("zxjtest", "currentTime=" + String.valueOf(currentTime));
                            Log.i("zxjtest", "endTime=" + String.valueOf(endTime));
                            Log.i("zxjtest", "remainTime=" + String.valueOf(remainTime));
                            // Only a positive value starts the timer; otherwise the countdown text
                            // is hidden.
                            if (remainTime > 0) {
                                payTimer = new Timer();
                                payTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = Message.obtain();
                                        message.what = 1;
                                        payHandle.sendMessage(message);
                                    }
                                }, 0, 1000);//0秒后每次间隔1秒更新一次
                            } else {
                                tvRemainTime.setVisibility(View.GONE);
                            }
                            // The balance and the amount due come from the reply.
                            tvAccountRemain.setText("¥" + data.getInfo().getUserMoney());
                            String tvMoney = "实付： ¥" + data.getInfo().getNeedPay();
                            payResultData.setPayMoney(data.getInfo().getNeedPay());
                            SpannableString spannableString = new SpannableString(tvMoney);
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                            spannableString.setSpan(absoluteSizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvNeedPay.setText(spannableString);
                        } else {
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                    }));
        }
    }

    /**
     * 订单支付方式
     */
    private void getOrderPayments() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            showLoadingDialog();
            // Shared by the three OrderList sources. Besides the order number, it sends the
            // order's isBatch value so the server can price the order as one order or as a batch.
            HttpFactory.getInstance()
                    .orderPayments(token, myData.getInfo().getOrderNo(),myData.getIsBatch())
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        if (data.status.equals("9999")) {
                            linAccountPay.setVisibility(View.GONE);
                            linAlipay.setVisibility(View.GONE);
                            linWechatPay.setVisibility(View.GONE);
                            viewAlipay.setVisibility(View.GONE);
                            viewWechatPay.setVisibility(View.GONE);
                            // Rows are revealed by substring match on each pay code, as in the
                            // other loaders.
                            for (int i = 0; i < data.getInfo().getPayments().size(); i++) {
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("wallets")) {
                                    linAccountPay.setVisibility(View.VISIBLE);
                                }
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("alipays")) {
                                    linAlipay.setVisibility(View.VISIBLE);
                                    viewAlipay.setVisibility(View.VISIBLE);
                                }
                                if (data.getInfo().getPayments().get(i).getPayCode().contains("weixinpays")) {
                                    linWechatPay.setVisibility(View.VISIBLE);
                                    viewWechatPay.setVisibility(View.VISIBLE);
                                }
                            }
                            long currentTime = System.currentTimeMillis();
                            // Seconds to the deadline, truncated as in the other loaders.
                            remainTime = (DateUtils.getStringToDate(data.getInfo().getEndTime()) - currentTime) / 1000;
                            // Zero or less hides the countdown; otherwise a new timer posts one
                            // tick per second.
                            if (remainTime > 0) {
                                payTimer = new Timer();
                                payTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = Message.obtain();
                                        message.what = 1;
                                        payHandle.sendMessage(message);
                                    }
                                }, 0, 1000);//0秒后每次间隔1秒更新一次
                            } else {
                                tvRemainTime.setVisibility(View.GONE);
                            }
                            // The amount comes from the reply's needPay, not from myData, and is
                            // kept for the result screen.
                            tvAccountRemain.setText("¥" + data.getInfo().getUserMoney());
                            String tvMoney = "实付： ¥" + data.getInfo().getNeedPay();
                            payResultData.setPayMoney(data.getInfo().getNeedPay());
                            SpannableString spannableString = new SpannableString(tvMoney);
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                            spannableString.setSpan(absoluteSizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvNeedPay.setText(spannableString);
                        }else {
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                    }));
        }
    }

    /**
     * SmartUniversity 订单支付
     */
    private void gotoSUPay(String pass) {
        // Without a login it shows a toast and opens the login screen, and no request is made.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            showLoadingDialog();
            // Request fields: the cached token, the order number, the chosen payType, and pass,
            // which is empty for third-party methods and holds the typed password for the wallet.
            ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
            map.put("token",token);
            map.put("orderNo",myData.getInfo().getOrderNo());
            map.put("payType",payType);
            map.put("pass",pass);
            HttpFactory.getInstance()
                    .universityPay(map)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        // How a 9999 reply is handled depends on payType. For the wallet, the
                        // payment is already complete. For WeChat, the info is turned back into
                        // JSON for weChatPay. For Alipay, the info's string form is used as the
                        // order string.
                        if (data.status.equals("9999")) {
                            if (payType.equals("account")){ //账户支付
                                payResultData.setPayResult("支付成功");
                                payResultData.setDetail("支付成功");
                                payResultData.setPayType(myData.getSourceInfo());
                                startAct(this,PayResultActivity.class,payResultData);
                                finish();
                            }else if (payType.equals("wechat")){ //微信支付
                                // WeChat Pay is started only when the info's string form is longer
                                // than one character; otherwise a toast says the payment data
                                // could not be loaded.
                                if (data.getInfo().toString().length()>1){
                                    weChatPay(new Gson().toJson(data.getInfo()));
                                }else {
                                    showToast("支付信息获取失败！", 2);
                                }
                            }else if (payType.equals("alipay")){ //支付宝支付
                                alipayDO(data.getInfo().toString());
                            }
                        } else {
                            // A status other than 9999 shows the server's message, and the screen
                            // stays open for another try.
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                    }));
        }
    }

    /**
     * 健康管家 订单支付
     */
    private void gotoHSPay(String pass) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            showLoadingDialog();
            // Same request fields as gotoSUPay, sent to the healthPay endpoint.
            ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
            map.put("token",token);
            map.put("orderNo",myData.getInfo().getOrderNo());
            map.put("payType",payType);
            map.put("pass",pass);
            HttpFactory.getInstance()
                    .healthPay(map)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        // A 9999 reply is handled by payType exactly as in gotoSUPay.
                        if (data.status.equals("9999")) {
                            if (payType.equals("account")){ //账户支付
                                payResultData.setPayResult("支付成功");
                                payResultData.setDetail("支付成功");
                                payResultData.setPayType(myData.getSourceInfo());
                                startAct(this,PayResultActivity.class,payResultData);
                                finish();
                            }else if (payType.equals("wechat")){ //微信支付
                                // WeChat needs the info re-serialized as JSON, since weChatPay
                                // reads named fields from it.
                                if (data.getInfo().toString().length()>1){
                                    weChatPay(new Gson().toJson(data.getInfo()));
                                }else {
                                    showToast("支付信息获取失败！", 2);
                                }
                            } else if (payType.equals("alipay")){ //支付宝支付
                                // Alipay receives the info's string form unchanged as its order
                                // string.
                                alipayDO(data.getInfo().toString());
                            }
                        } else {
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                    }));
        }
    }

    /**
     * SmartLife 订单支付
     */
    private void gotoLifePay(String pass) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            showLoadingDialog();
            // Same request fields as gotoSUPay, sent to the lifePay endpoint.
            ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
            map.put("token",token);
            map.put("orderNo",myData.getInfo().getOrderNo());
            map.put("payType",payType);
            map.put("pass",pass);
            HttpFactory.getInstance()
                    .lifePay(map)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        // A 9999 reply is handled by payType exactly as in gotoSUPay.
                        if (data.status.equals("9999")) {
                            if (payType.equals("account")){ //账户支付
                                payResultData.setPayResult("支付成功");
                                payResultData.setDetail("支付成功");
                                payResultData.setPayType(myData.getSourceInfo());
                                startAct(this,PayResultActivity.class,payResultData);
                                finish();
                            }else if (payType.equals("wechat")){ //微信支付
                                // The payment data is sent to WeChat only when its string form is
                                // longer than one character.
                                if (data.getInfo().toString().length()>1){
                                    weChatPay(new Gson().toJson(data.getInfo()));
                                }else {
                                    showToast("支付信息获取失败！", 2);
                                }
                            } else if (payType.equals("alipay")){ //支付宝支付
                                // The Alipay call runs on a worker thread inside alipayDO, and its
                                // result arrives later through mHandler.
                                alipayDO(data.getInfo().toString());
                            }
                        } else {
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                    }));
        }
    }

    /**
     * 股权支付
     */
    private void gotoRankPay(String pass) {
        // Used for EquityRank whatever the method. pass is empty for third-party methods.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            // The loading dialog is dismissed in both the success and the error handler.
            showLoadingDialog();
            ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
            map.put("token",token);
            // No order number is sent: the token, the method and the password.
            map.put("payType",payType);
            map.put("pass",pass);
            HttpFactory.getInstance()
                    .rankPay(map)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        // A 9999 reply is handled by payType as in the other submit methods.
                        if (data.status.equals("9999")) {
                            if (payType.equals("account")){ //账户支付
                                payResultData.setPayResult("支付成功");
                                payResultData.setDetail("支付成功");
                                payResultData.setPayType(myData.getSourceInfo());
                                startAct(this,PayResultActivity.class,payResultData);
                                finish();
                            }else if (payType.equals("wechat")){ //微信支付
                                // The WeChat step is skipped with a toast when the info's string
                                // form is one character or shorter.
                                if (data.getInfo().toString().length()>1){
                                    weChatPay(new Gson().toJson(data.getInfo()));
                                }else {
                                    showToast("支付信息获取失败！", 2);
                                }
                            } else if (payType.equals("alipay")){ //支付宝支付
                                // The Alipay order string is the info's string form.
                                alipayDO(data.getInfo().toString());
                            }
                        } else {
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                    }));
        }
    }

    /**
     * 订单支付
     */
    private void gotoOrderPay(String pass) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            // Shared by the OrderList, OrderListOneYuan and OrderListGroup sources.
            showLoadingDialog();
            ConcurrentHashMap<String,String> map = new ConcurrentHashMap<>();
            map.put("token",token);
            map.put("orderNo",myData.getInfo().getOrderNo());
            map.put("payType",payType);
            // isBatch is sent again, matching the value used when the methods were loaded, and the
            // password goes under "payPwd" rather than "pass".
            map.put("isBatch",myData.getIsBatch());
            map.put("payPwd",pass);
            HttpFactory.getInstance()
                    .orderPay(map)
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        // A 9999 reply is handled by payType as in gotoSUPay.
                        if (data.status.equals("9999")) {
                            if (payType.equals("account")){ //账户支付
                                payResultData.setPayResult("支付成功");
                                payResultData.setDetail("支付成功");
                                payResultData.setPayType(myData.getSourceInfo());
                                startAct(this,PayResultActivity.class,payResultData);
                                finish();
                            }else if (payType.equals("wechat")){ //微信支付
                                // The WeChat step is skipped with a toast when the info's string
                                // form is one character or shorter.
                                if (data.getInfo().toString().length()>1){
                                    weChatPay(new Gson().toJson(data.getInfo()));
                                }else {
                                    showToast("支付信息获取失败！", 2);
                                }
                            } else if (payType.equals("alipay")){ //支付宝支付
                                // Alipay receives the info's string form as its order string.
                                alipayDO(data.getInfo().toString());
                            }
                        } else {
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                    }));
        }
    }

    /**
     * 微信第三方支付，调起微信支付
     */
    private void weChatPay(String body) {
        // The API is created with no app id and then registered with one. The response of sendReq
        // is not read here: the outcome comes back later as the WECHAT_PAY event handled in
        // event().
        IWXAPI iwxApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        iwxApi.registerApp("YOUR_WECHAT_APP_ID");
        // All seven fields of the request come from the server's JSON, under the lowercase keys
        // read below.
        PayReq request = new PayReq();
        try {
            // 解析返回客户端的json串
            JSONObject json = new JSONObject(body);
            // getString throws JSONException if any key is missing. The catch then only prints the
            // stack trace, so no request is sent and no message is shown to the user.
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.packageValue = json.getString("package");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.sign = json.getString("sign");
            iwxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付
     */
    private void alipayDO(String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its
        // result map is posted with what 1 to mHandler, which handles it on the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on the main thread. It is separate from payHandle, so both can use what 1 without mixing
     * tick messages and Alipay results.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, the source is recorded and the result screen replaces the
                        // checkout.
                        payResultData.setPayResult("支付成功");
                        payResultData.setDetail("支付成功");
                        payResultData.setPayType(myData.getSourceInfo());
                        startAct(CashierDeskActivity.this,PayResultActivity.class,payResultData);
                        finish();
                    } else {
                        // Any other status keeps the checkout open and shows the returned result
                        // text. The failure is stored in payResultData, but no result screen is
                        // opened.
                        payResultData.setPayResult("支付失败");
                        payResultData.setDetail(resultInfo);
                        showToast("支付失败:" + resultInfo, 2);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
