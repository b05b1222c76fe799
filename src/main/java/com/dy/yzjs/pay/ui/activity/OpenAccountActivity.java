/*
 * Shows the signed-in user's name and photo, then drives a multi-step merchant account opening
 * screen from server state. update() sends two independent requests, one for the user profile and
 * one for the merchant record, and each one rewrites status labels when it arrives. It runs again
 * on every resume, so coming back from the real-name or bank-card screens refreshes those labels.
 * The profile response calls getCard, and its callback sets the bank-card label and the open
 * button. onViewClicked reads the label texts back to decide where to navigate and whether
 * registration may be submitted.
 */
package com.dy.yzjs.pay.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ToastUtil;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

import java.util.Map;

public class OpenAccountActivity extends BaseActivity {
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_name)).setText(AppDiskCache.getValue("userName"));
        // If the cached photo cannot be loaded, Glide shows the launcher icon in its place.
        ImageView imageView = findViewById(R.id.iv_photo);
        Glide.with(this)
                .load(AppDiskCache.getValue("userPhoto"))
                .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                .into(imageView);

        update();

        // A long press on the bank-card row always opens the add-card screen through startAct,
        // while a tap chooses its route from the label text. Returning true consumes the event,
        // so Android does not also deliver a normal click when the finger is lifted.
        findViewById(R.id.r21).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((BaseActivity) v.getContext()).startAct(((Activity) v.getContext()), MeAddBankActivity2.class);
                return true;
            }
        });
        // A long press on the real-name row opens the shared real-name screen with
        // isFlagThirdparty set to true, which is the same target a tap uses.
        findViewById(R.id.r11).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((BaseActivity) v.getContext()).startActivity(new Intent(v.getContext(),
                        com.dy.yzjs.ui.me.activity.RealNameActivity.class).putExtra("isFlagThirdparty", true));
                return true;
            }
        });
    }

    /**
     * Neither request shows the loading dialog here; both only dismiss it. The two responses can
     * arrive in either order, and each one updates only its own labels.
     */
    private void update() {
        HttpFactory.getInstance().getUser()
                .compose(HttpObserver.schedulers(OpenAccountActivity.this))
                .as(HttpObserver.life(OpenAccountActivity.this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    // Only status "9999" counts as success. Any other status leaves every label
                    // and the open button unchanged.
                    if (data.status.equals("9999")) {
                        // The real-name result is cached under realnameStatus as display text:
                        // "去修改" when the server's realnameStatus is "1", otherwise "未认证". It is
                        // read straight back on the next line.
                        AppDiskCache.setValue("realnameStatus", TextUtils.equals("1", data.info.realnameStatus) ? "去修改" : "未认证");

                        String value = AppDiskCache.getValue("realnameStatus");
                        // Only the "去修改" case changes the real-name label; for "未认证" the label
                        // keeps the text it already has.
                        if (value.equals("去修改")) {
                            ((TextView) findViewById(R.id.l1_status)).setText(value);
                            ((TextView) findViewById(R.id.l1_status)).setTextColor(getColor(R.color.grey_a8a8a8));
                        }
                        // The open button is set only inside this callback. If getCard stops early
                        // (no cached login, or a null info), the button keeps its layout state.
                        getCard(new FunCallback() {
                            @Override
                            public void onCallback(Object key, Object activity_type) {
                                super.onCallback(key, activity_type);
                                // A non-empty card list makes the bank-card label show the same
                                // cached real-name text, in grey.
                                if (key.equals("true")) {
                                    ((TextView) findViewById(R.id.l21_status)).setText(value);
                                    ((TextView) findViewById(R.id.l21_status)).setTextColor(getColor(R.color.grey_a8a8a8));
                                }
                                // The button is first enabled. If is_ys_open is "1", it is then
                                // disabled, given a grey background and the text "认证完成"; a null or
                                // any other value leaves it enabled.
                                findViewById(R.id.tv_open).setEnabled(true);
                                findViewById(R.id.tv_open).setBackgroundResource(R.drawable.ad_bg);
                                if (data.info.is_ys_open != null && data.info.is_ys_open.equals("1")) {//已开通
                                    findViewById(R.id.tv_open).setEnabled(false);
                                    findViewById(R.id.tv_open).setBackgroundResource(R.drawable.ad_bg_grey);
                                    ((TextView) findViewById(R.id.tv_open)).setText("认证完成");
                                }
                            }
                        });
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));

        // The merchant query sends an empty parameter map.
        Map<String, Object> map = MapBuilder.build().get();
        HttpFactory.getInstance()
                .queryMerchant(map)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(queryMerchantBean -> {
                    // 商户状态：04 账户已生效，03 审核中，09 审核失败
                    dismissLoadingDialog();
                    if (queryMerchantBean.status.equals("9999")) {
                        // State "04" makes both rows unclickable and finishes the activity, so the
                        // "账户已生效" label is seen only briefly. State "03" shows a review label, and
                        // "09" shows one in red; any other state changes nothing.
                        if (queryMerchantBean.getInfo().getState().equals("04")) {
                            findViewById(R.id.tv_shenhe).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tv_shenhe)).setText("账户已生效");
                            findViewById(R.id.r21).setClickable(false);
                            findViewById(R.id.r11).setClickable(false);
                            finish();
                        } else if (queryMerchantBean.getInfo().getState().equals("03")) {
                            findViewById(R.id.tv_shenhe).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tv_shenhe)).setText("审核中");
                        } else if (queryMerchantBean.getInfo().getState().equals("09")) {
                            findViewById(R.id.tv_shenhe).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tv_shenhe)).setText("审核失败");
                            ((TextView) findViewById(R.id.tv_shenhe)).setTextColor(Color.RED);
                        }
                    } else {
                        ((TextView) findViewById(R.id.tv_shenhe)).setText(queryMerchantBean.getInfo().getMsg());
                        ((TextView) findViewById(R.id.tv_shenhe)).setTextColor(Color.RED);
                        // On a non-success status the label shows the server's msg in red instead
                        // of a state name.
                        findViewById(R.id.tv_shenhe).setVisibility(View.VISIBLE);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public void onResume() {
        // Calling update on every resume sends both requests again, plus the card request, each
        // time the screen comes back into view.
        super.onResume();
        update();
    }

    /**
     * Reports through callback whether getCardList("1") returned at least one card: "true" for a
     * non-empty list, "false" for an empty or null list. It never calls back when there is no
     * cached login or when info is null. On a failed status or an error it only shows a toast.
     */
    private void getCard(FunCallback callback) {
        if (AppDiskCache.getLogin() == null)
            return;
        HttpFactory.getInstance()
                .getCardList("1")
                .compose(HttpObserver.schedulers(OpenAccountActivity.this))
                .as(HttpObserver.life(OpenAccountActivity.this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        if (data.info == null)
                            return;
                        if (data.info.list != null && data.info.list.size() > 0) {
                            callback.onCallback("true", null);
                        } else {
                            callback.onCallback("false", null);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_openaccount;
    }

    @OnClick({R.id.r11, R.id.r21, R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.r11:
                startActivity(new Intent(this, com.dy.yzjs.ui.me.activity.RealNameActivity.class)
                        .putExtra("isFlagThirdparty", true));
                break;
            case R.id.r21:
                // The bank-card label text picks the route. If it contains "未完成", startAct is
                // used; otherwise the add-card screen opens with addElseMod set to false.
                if (((TextView) findViewById(R.id.l21_status)).getText().toString().contains("未完成"))
                    startAct(this, MeAddBankActivity2.class);
                else
                    startActivity(new Intent(this, MeAddBankActivity2.class)
                            .putExtra(MeAddBankActivity2.ADD_ELSE_MOD, false));
                break;
            case R.id.tv_open:
                // Submission is blocked while either status label still contains "未完成". Because
                // the check reads on-screen text, it depends on what update() has written into
                // those labels.
                if (((TextView) findViewById(R.id.l21_status)).getText().toString().contains("未完成")
                        || ((TextView) findViewById(R.id.l1_status)).getText().toString().contains("未完成")) {
                    ToastUtil.live(getAty()).toast("您有认证步骤还未完成");
                    return;
                }
                showLoadingDialog();
                // The registry request sends only the mobile number from the cached login.
                Map<String, Object> map = MapBuilder.build()
                        .add("mobile", AppDiskCache.getLogin().phone)
                        .get();
                HttpFactory.getInstance()
                        .merchantRegistry(map)
                        .compose(HttpObserver.schedulers())
                        .as(HttpObserver.life(this))
                        .subscribe(new HttpObserver<>(bean -> {
                            dismissLoadingDialog();
                            if (bean.status.equals("9999")) {
                                // On success the cached login is given realnameStatus "1" and
                                // stored again, so later reads of the cached login see that value.
                                LoginInfoBean login = AppDiskCache.getLogin();
                                login.realnameStatus = "1";
                                AppDiskCache.setLogin(login);
                                showToast(bean.message, 1);
                            } else
                                ToastUtil.live(getAty()).setDuration(1).toast(bean.message);
                        }, e -> {
                            dismissLoadingDialog();
                            showToast(e.getMessage(), 2);
                        }));
                break;
        }
    }
}
