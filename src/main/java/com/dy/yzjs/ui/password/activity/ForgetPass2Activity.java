/*
 * Second step of password recovery: takes the phone number passed in as intent data, checks the
 * new password typed twice, and sends the phone and password to the reset request. On a "9999"
 * status it shows the server message and closes. Otherwise it shows the message and the user stays
 * on the form.
 */
package com.dy.yzjs.ui.password.activity;

import android.text.TextUtils;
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
import com.example.mybase.utils.DrawableUtil;

public class ForgetPass2Activity extends BaseActivity {
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.et_pass_again)
    EditText mEtPassAgain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set only from intent data in initView; without that data the field stays null and is sent as
     * null.
     */
    private String mPhone;

    @Override
    public int intiLayout() {
        return R.layout.activity_forget_pass2;
    }

    @Override
    public void initView() {
        if (getIntentData() != null) {
            mPhone = (String) getIntentData();
        }
        DrawableUtil.setTextSolidTheme(tvSubmit, 1, 10, ContextCompat.getColor(getAty(), R.color.main_color));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String pass = mEtPass.getText().toString();
        String passAgain = mEtPassAgain.getText().toString();
        // Checks stop at the first failure, in this order: first field empty, second field empty,
        // fewer than 6 characters, mismatch. For example, "12345" typed twice fails the length
        // check, and "123456" with "123457" fails the match check.
        if (TextUtils.isEmpty(pass)) {
            showToast("请输入新密码", 4);
        } else if (TextUtils.isEmpty(passAgain)) {
            showToast("请再一次输入新密码", 4);
        } else if (pass.length() < 6) {
            showToast("密码不能少于6位", 4);
        } else if (!pass.equals(passAgain)) {
            showToast("两次输入的密码不一致", 4);
        } else {
            // The second field is sent; once the match check has passed it equals the first.
            HttpFactory.getInstance().getForGetReset(mPhone, mEtPassAgain.getText().toString())
                    .compose(HttpObserver.schedulers(this))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<BaseData>(data -> {
                        if (data.status.equals("9999")) {
                            showToast(data.message, 1);
                            finish();
                        } else {
                            showToast(data.message, 2);
                        }
                    }, e -> showToast(e.getMessage(), 2)));
        }
    }
}
