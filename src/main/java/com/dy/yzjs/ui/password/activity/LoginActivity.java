/*
 * Login screen with two modes, SMS code or password, plus WeChat authorization through the Umeng
 * share API. On opening it finishes other activities, logs out of the Tencent IM SDK and switches
 * to password mode. A phone login or WeChat quick login that returns "9999" saves the token, IM id
 * and signature through AppDiskCache, then logs into IM with that id and signature. Only IM
 * success shows the success toast and opens MainActivity. Both back paths start MainActivity and
 * call finishOtherActivity for it.
 */
package com.dy.yzjs.ui.password.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AppManager;
import com.example.mybase.utils.CountDownUtil;
import com.example.mybase.utils.DrawableUtil;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.tip_code)
    TextView mTipCode;
    @BindView(R.id.tip_pass)
    TextView mTipPass;
    /**
     * Selects the login mode and is sent as the request's type: tip_code sets "sms" and tip_pass
     * sets "pass". initView switches it to "pass" straight away.
     */
    private String type = "sms";
    private CountDownUtil mCountDownUtil;

    //微信授权回调
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Authorization data without a unionid is ignored, and the user sees no message in
            // that case.
            if (data.containsKey("unionid")) {
                String unionId = data.get("unionid");
                quickSub(unionId);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast("您已取消微信授权", 5);
        }
    };


    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        //关闭其他页面，退出Imsdk
        AppManager.getAppManager().finishOtherActivity(LoginActivity.class);
        // Passing null means no callback, so the result of the IM logout is not checked here.
        TIMManager.getInstance().logout(null);

        // Built before the mode switch below, because getCode needs it.
        mCountDownUtil = new CountDownUtil(mTvCode);
        DrawableUtil.setTextSolidTheme(mTvLogin, 1, 10, ContextCompat.getColor(this, R.color.main_color));
        DrawableUtil.setTextStrokeTheme(mTvRegister, 1, 10, ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(getAty(), R.color.transparent));
        DrawableUtil.setTextStrokeTheme(mTvCode, 1, 15, ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(getAty(), R.color.transparent));
        //默认密码登录
        onViewClicked(findViewById(R.id.tip_pass));
    }

    @OnClick({R.id.tv_back, R.id.tv_login, R.id.tv_register, R.id.tv_code, R.id.tv_forget, R.id.tip_pass, R.id.tip_code,R.id.tv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                //返回到首页，除了首页以外全部finish
                startAct(getAty(), MainActivity.class);
                AppManager.getAppManager().finishOtherActivity(MainActivity.class);
                break;
            case R.id.tv_login:
                // A phone number is required in both modes. After that, SMS mode needs the code
                // and password mode needs the password, and an early return skips doLogin.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号码", 4);
                    return;
                } else if (type.equals("sms")) {
                    if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                        showToast("请输入短信验证码", 4);
                        return;
                    }
                } else if (TextUtils.isEmpty(mEtPass.getText().toString())) {
                    showToast("请输入登录密码", 4);
                    return;
                }
                doLogin();
                break;
            case R.id.tv_register:
                startAct(this, RegisterActivity.class);
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_forget:
                startAct(this, ForgetPass1Activity.class);
                break;
            case R.id.tip_code:
                type = "sms";
                // The two tips swap visibility, so the visible tip always offers the other mode.
                mEtPass.setVisibility(View.GONE);
                mRlCode.setVisibility(View.VISIBLE);
                mTipPass.setVisibility(View.VISIBLE);
                mTipCode.setVisibility(View.GONE);
                mTvForget.setVisibility(View.GONE);
                break;
            case R.id.tip_pass:
                type = "pass";
                mEtPass.setVisibility(View.VISIBLE);
                mRlCode.setVisibility(View.GONE);
                mTipPass.setVisibility(View.GONE);
                mTipCode.setVisibility(View.VISIBLE);
                mTvForget.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_wx_login:
                // The result comes back through umAuthListener, whose onComplete continues with
                // quickSub.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
        }
    }

    /*
    登录
    */
    private void doLogin() {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>(2);
        map.put("userPhone", mEtPhone.getText().toString());
        map.put("type", type);
        if (type.equals("sms")) {
            // The "code" key carries the SMS code in sms mode and the password in pass mode. The
            // type entry in the same map says which of the two it holds.
            map.put("code", mEtCode.getText().toString());
        } else {
            map.put("code", mEtPass.getText().toString());
        }
        HttpFactory.getInstance().getLogin(map)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        LoginInfoBean bean = new LoginInfoBean();
                        // type is read when the reply arrives, not when the request was sent, so
                        // switching mode during the request changes which branch runs. The phone
                        // is kept only for password mode, and pass is null in both branches.
                        if (type.equals("pass")) {
                            bean.pass = null;
                            bean.phone = mEtPhone.getText().toString();
                        } else {
                            bean.pass = null;
                            bean.phone = null;
                        }
                        bean.UserSig = data.info.UserSig;
                        bean.token = data.info.token;
                        bean.ImId = data.info.ImId;

                        // setLogin runs before loginIM, so it has already run even if the IM login
                        // later fails.
                        AppDiskCache.setLogin(bean);
                        loginIM(data.info.ImId, data.info.UserSig);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    private void loginIM(String imId, String userSign) {
        TUIKit.login(imId, userSign, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("im login  status:" + errCode + " ,msg:" + errMsg);
                // On error code 6208 the login is retried at once with the same id and signature.
                // Any other code shows a failure toast and leaves the user on this screen.
                if (errCode == 6208) {
                    loginIM(imId, userSign);
                } else {
                    showToast("登录失败", 2);
                }

            }

            @Override
            public void onSuccess(Object data) {
                showToast("登录成功", 1);
                // Gets the application context rather than this activity, which finishes right
                // after.
                DayTaskUtil.getList(getApplicationContext());
                startAct(getAty(), MainActivity.class);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Repeats the tv_back branch, then continues with the default back handling.
        startAct(getAty(), MainActivity.class);
        AppManager.getAppManager().finishOtherActivity(MainActivity.class);
        super.onBackPressed();
    }

    /*
    获取登录短信验证码
    */
    private void getCode() {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
        } else {
            // Same flow as the code request on the recovery screen, but using the login code
            // request; the countdown starts only on "9999".
            HttpFactory.getInstance().getLoginCode(phone)
                    .compose(HttpObserver.schedulers(this))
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

    private void quickSub(final String unionId) {
        HttpFactory.getInstance().quickSub(unionId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // TextUtils.equals also accepts a null status, which matches neither value and
                    // falls to the last branch.
                    if (TextUtils.equals(data.status, "9999")) {
                        LoginInfoBean bean = new LoginInfoBean();
                        bean.pass = null;
                        bean.phone = null;
                        bean.UserSig = data.info.UserSig;
                        bean.token = data.info.token;
                        bean.ImId = data.info.ImId;

                        AppDiskCache.setLogin(bean);
                        loginIM(data.info.ImId, data.info.UserSig);
                    } else if (TextUtils.equals(data.status, "1001")) {
                        // The unionId is passed to WeChatBindInfoActivity as intent data, and this
                        // screen is not finished.
                        startAct(getAty(), WeChatBindInfoActivity.class, unionId);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }
}
