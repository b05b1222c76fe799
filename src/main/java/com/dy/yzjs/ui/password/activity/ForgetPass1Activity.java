/*
 * First step of password recovery: the user enters a phone number, requests an SMS code, then
 * submits the phone and code to be checked. Both requests go through HttpFactory with
 * HttpObserver's scheduler and lifecycle wrappers, and each shows the server message as a toast.
 * Only a "9999" status moves things on. For the code request it starts a countdown on the code
 * button; for the check it opens ForgetPass2Activity with the phone number and closes this screen.
 * initView must run before a code request so that the countdown helper exists.
 */
package com.dy.yzjs.ui.password.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CountDownUtil;
import com.example.mybase.utils.DrawableUtil;

public class ForgetPass1Activity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Built in initView around mTvCode and started only after a code request returns "9999".
     */
    private CountDownUtil mCountDownUtil;

    @Override
    public int intiLayout() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public void initView() {
        DrawableUtil.setTextSolidTheme(tvNext, 1, 10, ContextCompat.getColor(getAty(), R.color.main_color));
        DrawableUtil.setTextStrokeTheme(mTvCode, 1, 15, ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(getAty(), R.color.transparent));
        mCountDownUtil = new CountDownUtil(mTvCode);
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_next:
                verifyCode();
                break;
        }
    }

    /*
    校验短信验证码，成功后进入重置密码页
    */
    private void verifyCode() {
        // Checks run in order and stop at the first empty field, so with both fields empty only
        // the phone prompt shows. Neither value is checked for format.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showToast("请输入手机号码", 4);
        } else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            showToast("请输入短信验证码", 4);
        } else {
            HttpFactory.getInstance().getForGetVerifyCode(mEtPhone.getText().toString(), mEtCode.getText().toString())
                    .compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData>(data -> {
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            // The phone is read from the field again when the reply arrives, so
                            // the text at that moment is what the next screen gets as its intent
                            // data.
                            startAct(getAty(), ForgetPass2Activity.class, mEtPhone.getText().toString());
                            // Finishing here means that going back from the reset screen does not
                            // return to this step.
                            finish();
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> showToast(e.getMessage(), 2)));
        }
    }

    /*
    获取短信验证码
    */
    private void getCode() {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
        } else {
            HttpFactory.getInstance().getForGetCode(phone)
                    .compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData>(data -> {
                        if (data.status.equals("9999")) {
                            // The countdown starts only on this status, so a failed request leaves
                            // the button ready for another try.
                            mCountDownUtil.start();
                            showToast(data.message, 1);
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> showToast(e.getMessage(), 2)));
        }
    }

}
