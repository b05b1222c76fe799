/*
 * Settings screen for the signed-in user. Each time the screen resumes, it fetches the user record
 * to show the real-name status and the SMS-reminder switch, and it shows the disk-cache size
 * rounded up to whole megabytes. A single click handler sends each row to another screen or to the
 * cache-clear, update-check or sign-out flow. The fetched record is kept in meData so the
 * real-name row can refuse a second submission. A toggle by the user posts a request, but
 * refreshes from the server detach the switch listener first so they post nothing. The update
 * check builds its URL from the base address in a bundled properties file.
 */
package com.dy.yzjs.ui.me.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.CheckAppBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.ui.activity.MeBankListActivity;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.ui.me.entity.SettingMsgData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MyLogger;
import com.example.mybase.utils.OkGoUpdateHttpUtil;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/*我的 - 设置*/
public class MeSetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * These fields are assigned by MeSetActivity_ViewBinding; they are null before binding and
     * after unbind.
     */
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.sw_message)
    Switch mSwMessage;
    @BindView(R.id.tv_setting_cache)
    TextView mTvSettingCache;
    /**
     * Last user record whose status was "9999". It stays null until the first such response, and
     * until then the real-name row ignores clicks.
     */
    private MeData meData;

    @Override
    public void initView() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume lets the page show changes made while another screen was on
        // top.
        getUserInfo();
    }

    private void getUserInfo() {
        // Without a stored login no request is sent, but the cache size below is still shown.
        if (AppDiskCache.getLogin() != null) {
            HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token)
                    .compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<MeData>(meData -> {
                        // Any status other than "9999" is dropped silently here; only request
                        // errors reach the toast.
                        if (meData.status.equals("9999")) {
                            this.meData = meData;
                            //实名认证
                            mTvRealName.setText(TextUtils.equals("1", meData.info.realnameStatus) ? "已认证" : "未认证");
                            // The colour is keyed on "0" while the label is keyed on "1", so any
                            // other status reads 未认证 in the main colour.
                            mTvRealName.setTextColor(ContextCompat.getColor(getAty(),
                                    TextUtils.equals("0", meData.info.realnameStatus) ? R.color.font_ff99 : R.color.main_color));
                            //短信提醒（"1"为开启）
                            mSwMessage.setOnCheckedChangeListener(null);
                            // The listener was removed just above, so setting the switch from
                            // server data does not fire onCheckedChanged and post a toggle back.
                            if (meData.info.sendSmsStatus.equals("1")) {
                                mSwMessage.setChecked(true);
                            } else {
                                mSwMessage.setChecked(false);
                            }
                            // The listener is reattached only after the state is set, so later
                            // changes come from the user.
                            mSwMessage.setOnCheckedChangeListener(this);
                        }
                    }, e -> showToast(e.getMessage(), 2)));
        }
        // Ceiling division to whole MiB: 0 bytes gives 0M, 1 byte gives 1M and 1048577 bytes gives
        // 2M. The rl_clean case parses this text back, so the integer-plus-"M" form must stay.
        mTvSettingCache.setText((CacheDiskUtils.getInstance().getCacheSize() + 1024L * 1024L - 1) / (1024L * 1024L) + "M");
    }

    /**
     * Every id listed here is also wired in MeSetActivity_ViewBinding, which calls this method
     * through a debouncing listener.
     */
    @OnClick({R.id.tv_info, R.id.tv_security, R.id.rl_real_name, R.id.tv_address,
            R.id.tv_bank, R.id.rl_clean, R.id.tv_about, R.id.tv_update, R.id.tv_exit,
            R.id.tv_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info:
                //基本资料
                startAct(this, MeInfoActivity.class);
                break;
            case R.id.tv_security:
                //安全设置
                startAct(this, MeSecuritySetActivity.class);
                break;
            case R.id.rl_real_name:
                //实名认证
                if (meData == null) {
                    return;
                }
                // Only status "1" blocks the form; any other value lets the user open
                // RealNameActivity.
                if (meData.info.realnameStatus.equals("1")) {
                    showToast("已提交认证信息，请勿重复认证！", 2);
                    return;
                }
                startAct(this, RealNameActivity.class);
                break;
            case R.id.tv_address:
                //收货地址
                startAct(this, MeAddressListActivity.class);
                break;
            case R.id.tv_bank:
                //银行卡
                startAct(this, MeBankListActivity.class);
                break;
            case R.id.rl_clean:
                //清除缓存
                if (Long.valueOf(mTvSettingCache.getText().toString().replace("M", "")) <= 0)
                    return;
                // Reached only when the label parses to more than 0, so an empty cache never opens
                // the dialog.
                showClearDialog();
                break;
            case R.id.tv_about:
                //关于我们
                startAct(this, AboutUsActivity.class);
                break;
            case R.id.tv_update:
                //最新版本
                checkAppVersion();
                break;
            case R.id.tv_exit:
                //退出
                showExitDialog();
                break;
            case R.id.tv_complaint:
                //我的投诉
                startAct(getAty(), MeComplaintActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a centred prompt from dialog_prompt. The child-view callback fills in its texts and
     * wires both buttons.
     */
    private void showClearDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((view, i) -> {
                    TextView title = view.findViewById(R.id.prompt_title);
                    TextView content = view.findViewById(R.id.prompt_content);
                    TextView cancel = view.findViewById(R.id.prompt_cancel);
                    TextView sure = view.findViewById(R.id.prompt_sure);
                    title.setText("提示");
                    content.setText("确认清除缓存吗？");
                    cancel.setOnClickListener(v -> DialogUtils.dismiss());
                    sure.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        // The label is set straight to "0M" instead of being measured again, which
                        // also turns off the clear row until the next resume recomputes it.
                        CacheDiskUtils.getInstance().clear();
                        mTvSettingCache.setText("0M");
                    });
                }).show();
    }

    /*检查更新*/
    public void checkAppVersion() {
        //1、创建文件夹
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "安装升级";
        // mkdir creates only this one level under the external storage root. The same path is then
        // passed to the update manager as its target path.
        File file = new File(targetPath);
        if (!file.exists()) {
            file.mkdir();
        }
        //2、执行检查更新
        new UpdateAppManager.Builder()
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(baseUrl() + "index/version")
                .handleException(Throwable::printStackTrace)
                .setPost(true)
                .setTopPic(R.mipmap.banbgx_topt)
                .setThemeColor(ContextCompat.getColor(getAty(), R.color.main_color))
                .setTargetPath(targetPath)
                .setUpdateDialogFragmentListener(bean -> {

                }).build().checkNewApp(new UpdateCallback() {

            // Maps the server's version JSON into the library bean. If any parse or number
            // conversion throws, the exception is printed and the bean is returned as first
            // constructed.
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    MyLogger.dLog().e("更新的返回  " + json);
                    CheckAppBean data = new Gson().fromJson(json, CheckAppBean.class);
                    // The advertised package size is stored in the shared Flag.APP_SIZE before the
                    // version check.
                    Flag.APP_SIZE = Double.parseDouble(data.getInfo().getAndroid().getAndroidSize());
                    String isUpdate;
                    // The server code is parsed as a double and compared with the installed code:
                    // installed 12 against "13" gives Yes, against "12" gives No.
                    if (AppUtils.getAppVersionCode() < Double.parseDouble(data.getInfo().getAndroid().getAndroidCode())) {
                        isUpdate = "Yes";
                    } else {
                        isUpdate = "No";
                        // The "already latest" toast is shown from inside the parse callback,
                        // before the bean is returned.
                        showToast("当前已是最新版本！", 5);
                    }
                    updateAppBean
                            .setUpdate(isUpdate)
                            .setNewVersion(data.getInfo().getAndroid().getAndroidName())
                            .setApkFileUrl(data.getInfo().getAndroid().getAndroidUrl())
                            .setUpdateLog(data.getInfo().getAndroid().getAndroidInfo())
                            .setConstraint(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return updateAppBean;
            }

            @Override
            protected void hasNewApp(UpdateAppBean updateAppBean, UpdateAppManager updateAppManager) {
                // Called for a bean marked Yes; it shows the library dialog built from the version
                // name, log and URL set above.
                updateAppManager.showDialogFragment();
            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void noNewApp(String error) {
            }

        });
    }

    /**
     * 接口地址，与 HttpFactory 一样取 assets/api.properties 的 base_url
     */
    private String baseUrl() {
        // Reads the bundled assets/api.properties again on every call. A read failure is thrown as
        // IllegalStateException rather than returned.
        Properties properties = new Properties();
        try (InputStream in = getAssets().open("api.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("assets/api.properties", e);
        }
        return properties.getProperty("base_url");
    }

    /**
     * Sign-out confirmation, built from the same dialog_prompt layout as the cache prompt.
     */
    private void showExitDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((view, i) -> {
                    TextView title = view.findViewById(R.id.prompt_title);
                    TextView content = view.findViewById(R.id.prompt_content);
                    TextView cancel = view.findViewById(R.id.prompt_cancel);
                    TextView sure = view.findViewById(R.id.prompt_sure);
                    title.setText("提示");
                    content.setText("确认退出账户吗？");
                    cancel.setOnClickListener(v -> DialogUtils.dismiss());
                    sure.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        //清除本地数据
                        AppDiskCache.clearUser();
                        //清空推送别名
                        JPushInterface.setAlias(getAty(), 0, "");
                        // After the stored user is cleared and the push alias is reset to an empty
                        // string, RESULT_OK tells the caller that sign-out happened, and
                        // onBackPressed closes this screen.
                        setResult(RESULT_OK);
                        onBackPressed();
                    });
                }).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        showLog("" + isChecked);
        // isChecked is only logged; settingMsg sends just the token, with no on/off value.
        settingMsg();
    }

    private void settingMsg() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().settingMsg(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers()).as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SettingMsgData>(data -> {
                    // Success changes nothing on screen. A failure shows the server message but
                    // leaves the switch where the user put it.
                    if (!data.status.equals("9999")) {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

}
