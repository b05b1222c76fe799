/*
 * Handles the first step of changing the bound phone. It shows the cached login's phone, asks the
 * server to send a code, and checks the typed code. Both buttons go through onViewClicked, which
 * dispatches by view id. A code request with status "9999" starts the countdown on the code
 * button. A verify with status "9999" opens ChangePone2Activity and closes this screen. Each
 * request needs a cached login and sends its token.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CountDownUtil;

/**
 * @Explain: 获取原手机验证码
 */
public class ChangePone1Activity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    private CountDownUtil mCountDownUtil;

    @Override
    public int intiLayout() {
        return R.layout.activity_change_pone1;
    }

    @Override
    public void initView() {
        // The countdown is tied to the code button and starts only after a code request returns
        // status "9999", never on the tap alone.
        mCountDownUtil = new CountDownUtil(mTvCode);
        if (AppDiskCache.getLogin() != null) {
            mTvPhone.setText(AppDiskCache.getLogin().phone);
        }
    }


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

    /**
     * 获取验证原手机
     */
    private void getVerify() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // An empty code stops here with a prompt toast, and no request is sent.
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            showToast("获取验证码", 4);
            return;
        }
        HttpFactory.getInstance().getOldPhoneVerify(AppDiskCache.getLogin().token, mEtCode.getText().toString())
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        startAct(getAty(), ChangePone2Activity.class);
                        // This screen finishes after opening step two, so pressing back in step
                        // two does not return here.
                        finish();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * 获取原手机验证码
     */
    private void getCode() {
        // No phone number is sent; the request carries only the token.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getOldPhoneCode(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(baseData -> {
                    if (baseData.status.equals("9999")) {
                        mCountDownUtil.start();
                        showToast(baseData.message, 1);
                    } else {
                        showToast(baseData.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
