/*
 * Handles the second step of changing the bound phone. The user enters a new number, requests a
 * code for it, then submits the number and code together. onViewClicked dispatches the code and
 * submit views by id. A code request with status "9999" starts the countdown on the code button. A
 * submit with status "9999" clears the cached user, calls JPush setAlias, calls AppManager's
 * finishOtherActivity with MainActivity and opens LoginActivity so the user signs in again. Other
 * statuses and errors show a toast.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AppManager;
import com.example.mybase.utils.CountDownUtil;

/**
 * @Explain: 修改手机号 修改手机
 */
public class ChangePone2Activity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    private CountDownUtil mCountDownUtil;

    @Override
    public int intiLayout() {
        return R.layout.activity_change_pone2;
    }

    @Override
    public void initView() {
        // Unlike step one, no phone is preloaded; the new number comes only from mEtPhone.
        mCountDownUtil = new CountDownUtil(mTvCode);
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交修改
     */
    private void submit() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // Only emptiness is checked for the number and the code. No format or length check is made
        // here.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showToast("请输入新手机号", 4);
            return;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            showToast("请输入验证码", 4);
            return;
        }
        // The number is read from the field at submit time, not remembered from getCode. Editing
        // it after requesting a code therefore sends the edited number.
        HttpFactory.getInstance().getNewPhoneVerify(AppDiskCache.getLogin().token, mEtPhone.getText().toString(),
                mEtCode.getText().toString())
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        AppDiskCache.clearUser();
                        JPushInterface.setAlias(getAty(), 0, "");
                        AppManager.getAppManager().finishOtherActivity(MainActivity.class);
                        startAct(getAty(), LoginActivity.class);
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * 发送新手机验证码
     */
    private void getCode() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // A code is requested only for a non-empty number. The token and number are sent, and the
        // countdown waits for the reply.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showToast("请输入新手机号", 4);
            return;
        }
        HttpFactory.getInstance().getNewPhoneCode(AppDiskCache.getLogin().token, mEtPhone.getText().toString())
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        mCountDownUtil.start();
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
