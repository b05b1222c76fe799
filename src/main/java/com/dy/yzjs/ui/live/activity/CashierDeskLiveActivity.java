/*
 * Pays for a coin package, received as a CurrencyData.ListBean in the intent data, through Alipay
 * or WeChat. initView registers with EventBus, reads the token and package, and shows the amount;
 * once a pay method is chosen, the pay button calls gotoLifePay, which asks the server to create
 * the order. On status "9999" the returned info goes either to the WeChat SDK as JSON or to
 * Alipay's PayTask on a worker thread. WeChat's result returns as an EventBus event and Alipay's
 * through mHandler; both fill the shared payResultData and, on success, open PayResultActivity and
 * finish.
 */
package com.dy.yzjs.ui.live.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dy.yzjs.PayResult;
import com.dy.yzjs.PayResultActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.PayResultData;
import com.dy.yzjs.ui.live.data.CurrencyData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 金币收银台
* */

public class CashierDeskLiveActivity extends BaseActivity {


    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;

    /**
     * Shared by both payment routes. The amount is set in initView; result and detail are set on
     * each outcome, and type "currency" only on success.
     */
    private PayResultData payResultData = new PayResultData();

    private CurrencyData.ListBean myData;//金币数据
    private String token;
    /**
     * Null until a method row is tapped; "alipay" or "wechat" is sent to the server and also picks
     * the SDK branch in gotoLifePay.
     */
    private String payType;//支付方式

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so payment events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_cashier_desk_live;
    }

    @Override
    public void initView() {
        // Registering first lets the WeChat result event reach this activity once the SDK returns.
        EventBus.getDefault().register(this);
        // Without this package, the null check below closes the screen before anything is shown.
        myData = (CurrencyData.ListBean) mIntentData;
        if (AppDiskCache.getLogin() == null) { // 用户是否登录
            showToast("请您先登录~", 5);
            finish();
            startAct(this, LoginActivity.class);
        } else {
            token = AppDiskCache.getLogin().token;
        }
        //未接数据 关闭支付界面
        if (null == myData) {
            showToast("无支付信息~", 2);
            finish();
            return;
        }
        // The same money value is shown and passed on to the result screen; for example, money 6
        // displays 实付： ¥6.
        payResultData.setPayMoney(myData.getMoney()); //支付成功金额回传
        tvNeedPay.setText("实付： ¥" + myData.getMoney());
    }

    @OnClick({R.id.lin_alipay, R.id.lin_wechat_pay, R.id.tv_pay_atonce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_alipay://阿里支付
                payType = "alipay";
                ivWechatPay.setImageResource(R.mipmap.icon_weixz);
                ivAlipay.setImageResource(R.mipmap.icon_yixz);

                break;
            case R.id.lin_wechat_pay://微信支付
                payType = "wechat";
                ivAlipay.setImageResource(R.mipmap.icon_weixz);
                ivWechatPay.setImageResource(R.mipmap.icon_yixz);
                break;

            case R.id.tv_pay_atonce://立即支付
                // Paying is refused until one of the method rows has set payType.
                if (TextUtils.isEmpty(payType)) {
                    showToast("请选择支付方式！", 1);
                } else {
                    gotoLifePay();
                }
                break;
        }
    }

    /*
     * event:
     *   wechatpay: 微信支付回调
     *      0 支付成功
     *      -1 普通错误
     *      -2 取消操作
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData event) {
        // Only WECHAT_PAY events are handled; the value is cast to int, so the sender must post an
        // Integer.
        if (event.key == Flag.Event.WECHAT_PAY) {
            int code = (int) event.value;
            // Only code 0 leaves the screen. Every other code records the failure in payResultData
            // and toasts, and the activity stays open so the user can pay again.
            switch (code) {
                case 0:
                    payResultData.setPayResult("支付成功");
                    payResultData.setDetail("支付成功");
                    payResultData.setPayType("currency");
                    startAct(this, PayResultActivity.class, payResultData);
                    finish();
                    break;
                case -1:
                    payResultData.setPayResult("支付失败");
                    payResultData.setDetail("抱歉，支付出错了，可能原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等，请联系客服处理！");
                    showToast("抱歉，支付出错了，可能原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等，请联系客服处理！", 2);
                    break;
                case -2:
                    payResultData.setPayResult("支付失败");
                    payResultData.setDetail("您取消了支付操作！");
                    showToast("您取消了支付操作！", 2);
                    break;
                default:
                    payResultData.setPayResult("支付失败");
                    payResultData.setDetail("抱歉，支付未完成，发生了未知错误，请联系客服处理！");
                    showToast("抱歉，支付未完成，发生了未知错误，请联系客服处理！", 2);
                    break;
            }
        }
    }

    /*
     * 判断支付方式
     * */
    private void gotoLifePay() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
        } else {
            showLoadingDialog();
            // Creates the order from the package id and the method; the loading dialog is
            // dismissed on both the result path and the error path.
            HttpFactory.getInstance().currencyPay(token, myData.getId(), payType).compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(
                            data -> {
                                dismissLoadingDialog();
                                if (data.status.equals("9999")) {
                                    if (payType.equals("wechat")) {//微信支付
                                        // WeChat info whose string form is one character or
                                        // shorter is treated as missing; otherwise it is
                                        // serialized back to JSON for weChatPay.
                                        if (data.getInfo().toString().length() > 1) {
                                            weChatPay(new Gson().toJson(data.getInfo()));
                                        } else {
                                            showToast("支付信息获取失败！", 2);
                                        }
                                    } else if (payType.equals("alipay")) { //支付宝支付
                                        // For Alipay, the string form of info is passed unchanged
                                        // as the order string to PayTask.
                                        alipayDO(data.getInfo().toString());
                                    }
                                } else {
                                    showToast(data.message, 2);
                                }
                            },
                            e -> {
                                dismissLoadingDialog();
                                showToast(e.getMessage(), 2);
                            }));
        }
    }


    /*
     *  微信支付
     * */
    private void weChatPay(String info) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册微信
        PayReq request = new PayReq();
        try {
            // Reads the seven keys appid, partnerid, prepayid, package, noncestr, timestamp and
            // sign. A missing key throws JSONException, which is only printed, so no request is
            // sent and nothing is shown to the user.
            JSONObject json = new JSONObject(info);
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.packageValue = json.getString("package");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.sign = json.getString("sign");
            wxapi.sendReq(request); //唤起微信
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     *  支付宝支付
     * */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created with the activity on the main thread, so it runs there. Only
            // what 1, the Alipay result map from alipayDO, is handled.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success follows the same steps as WeChat code 0. On failure the raw
                        // result text becomes the detail and the toast, and the screen stays open.
                        payResultData.setPayResult("支付成功");
                        payResultData.setDetail("支付成功");
                        payResultData.setPayType("currency");
                        startAct(CashierDeskLiveActivity.this, PayResultActivity.class, payResultData);
                        finish();
                    } else {
                        payResultData.setPayResult("支付失败");
                        payResultData.setDetail(resultInfo);
                        showToast("支付失败:" + resultInfo, 2);
                    }
                    break;
                }
            }
        }
    };

    private void alipayDO(final String orderInfo) {

        // payV2 blocks until Alipay returns, so it runs on a new thread and posts the result map
        // to mHandler as what 1.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(CashierDeskLiveActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
