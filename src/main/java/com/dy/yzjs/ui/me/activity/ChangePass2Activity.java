/*
 * Sets a new password, either the payment password or the login password, picked by the title text
 * passed in as intent data. Submit checks both entries locally, then sends the second entry with
 * the cached login token to passMod. On status "9999" a payment-password change just closes the
 * screen. A login-password change instead clears the cached user, resets the push alias, calls
 * AppManager's finishOtherActivity with MainActivity and opens LoginActivity. Any other status or
 * an error shows a toast.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.InputFilter;
import android.text.TextUtils;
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

public class ChangePass2Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.et_pass_again)
    EditText mEtPassAgain;

    @Override
    public int intiLayout() {
        return R.layout.activity_change_pass2;
    }

    @Override
    public void initView() {
        // Without intent data the title keeps its layout text and no length cap is set, so submit
        // later picks modPassword.
        if (getIntentData() == null) {
            return;
        }
        String pass = (String) getIntentData();
        mTvTitle.setText(pass);
        // Only the first field is capped at 6 characters. Together with the minimum-length check
        // on submit, a payment password must be exactly 6 characters: "12345" is rejected as too
        // short, and a seventh character cannot be typed.
        if (pass.equals("支付密码")) {
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(6)};
            mEtPass.setFilters(filters);
        }
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        String pass = mEtPass.getText().toString();
        String passAgain = mEtPassAgain.getText().toString();
        if (TextUtils.isEmpty(pass)) {
            showToast("请输入新密码", 4);
            return;
        }
        if (TextUtils.isEmpty(passAgain)) {
            showToast("请再一次输入新密码", 4);
            return;
        }
        // The checks run in order, so "abc" typed twice fails on length before the match is
        // tested. Only the first entry's length is checked, because a different second entry fails
        // the match next.
        if (pass.length() < 6) {
            showToast("密码不能少于6位", 4);
            return;
        }
        if (!pass.equals(passAgain)) {
            showToast("两次输入的密码不一致", 4);
            return;
        }
        String type = mTvTitle.getText().equals("支付密码") ? "modPaypass" : "modPassword";
        // Sends the second entry, which equals the first once the checks above pass. The type is
        // modPaypass when the title reads 支付密码 and modPassword otherwise.
        HttpFactory.getInstance().passMod(AppDiskCache.getLogin().token, type, mEtPassAgain.getText().toString())
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        if (mTvTitle.getText().equals("支付密码")) {
                            finish();
                        } else {
                            AppDiskCache.clearUser();
                            JPushInterface.setAlias(getAty(), 0, "");
                            AppManager.getAppManager().finishOtherActivity(MainActivity.class);
                            startAct(getAty(), LoginActivity.class);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(),2)));
    }
}
