/*
 * Security settings screen: it opens the screens for the login password, login phone and pay
 * password, binds or unbinds WeChat, and toggles a friend-visibility flag with a switch. initView
 * loads the user record and attaches the switch listener. getUserData stores the WeChat flag in
 * mWxOpenId, updates the WeChat and pay-password labels, and sets the switch without firing its
 * listener. A tap on the WeChat row reloads the data if the flag is not yet known. If the flag is
 * "0", it starts the UMShare WeChat authorization, whose onComplete sends the unionid through
 * setWeChat. Otherwise it calls setWeChat("") to unbind. setWeChat runs initView again after its
 * reply. A switch change sends the new value through setFriend, which then reloads the user data.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.MyLogger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class MeSecuritySetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_pay_pass)
    TextView mTvPayPass;
    @BindView(R.id.tv_we_chat)
    TextView mTvWeChat;
    @BindView(R.id.sw_message)
    Switch aSwitch;
    /**
     * This holds the server's WeChat flag: "1" means bound and "0" means not bound. It stays null
     * until the first successful user fetch.
     */
    private String mWxOpenId;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_security_set;
    }

    @Override
    public void initView() {
        getUserData();
        aSwitch.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.rl_login_pass, R.id.rl_pay_pass, R.id.rl_we_chat, R.id.rl_login_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_login_pass://修改登录密码
                // The login-password and pay-password rows open the same activity. Only the title
                // string passed to it differs.
                startAct(MeSecuritySetActivity.this, ChangePass1Activity.class, "修改登录密码");
                break;
            case R.id.rl_login_phone://修改登录手机号
                startAct(getAty(), ChangePone1Activity.class);
                break;
            case R.id.rl_pay_pass://支付密码
                startAct(MeSecuritySetActivity.this, ChangePass1Activity.class, "支付密码");
                break;
            case R.id.rl_we_chat://微信号
                // Until the flag has loaded, a tap only fetches it, so the user has to tap again
                // to bind or unbind.
                if (mWxOpenId == null) {
                    getUserData();
                    break;
                }
                // Only "0" starts authorization. Any other value, including "1", is treated as
                // bound and sends an unbind.
                if (mWxOpenId.equals("0")) {
                    //未绑定
                    UMShareAPI.get(MeSecuritySetActivity.this).
                            getPlatformInfo(MeSecuritySetActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }else{
                    //解绑
                    setWeChat("");
                }
                break;
        }
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            // The unionid from the auth result is passed on unchanged, and is null if the map has
            // no such key.
            String unionid = map.get("unionid");
            setWeChat(unionid);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            // An authorization failure is only logged; the user sees no message.
            Log.d("失败", "onError: " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            Toast.makeText(getAty(), "取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    /**
     * Returns without a request when there is no cached login. A non-"9999" status changes nothing
     * on screen.
     */
    private void getUserData() {
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance()
                .getUser(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MeData>(data -> {
                    if (data.status.equals("9999")) {
                        //1绑定
                        //0未绑定
                        mWxOpenId = data.info.wxOpenId;
                        // Only "1" shows the bound label and colour. Any other value is shown as
                        // not bound.
                        mTvWeChat.setText(mWxOpenId.equals("1") ? "解绑" : "未绑定");
                        mTvWeChat.setTextColor(ContextCompat.getColor(getAty(), mWxOpenId.equals("1") ? R.color._e07a3e : R.color.font_ff99));
                        // The pay-password label changes only when the flag is "1". It is never
                        // set back here when the flag is anything else.
                        if (data.info.payPwd.equals("1")) {
                            mTvPayPass.setText("修改");
                        }

                        // The listener is removed while the switch is set from server data, and
                        // then re-attached. Without this, the setChecked call would fire
                        // onCheckedChanged, which calls setFriend, which calls getUserData again.
                        aSwitch.setOnCheckedChangeListener(null);
                        aSwitch.setChecked(TextUtils.equals(data.info.is_show_friend,"1"));
                        aSwitch.setOnCheckedChangeListener(MeSecuritySetActivity.this);

                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    //设置朋友圈
    private void setFriend(String id){
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().setFriend(AppDiskCache.getLogin().token,id)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {

                    if (data.status.equals("9999")) {
                        // The message is shown either way. The status only chooses the second
                        // argument passed to showToast.
                        showToast(data.message, 1);
                    }else{
                        showToast(data.message, 2);
                    }
                    //获取用户数据
                    getUserData();
                }, e -> showToast(e.getMessage(), 2)));
    }

    //绑定或解绑微信
    private void setWeChat(String unionid) {
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance()
                .settingWechat(AppDiskCache.getLogin().token, unionid)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 4);
                    }
                    // Rerunning initView fetches the user data again, so the WeChat label and
                    // mWxOpenId show the new bind state, and the switch listener is attached
                    // again.
                    initView();
                }, e -> showToast(e.getMessage(), 2)));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        MyLogger.dLog().e("\n--------->" + b);
        // Checked is sent as "1" and unchecked as "0". Each user toggle sends one request.
        setFriend(b ? "1" : "0");
    }

}
