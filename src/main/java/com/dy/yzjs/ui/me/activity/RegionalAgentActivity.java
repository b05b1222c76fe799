/*
 * Shows a form for a name and a phone number, plus contact lines fetched from the about endpoint,
 * and submits the form with applyArea. initView sets the title from the intent data and starts the
 * about request. A submit click validates the two inputs in order and only then calls areaApply,
 * which also takes its type argument from the intent data. Both requests are tied to the
 * activity's lifecycle through HttpObserver.life.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DrawableUtil;

public class RegionalAgentActivity extends com.example.mybase.base.BaseActivity {

    @BindView(R.id.tv_plat_phone)
    TextView tvPlatPhone;
    @BindView(R.id.tv_plat_wechat)
    TextView tvPlatWechat;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public int intiLayout() {
        return R.layout.activity_regional_agent;
    }

    @Override
    public void initView() {
        // Appending "" turns a null intent extra into the text "null" rather than passing null to
        // setText.
        tvTitle.setText((String) getIntentData() + "");
        DrawableUtil.setTextSolidTheme(tvSubmit, 0, 3, ContextCompat.getColor(getAty(), R.color.main_color));
        HttpFactory
                .getInstance()
                .about()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(
                        new HttpObserver<>(data -> {
                            // Only a "9999" status fills the two contact labels. Any other status,
                            // or an error, leaves them as the layout set them.
                            if (data.status.equals("9999")) {
                                tvPlatWechat.setText("微信号：" + data.info.serviceWx);
                                tvPlatPhone.setText("热线电话：" + data.info.serviceTel);
                            }
                        }, err -> {
                        }));
    }

    /**
     * The checks run in order and stop at the first failure: an empty phone, then a phone that
     * RegexUtils.isMobileExact rejects, then an empty name. For example, "123" passes the first
     * check and stops at the second.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("手机号码格式不正确", 2);
            return;
        }
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请输入真实姓名", 4);
            return;
        }
        areaApply();
    }

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    private void areaApply() {
        // Without a cached login there is no token, so nothing is sent and no message is shown.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // The name and phone are read from the fields again at send time.
        HttpFactory
                .getInstance()
                .applyArea(
                        AppDiskCache.getLogin().token,
                        mEtName.getText().toString(),
                        mEtPhone.getText().toString(),
                        getType()
                )
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(
                        new HttpObserver<>(data -> {
                            // On "9999" the server message is shown and the screen closes.
                            // Otherwise the message is shown and the form stays open for another
                            // try.
                            if (data.status.equals("9999")) {
                                showToast(data.message, 1);
                                finish();
                            } else {
                                showToast(data.message, 2);
                            }
                        }, err -> showToast(err.getMessage(), 2)));
    }

    /**
     * Maps the title extra to the request type: exactly "店铺申请" gives "2", and anything else, null
     * included, gives "1".
     */
    private String getType() {
        if (TextUtils.equals((String) getIntentData(), "店铺申请")) {
            return "2";
        } else {
            return "1";
        }
    }
}
