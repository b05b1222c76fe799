/*
 * Performs the SMS-check step for changing either the login password or the pay password, chosen
 * by the title passed in the intent. The logged-in phone number is shown, and a code is requested
 * on tap, with a countdown started on success. A verified code moves on to ChangePass2Activity
 * with the same title.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CountDownUtil;

public class ChangePass1Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    private CountDownUtil mCountDownUtil;

    @Override
    public void initView() {
        // With no intent data the layout's own title stays, and the type below resolves to
        // modPassword.
        if (getIntentData() != null) {
            String title = (String) getIntentData();
            mTvTitle.setText(title);
        }
        // The countdown drives the code button, but it starts only after the server accepts the
        // SMS request.
        mCountDownUtil = new CountDownUtil(mTvCode);
        if (AppDiskCache.getLogin() != null) {
            mTvPhone.setText(AppDiskCache.getLogin().phone);
            mTvPhone.setTextColor(ContextCompat.getColor(getAty(), R.color.grey_333333));
        } else {
            showToast("未获取到用户手机号！", 2);
        }
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_next:
                // An empty code is refused locally without any request.
                if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    showToast("请输入短信验证码", 4);
                    return;
                }
                passVerify();
                break;
            default:
                break;
        }
    }

    private void passVerify() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        String type;
        // Only the exact title 支付密码, as passed from the withdrawal screen, selects modPaypass;
        // every other title means modPassword.
        if (mTvTitle.getText().equals("支付密码")) {
            type = "modPaypass";
        } else {
            type = "modPassword";
        }
        HttpFactory.getInstance().passVerify(AppDiskCache.getLogin().token, type, mEtCode.getText().toString())
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(ChangePass1Activity.this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            if (data.status.equals("9999")) {
                                // The title is forwarded so the next step knows which password it
                                // changes, and finish removes this step from the back stack.
                                startAct(getAty(), ChangePass2Activity.class, mTvTitle.getText().toString());
                                finish();
                            } else {
                                showToast(data.message, 2);
                            }
                        }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    private void getCode() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        String type;
        // Uses the same title rule as passVerify, so the code is requested for the same type it
        // will later be verified under.
        if (mTvTitle.getText().equals("支付密码")) {
            type = "modPaypass";
        } else {
            type = "modPassword";
        }

        HttpFactory.getInstance().passSms(AppDiskCache.getLogin().token, type)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(ChangePass1Activity.this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            if (data.status.equals("9999")) {
                                mCountDownUtil.start();
                                showToast(data.message, 1);
                            } else {
                                showToast(data.message, 2);
                            }
                        }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_change_pass1;
    }
}
