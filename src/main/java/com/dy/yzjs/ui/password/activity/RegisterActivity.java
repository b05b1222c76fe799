/*
 * Registers a new account with a phone number. tv_code requests an SMS code and, on status "9999",
 * starts the countdown on that button. iv_agree toggles the agreement flag isSelect, and tv_agree
 * opens the agreement text in a web view. tv_register runs local checks in a fixed order and calls
 * register only when all of them pass. register posts the form and finishes the activity on status
 * "9999". mCountDownUtil is created in initView, which must run before any click can reach
 * getCode.
 */
package com.dy.yzjs.ui.password.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.BaseWebViewActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CountDownUtil;
import com.example.mybase.utils.DrawableUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 手机号注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.et_pass_again)
    EditText mEtPassAgain;
    @BindView(R.id.et_invitation_code)
    EditText mEtInvitationCode;
    @BindView(R.id.iv_agree)
    ImageView mIvAgree;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    /**
     * Wraps mTvCode so the code button shows a countdown once start is called.
     */
    private CountDownUtil mCountDownUtil;
    /**
     * Starts unchecked, so register stays blocked until the user taps iv_agree.
     */
    private boolean isSelect = false;

    @Override
    public int intiLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        DrawableUtil.setTextSolidTheme(mTvRegister, 1, 10, ContextCompat.getColor(getAty(), R.color.main_color));
        DrawableUtil.setTextStrokeTheme(mTvCode, 1, 15, ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(getAty(), R.color.transparent));
        mCountDownUtil = new CountDownUtil(mTvCode);
    }

    @OnClick({R.id.tv_code, R.id.tv_register, R.id.iv_agree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.iv_agree:
                // The flag and the image change together here. This branch is the only place
                // either one changes.
                isSelect = !isSelect;
                mIvAgree.setImageResource(isSelect ? R.mipmap.ic_xieyixz : R.mipmap.ic_xieyiwxz);
                break;
            case R.id.tv_agree:
                getAgree();
                break;
            case R.id.tv_register:
                // Checks stop at the first failure. For example, an empty phone combined with a
                // short password reports only the phone.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号码", 4);
                } else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    showToast("请输入短信验证码", 4);
                } else if (mEtPass.getText().toString().length() < 6) {
                    showToast("密码不能小于6位", 4);
                } else if (!mEtPassAgain.getText().toString().equals(mEtPass.getText().toString())) {
                    showToast("两次输入的密码不一致", 2);
                } else if (!isSelect) {
                    showToast("请先阅读并同意用户协议", 4);
                } else {
                    register();
                }
                break;
        }
    }

    /*
    获取注册短信验证码
    */
    private void getCode() {
        String phone = mEtPhone.getText().toString();
        // Only emptiness is checked here. Phone format is left to the server.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        }
        HttpFactory.getInstance().getRegisterCode(phone)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        // Started only on "9999", so after a failed request the button stays ready
                        // for another try.
                        mCountDownUtil.start();
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /*
    注册协议
    */
    private void getAgree() {
        // Passes the phone field as it stands, even when empty.
        HttpFactory.getInstance().getAgree(mEtPhone.getText().toString())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // The response is read as nested maps: info is taken from it, and its title
                    // and content are cast to String. No status check is made before this.
                    Map<?, ?> info = (Map<?, ?>) ((Map<?, ?>) data).get("info");
                    BaseWebViewData webData = new BaseWebViewData((String) info.get("title"), (String) info.get("content"));
                    webData.isAddBody = true;
                    startAct(getAty(), BaseWebViewActivity.class, webData);
                }, e -> showToast(e.getMessage(), 2)));
    }

    /*
    注册，成功后回到登录页
    */
    private void register() {
        // Capacity 5 covers the most keys ever put: four always, plus areaId when it is set.
        // ConcurrentHashMap rejects null values, which is why areaId is checked before it is
        // added.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>(5);
        map.put("userPhone", mEtPhone.getText().toString());
        map.put("password", mEtPass.getText().toString());
        map.put("mobileCode", mEtCode.getText().toString());
        // Always sent, as an empty string when the user left it blank.
        map.put("inviteCode", mEtInvitationCode.getText().toString());
        if (!TextUtils.isEmpty(AppConstant.areaId)) {
            map.put("areaId", AppConstant.areaId);
        }
        HttpFactory.getInstance().getRegister(map)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        // Closes the screen only on "9999". Any other status keeps the form open
                        // with the server's message shown.
                        finish();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
