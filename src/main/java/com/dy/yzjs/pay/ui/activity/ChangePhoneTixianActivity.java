/*
 * Runs an SMS-confirmed withdrawal for a card token passed in the launching intent. initView shows
 * the logged-in user's phone and reads cardtoken and amount. Tapping tv_code calls getCode, which
 * registers the operation with the server and keeps the returned sn. Tapping tv_next calls
 * getVerify, which sends that sn together with the typed code for confirmation. getCode must
 * therefore succeed first, since getVerify sends whatever sn holds at that moment.
 */
package com.dy.yzjs.pay.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.VerifyCode;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.bean.BusinessConfirmBean;
import com.dy.yzjs.pay.bean.RechargeAndWithdrawBusinessEnregisterBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CountDownUtil;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.Map;

public class ChangePhoneTixianActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Runs the countdown on mTvCode. It is started only when registration succeeds.
     */
    private CountDownUtil mCountDownUtil;
    /**
     * Set only by getCode's success branch and read by getVerify; it stays null until then.
     */
    private String sn;
    private String cardtoken="";
    /**
     * Raw intent extra. getCode sends "1" when it is null.
     */
    private String amount;
    @Override
    public int intiLayout() {
        return R.layout.activity_change_pone1;
    }

    @Override
    public void initView() {
        mCountDownUtil = new CountDownUtil(mTvCode);
        // If no login is cached, the phone field stays empty, so both getCode and getVerify stop
        // at their empty-phone check.
        if (AppDiskCache.getLogin() != null) {
            mTvPhone.setText(AppDiskCache.getLogin().phone);
        }
        mTvNext.setText("提交");
        // Overwrites the "" default with the extra, which is null if the caller did not pass one.
        cardtoken = getIntent().getStringExtra("cardtoken");
        amount=getIntent().getStringExtra("amount");
        ((TextView)findViewById(R.id.title)).setText("手机验证");
    }
    /**
     * Assigned inside getCode's map building as "test" plus VerifyCode.getVerifycode(). It is not
     * read anywhere else in this class.
     */
    String orderid;
        @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode(cardtoken);
                break;
            case R.id.tv_next:
                getVerify();
                break;
        }
    }

    // Confirms the registered withdrawal with the SMS code received for it.
    private void getVerify() {
        // Returns without any message when no login is cached.
        if (AppDiskCache.getLogin()==null){
            return;
        }
        if (TextUtils.isEmpty(mTvPhone.getText().toString())) {
            showToast("请输入新手机号", 4);
            return;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            showToast("请输入验证码", 4);
            return;
        }
        // Keep businesType "02" and the key spelling in step with the map that getCode registers.
        Map<String, String> map = MapBuilder.build()
                .add("sn",sn)
                .add("businesType","02")
                .add("verificationCode",mEtCode.getText().toString())
                .get();

        ObservableSubscribeProxy proxy = HttpFactory.getInstance().businessConfirm(map)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this));
        // Both branches only show the server's message; a "9999" result triggers nothing else
        // here.
        proxy.subscribe(new HttpObserver<BusinessConfirmBean>(bean -> {
            if (bean.status.equals("9999")) {
                showToast(bean.message, 2);
            } else {
                showToast(bean.message, 2);
            }
        }, e -> showToast(e.getMessage(), 2)));
    }
    // Registers the withdrawal for the card and triggers the SMS code; keeps the returned sn.
    private void getCode(String cardToken) {

        if (TextUtils.isEmpty(mTvPhone.getText().toString())) {
            showToast("请输入新手机号", 4);
            return;
        }
        // Every tap builds a new orderId, so requesting a code again registers a new operation and
        // replaces sn.
        Map<String, String> map = MapBuilder.build()
                .add("amount",amount==null?"1":amount)
                .add("orderId",orderid="test"+ VerifyCode.getVerifycode())
                .add("cardToken",cardToken)
                .add("businesType","02")
                .get();

        // The as(...) step yields AutoDispose's ObservableSubscribeProxy. This ties the
        // subscription to the scope that HttpObserver.life(this) provides.
        ObservableSubscribeProxy proxy = HttpFactory.getInstance().rechargeAndWithdrawBusinessEnregister(map)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this));
        proxy.subscribe(new HttpObserver<RechargeAndWithdrawBusinessEnregisterBean>(bean -> {
            // "9999" is the only status handled as success here: the countdown starts and sn is
            // saved for getVerify.
            if (bean.status.equals("9999")) {
                mCountDownUtil.start();
                sn=bean.getInfo().getSn();
                showToast(bean.message, 1);
            } else {
                showToast(bean.message, 2);
            }
        }, e -> showToast(e.getMessage(), 2)));
    }

}
