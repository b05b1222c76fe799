/*
 * Completes a WeChat sign-up: it collects phone, password, SMS code and an optional invitation
 * code, registers, caches the returned credentials and signs into IM before opening MainActivity.
 * On start it resolves the user's area from the coarse-location fix, walking the server's area
 * tree through repeated getAreaId calls. Each call narrows pid from province to city to district.
 * The register button validates fields in order and refuses while pid is still "0". register sends
 * the form with the wxOpenId from getIntentData, and loginIM finishes the flow.
 */
package com.dy.yzjs.ui.password.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.entity.LoginData;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.ui.password.entity.RegisterAreaData;
import com.dy.yzjs.utils.AmapLocationUils;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.BaseWebViewActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AppManager;
import com.example.mybase.utils.CountDownUtil;
import com.example.mybase.utils.DrawableUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 微信完善信息
 */
public class WeChatBindInfoActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.et_pass_again)
    EditText mEtPassAgain;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_agree)
    ImageView mIvAgree;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_invitation_code)
    EditText mEtInvitationCode;
    /**
     * Drives the countdown on the code button; it is started only after the SMS request succeeds.
     */
    private CountDownUtil mCountDownUtil;
    private String userPhone = "";

    /**
     * Agreement checkbox state toggled by iv_agree; registration requires it to be true.
     */
    private boolean isSelect = false;
    private String mProvince;
    private String mDistrict;
    /**
     * Area id sent as areaId; "0" means unresolved and is also the parent id used to fetch the top
     * level of the area list.
     */
    private String pid = "0";
    /**
     * Level of the next area list response: "1" province, "2" city, anything else district.
     */
    private String type = "1";
    private String mCity;

    @Override
    public void initView() {
        DrawableUtil.setTextSolidTheme(mTvRegister, 1, 10, ContextCompat.getColor(getAty(), R.color.main_color));
        DrawableUtil.setTextStrokeTheme(mTvCode, 1, 15, ContextCompat.getColor(this, R.color.main_color)
                , ContextCompat.getColor(getAty(), R.color.transparent));
        mCountDownUtil = new CountDownUtil(mTvCode);
        // 定位不到时用应用已有的地区（首页定位或选择的地区）
        if (!TextUtils.isEmpty(AppConstant.areaId)) pid = AppConstant.areaId;
        requestPermission();
    }

    //申请权限
    private void requestPermission() {
        String[] permissions;
        // Below Android 6 permissions are granted at install time, so location starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)) {
                permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
                requestPermissions(permissions, 1000);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (permissions != null && permissions.length > 0) {
                // Only a grant of coarse location counts. On grant, requestPermission runs again,
                // now finds the permission and starts location. A denial only shows a toast and
                // leaves pid at its fallback.
                if (!permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "您禁止了定位权限，将无法进行注册，请到手机权限设置处进行修改！", Toast.LENGTH_SHORT).show();
                } else {
                    requestPermission();
                }
            }
        }
    }

    //初始化获取位置信息
    private void initLocation() {
        AmapLocationUils.initLocation(this, aMapLocation -> {
            // A null fix or a nonzero error code is only logged, so pid keeps its previous value.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    AmapLocationUils.stopLocation();
                    showLog("onLocationChanged: " + aMapLocation.getProvince());
                    showLog("onLocationChanged: " + aMapLocation.getCity());
                    showLog("onLocationChanged: " + aMapLocation.getDistrict());
                    mProvince = aMapLocation.getProvince();
                    mCity = aMapLocation.getCity();
                    mDistrict = aMapLocation.getDistrict();
                    AmapLocationUils.stopLocation();
                    AmapLocationUils.destroyLocation();
                    // pid is reset to "0" so the walk starts from the top-level list rather than
                    // from the fallback area.
                    pid = "0";
                    getAreaId();
                } else {
                    showLog("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
    }


    //匹配列表的areaId
    private void getAreaId() {
        // Requests the children of pid and, by type, takes the first entry whose name contains the
        // located name or is contained in it; for example, an entry "Hebei" matches a located
        // "Hebei Province". A province or city match sets pid and requests the next level, while a
        // district match only sets pid. If no district matches, pid stays the matched city's id.
        HttpFactory.getInstance()
                .getAreaList(pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<RegisterAreaData>(data -> {
                    if (data.info != null) {
                        for (RegisterAreaData.InfoBean infoBean : data.info) {
                            if (type.equals("1")) {
                                if (infoBean.areaName.contains(mProvince) || mProvince.contains(infoBean.areaName)) {
                                    pid = infoBean.areaId;
                                    getAreaId();
                                    // type advances right after the next request is issued, so
                                    // that response is matched one level lower.
                                    type = "2";
                                    break;
                                }
                            } else if (type.equals("2")) {
                                if (infoBean.areaName.contains(mCity) || mCity.contains(infoBean.areaName)) {
                                    pid = infoBean.areaId;
                                    getAreaId();
                                    type = "3";
                                    break;
                                }
                            } else {
                                if (!TextUtils.isEmpty(mDistrict) && (infoBean.areaName.contains(mDistrict) || mDistrict.contains(infoBean.areaName))) {
                                    pid = infoBean.areaId;
                                    showLog(pid);
                                    break;
                                }
                            }
                        }
                    } else {
                        // A null list reports the located names and the current pid but leaves pid
                        // unchanged.
                        showToast(mProvince + mCity + mDistrict + "定位匹配失败pid=" + pid, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops and releases the location client whenever the screen leaves view, the same cleanup
        // done after a successful fix.
        AmapLocationUils.stopLocation();
        AmapLocationUils.destroyLocation();
    }

    @OnClick({R.id.tv_code, R.id.tv_register, R.id.iv_agree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // Opens the agreement page in a web view, appending the entered phone number as a
                // query parameter.
                BaseWebViewData webViewData = new BaseWebViewData();
                webViewData.title = "注册协议";
                webViewData.content = "http://app.example/Api//regsiter/agree.html?userPhone=" + mEtPhone.getText().toString();
                startAct(this, BaseWebViewActivity.class, webViewData);
                break;
            case R.id.iv_agree:
                if (isSelect) {
                    mIvAgree.setImageResource(R.mipmap.ic_xieyiwxz);
                    isSelect = false;
                } else {
                    isSelect = true;
                    mIvAgree.setImageResource(R.mipmap.ic_xieyixz);
                }
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_register:
                // Checks run in this order and only the first failure is reported; length is
                // checked on the first password field and equality against the second.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号码", 4);
                } else if (TextUtils.isEmpty(mEtPass.getText().toString())) {
                    showToast("请设置登录密码", 4);
                } else if (TextUtils.isEmpty(mEtPassAgain.getText().toString())) {
                    showToast("请再一次输入登录密码", 4);
                } else if (mEtPass.getText().toString().length() < 6) {
                    showToast("密码不能小于6位", 4);
                } else if (!mEtPassAgain.getText().toString().equals(mEtPass.getText().toString())) {
                    showToast("两次输入的密码不一致", 2);
                } else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    showToast("请输入短信验证码", 4);
                } else if (!isSelect) {
                    showToast("请先阅读并同意用户协议", 4);
                } else if (TextUtils.equals("0", pid)) {
                    showToast("获取定位失败,请开启定位稍后再试", 4);
                } else {
                    register();
                }
                break;
            default:
                break;
        }
    }

    //注册
    private void register() {
        // Disabled to block duplicate submissions; both response branches re-enable it.
        mTvRegister.setClickable(false);
        Map<String, Object> map = new ConcurrentHashMap<>(5);
        map.put("userPhone", mEtPhone.getText().toString());
        // The confirmation field is sent; validation has already required it to equal the first
        // field.
        map.put("password", mEtPassAgain.getText().toString());
        map.put("mobileCode", mEtCode.getText().toString());
        map.put("areaId", pid);//县区
        map.put("inviteCode", mEtInvitationCode.getText().toString());//推荐码
        map.put("wxOpenId", getIntentData());
        HttpFactory.getInstance()
                .quickReg(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<LoginData>(data -> {
                    mTvRegister.setClickable(true);
                    if (data.status.equals("9999")) {
                        // The cached login keeps no password, only phone, token and IM
                        // credentials, which SplashActivity later reads to sign into IM at launch.
                        LoginInfoBean info = new LoginInfoBean();
                        info.pass = null;
                        info.phone = mEtPhone.getText().toString();
                        info.UserSig = data.info.UserSig;
                        info.token = data.info.token;
                        info.ImId = data.info.ImId;
                        AppDiskCache.setLogin(info);

                        // IM sign-in happens after the login is cached, so the stored credentials
                        // remain even if it fails.
                        loginIM(data.info.ImId,data.info.UserSig);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    mTvRegister.setClickable(true);
                    showToast(e.getMessage(), 2);
                }));
    }

    //登录IM
    private void loginIM(String uid,String usersig){
        //调用IMSDK登录
        TUIKit.login(uid, usersig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                showToast("登录成功", 1);
                //去拉取几个任务
                DayTaskUtil.getList(getApplicationContext());
                startAct(getAty(), MainActivity.class);
                // Asks AppManager to finish the other activities, keyed on MainActivity, right
                // after MainActivity is started.
                AppManager.getAppManager().finishOtherActivity(MainActivity.class);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("im login  status:" + errCode + " ,msg:" + errMsg);
                // On IM failure the user stays on this screen with only a toast.
                showToast("登录失败", 2);
            }
        });
    }

    //发送验证码
    private void getCode() {
        String phone = mEtPhone.getText().toString();

        // An empty number is rejected locally without sending a request.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码", 4);
            return;
        }
        HttpFactory.getInstance()
                .quickSms(phone)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    if (data.status.equals("9999")) {
                        // The countdown starts and the number is remembered only when the server
                        // reports 9999.
                        mCountDownUtil.start();
                        userPhone = phone;
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_bind_info;
    }
}
