/*
 * Shows the logged-in user's stored phone number, requests an SMS code for it, and submits that
 * code to bind the mobile. initView must run first: it creates the countdown that a successful
 * code request starts, and it fills the phone view that both requests read. Clicks on tv_code and
 * tv_next reach onViewClicked, which calls getCode or getVerify. Each builds a parameter map,
 * posts it through HttpFactory, and treats only a "9999" status as success; otherwise it toasts
 * the server message or the error.
 */
package com.dy.yzjs.pay.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auto.runner.base.intf.MapBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.PayUtil;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CountDownUtil;

import java.util.Map;

public class ChangePone3Activity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    private CountDownUtil mCountDownUtil;

    @Override
    public void initView() {
        // The countdown runs on tv_code after a code is sent, and getCode's success callback
        // depends on this field being set.
        mCountDownUtil = new CountDownUtil(mTvCode);
        // If no login is cached, the phone view stays empty and both requests stop at their
        // empty-phone check.
        if (AppDiskCache.getLogin() != null) {
            mTvPhone.setText(AppDiskCache.getLogin().phone);
        }
        mTvNext.setText("提交");
    }

    /**
     * Ids other than these two fall through the switch and do nothing.
     */
    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_next:
                getVerify();
                break;
        }
    }

    private void getVerify() {
        // Returns without any toast when no login is cached; getCode has no such guard.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // The number comes from a TextView filled in initView, not from user input, so this check
        // fails only when the cached phone was empty.
        if (TextUtils.isEmpty(mTvPhone.getText().toString()) ) {
            showToast("请输入新手机号", 4);
            return;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            showToast("请输入验证码", 4);
            return;
        }

        // Reuses the mobile and flag values that getCode sends and adds the typed code.
        Map<String,Object> map = MapBuilder.build()
                .add("mobile",mTvPhone.getText().toString())
                .add("flag", "A1")
                .add("verificationCode", mEtCode.getText().toString())
                .get();
        HttpFactory.getInstance().registerMobileBind(map)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        VerificationCodeBean -> {
                    // Only this status runs PayUtil's test step and closes the screen; any other
                    // status shows the server message and leaves the screen open.
                    if (VerificationCodeBean.status.equals("9999")){
                        PayUtil.get(PayUtil.class,getAty()).test("绑银行卡");
                        finish();
                    }else {
                        showToast(VerificationCodeBean.message,2);
                    }

                        },
                        throwable -> {
                            // Network or parsing failures are reported only through the
                            // throwable's message.
                            showToast(throwable.getMessage(),2);
                        }
                )
                );


    }
    private void getCode() {
        if ( TextUtils.isEmpty(mTvPhone.getText().toString())) {
            showToast("请输入新手机号", 4);
            return;
        }
        Map<String,Object> map = MapBuilder.build()
                .add("mobile", mTvPhone.getText().toString())
                .add("funcode", "B1")
                .add("flag", "A1")
                .get();
        // The countdown starts only on a "9999" status; any other reply shows the server message
        // and leaves tv_code without a countdown.
        HttpFactory.getInstance().verificationCode(map)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                                VerificationCodeBean -> {
                                    if (VerificationCodeBean.status.equals("9999")){
                                        mCountDownUtil.start();
                                        showToast(VerificationCodeBean.message,1);
                                    }else {
                                        showToast(VerificationCodeBean.message,2);
                                    }

                                },
                                throwable -> {
                                    showToast(throwable.getMessage(),2);
                                }
                        )
                );
    }
    @Override
    public int intiLayout() {
        // The view ids bound in the ViewBinding class must exist in this layout.
        return R.layout.activity_change_pone1;
    }
}
