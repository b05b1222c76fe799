/*
 * MainActivity is the app's home screen. It hosts five tab fragments in one container and switches
 * them through a radio group. It routes to other screens from three sources: ad beans (jumpGoTo),
 * deep-link URIs in the launching intent (getBundleData), and QR scan results (onActivityResult).
 * Start-up registers for EventBus events and IM events, asks for coarse location and downloads
 * gift animation files. A location fix then starts a chained area lookup that fills AppConstant's
 * area fields, and the pid/type fields carry that lookup's state between requests.
 */
package com.dy.yzjs;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.ChatFragment;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.FriendDetailActivity;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveActivity;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveDetailActivity;
import com.dy.yzjs.ui.goods.activity.OverseasShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsDetailActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.goods.activity.TailClearanceActivity;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.home.HomeFragment;
import com.dy.yzjs.ui.home.activity.HealthStewardActivity;
import com.dy.yzjs.ui.home.activity.LuckyWheelActivity;
import com.dy.yzjs.ui.home.activity.OneYuanDrawActivity;
import com.dy.yzjs.ui.home.activity.PriviteBankActivity;
import com.dy.yzjs.ui.home.activity.SmartLifeActivity;
import com.dy.yzjs.ui.home.activity.SmartLifeDetailActivity;
import com.dy.yzjs.ui.home.activity.SmartUniversityActivity;
import com.dy.yzjs.ui.home.activity.WebViewActivity;
import com.dy.yzjs.ui.home.data.SmartLifeData;
import com.dy.yzjs.ui.live.LiveFragment;
import com.dy.yzjs.ui.live.data.GiftData;
import com.dy.yzjs.ui.me.MeFragment;
import com.dy.yzjs.ui.me.entity.OverSeasListData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.ui.password.entity.RegisterAreaData;
import com.dy.yzjs.ui.welfare.OneTownProductDetailActivity;
import com.dy.yzjs.ui.welfare.OneTownProductFragment;
import com.dy.yzjs.utils.AmapLocationUils;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AppManager;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.SPUtils;
import com.example.mybase.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own radio group listener, so every checked change reaches onCheckedChanged,
 * including changes made by switchTab through radioGroup.check; a switch started from code can
 * therefore re-enter switchTab before the first call commits.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.img_live)
    ImageView imgLive;

    /**
     * Each tab fragment is created only when its tab is first shown and then kept, so later
     * switches hide and show the same instance instead of replacing it.
     */
    private HomeFragment homeFragment;
    private ChatFragment chatFragment;
    private LiveFragment liveFragment;
    private OneTownProductFragment productFragment;
    private MeFragment meFragment;
    /**
     * The IM listener is kept in a field so onDestroy can remove the same instance it registered.
     */
    private IMEventListener imEventListener;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private long exitTime = 0;
    /**
     * Parent area id for the next getAreaList request; empty for the first, top-level request, and
     * never reset afterwards.
     */
    private String pid = "";
    /**
     * Current level of the area walk: "1" matches the province, "2" the city, and any other value
     * the district.
     */
    private String type = "1";

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    /**
     * 根据跳转类型跳转对应页面
     */
    public static void jumpGoTo(BaseActivity activity, AdsBean bean) {
        switch (bean.getGoType()) {
            case "1":
                if (TextUtils.isEmpty(bean.getAdURL())) {
                    // Types "1" and "6" take identical paths; both pass "0" to the list screen.
                    activity.startAct(activity, BoutiqueShopActivity.class, "0");
                } else {
                    activity.startAct(activity, BoutiqueShopDetailActivity.class, new BaseWebViewData(bean.getAdURL(), ""));
                }
                break;
            case "2":
                if (TextUtils.isEmpty(bean.getAdURL())) {
                    // In this branch the extra passed is the empty adURL itself.
                    activity.startAct(activity, SmartLifeActivity.class, bean.getAdURL());
                } else {
                    // For type "2" the adURL is used as a brand id and adName as the brand name,
                    // wrapped in a brand bean for the detail screen.
                    SmartLifeData.InfoBean.BrandsListBean listBean = new SmartLifeData.InfoBean.BrandsListBean();
                    listBean.setBrandId(bean.getAdURL());
                    listBean.setBrandName(bean.getAdName());
                    activity.startAct(activity, SmartLifeDetailActivity.class, listBean);
                }
                break;
            case "3":
                // Types 3, 9, 11, 13, 14 and 15 always open one screen and pass adURL through,
                // whether or not it is empty.
                activity.startAct(activity, PriviteBankActivity.class, bean.getAdURL());
                break;
            case "4":
                ToastUtils.show(activity, "敬请期待...", 5);
                break;
            case "5":
                if (TextUtils.isEmpty(bean.getAdURL())) {
                    activity.startAct(activity, TailClearanceActivity.class, bean.getAdURL());
                } else {
                    activity.startAct(activity, TailClearnceDetailActivity.class, new BaseWebViewData(bean.getAdURL(), ""));
                }
                break;
            case "6":
                if (TextUtils.isEmpty(bean.getAdURL())) {
                    activity.startAct(activity, BoutiqueShopActivity.class, "0");
                } else {
                    activity.startAct(activity, BoutiqueShopDetailActivity.class, new BaseWebViewData(bean.getAdURL(), ""));
                }
                break;
            case "7":
                if (TextUtils.isEmpty(bean.getAdURL())) {
                    activity.startAct(activity, MembershipExclusiveActivity.class, bean.getAdURL());
                } else {
                    activity.startAct(activity, MembershipExclusiveDetailActivity.class, new BaseWebViewData(bean.getAdURL(), ""));
                }
                break;
            case "8":
                if (TextUtils.isEmpty(bean.getAdURL())) {
                    activity.startAct(activity, RemoveBrandGoodsActivity.class, bean.getAdURL());
                } else {
                    activity.startAct(activity, RemoveBrandGoodsDetailActivity.class, new BaseWebViewData(bean.getAdURL(), ""));
                }
                break;
            case "9":
                activity.startAct(activity, HealthStewardActivity.class, bean.getAdURL());
                break;
            case "10":
                ToastUtils.show(activity, "敬请期待...", 5);
                break;
            case "11":
                activity.startAct(activity, SmartUniversityActivity.class, bean.getAdURL());
                break;
            case "12":
                ToastUtils.show(activity, "敬请期待...", 5);
                break;
            case "13":
                activity.startAct(activity, OneYuanDrawActivity.class, bean.getAdURL());
                break;
            case "14":
                activity.startAct(activity, EquityActivity.class, bean.getAdURL());
                break;
            case "15":
                activity.startAct(activity, LuckyWheelActivity.class, bean.getAdURL());
                break;
            case "16":
                //自定义页面
                BaseWebViewData data = new BaseWebViewData();
                data.title = bean.getAdName();
                data.content = bean.getAdURL();
                activity.startAct(activity, WebViewActivity.class, data);
                break;
        }
    }

    @Override
    public void initView() {
        // Registration comes first so event() can receive posts from anything started below;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        radioGroup.setOnCheckedChangeListener(this);
        // Opens the home tab; switchTab also checks radio_home so the radio group and the visible
        // fragment agree.
        switchTab(0);

        // Only onForceOffline adds behaviour, the offline dialog; every other override just calls
        // super.
        imEventListener = new IMEventListener() {
            @Override
            public void onForceOffline() {
                super.onForceOffline();
                showForceExitDialog();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }

            @Override
            public void onConnected() {
                super.onConnected();
            }

            @Override
            public void onDisconnected(int code, String desc) {
                super.onDisconnected(code, desc);
            }

            @Override
            public void onWifiNeedAuth(String name) {
                super.onWifiNeedAuth(name);
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
            }

            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                super.onNewMessages(msgs);
            }

            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                super.onGroupTipsEvent(elem);
            }
        };
        // The listener is registered with TUIKit, outside this activity, so onDestroy must remove
        // it or TUIKit would keep calling into a destroyed activity.
        TUIKit.addIMEventListener(imEventListener);

        // Starts the permission, location and area-id chain.
        requestPermission();
        downloadSVG();

    }

    /**
     * Fetches the gift list. When the status is "9999" it first empties the Download folder under
     * the app's external files directory, then queues one DownloadManager request per gift into
     * that same folder. Errors from the request are ignored.
     */
    private void downloadSVG() {

        HttpFactory.getInstance().giftList()
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.getStatus().equals("9999")) {

                        // getExternalFilesDir("") is the app-specific root, and the Download
                        // folder beneath it is where setDestinationInExternalFilesDir with
                        // DIRECTORY_DOWNLOADS writes.
                        String svgPath= getExternalFilesDir("").getAbsolutePath();
                        LogUtils.e("svg="+svgPath);
                        File path=new File(svgPath);
                        for (File file : path.listFiles()) {
                            LogUtils.e("svg1="+file.getName());
                            // Only the folder named exactly "Download" is emptied, and only files
                            // directly inside it; other entries in the root are left alone.
                            if (TextUtils.equals("Download",file.getName())){
                                for (File file1 : file.listFiles()) {

                                    file1.delete();
                                }
                            }
                        }

                        for (GiftData giftData : data.getInfo().getList()) {
                            // Each gift's file_path is the download URL.
                            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(giftData.getFile_path()));
                            // Hiding the download from the downloads UI and suppressing its
                            // notification keeps these fetches invisible to the user.
                            req.setVisibleInDownloadsUi(false);
                            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                            req.setAllowedOverRoaming(true);
                            // Saves the file as the gift title plus ".svga", so two gifts with the
                            // same title target the same name.
                            req.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, giftData.getTitle()+".svga");
                            final DownloadManager dm = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
                            dm.enqueue(req);

                        }

                    }
                }, e -> {

                }));
    }

    /**
     * The dialog is attached to whatever activity AppManager reports as current, so it appears
     * over the top screen rather than necessarily over this one. It cannot be cancelled or
     * dismissed by touching outside, so both buttons are the only way out, and both lead to
     * reLogin.
     */
    private void showForceExitDialog() {
        DialogUtils.getInstance()
                .with(AppManager.getAppManager().currentActivity())
                .setLifeCycle(getLifecycle())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((layout, position) -> {

                    TextView title = layout.findViewById(R.id.prompt_title);
                    TextView content = layout.findViewById(R.id.prompt_content);
                    TextView cancl = layout.findViewById(R.id.prompt_cancel);
                    TextView sure = layout.findViewById(R.id.prompt_sure);

                    title.setText("下线通知");
                    content.setText("您的帐号于另一台手机上登录。");
                    cancl.setText("取消");
                    sure.setText("重新登录");

                    // Cancel and confirm do the same thing; there is no path that keeps the user
                    // logged in.
                    cancl.setOnClickListener(view -> {
                        reLogin();
                    });

                    sure.setOnClickListener(view -> {
                        reLogin();
                    });
                }).show()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
    }

    /**
     * Dismisses the dialog, clears the stored user and the push alias, and resets to the home tab
     * so no logged-in tab stays visible. It then opens the login screen.
     */
    private void reLogin() {
        DialogUtils.dismiss();
        AppDiskCache.clearUser();
        JPushInterface.setAlias(getAty(), 0, "");
        switchTab(0);
        startAct(getAty(), LoginActivity.class);
    }

    /**
     * Undoes the three start-up registrations: EventBus, the IM listener and the location client.
     * The location client is destroyed again here because it may still be running when no
     * successful fix arrived.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TUIKit.removeIMEventListener(imEventListener);
        AmapLocationUils.destroyLocation();
    }


    /**
     * Delivered on the main thread, so it can switch fragments directly. JUMP_TAB1 and JUMP_TAB2
     * both go to the home tab, and JUMP_LOGIN forces a logout through showExitDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        LogUtils.e("--->" + data.key);
        if (data.key == Flag.Event.JUMP_TAB2) {
            switchTab(0);
        }
        if (data.key == Flag.Event.JUMP_LOGIN) {
            showExitDialog();
        }
        if (data.key == Flag.Event.JUMP_TAB1) {
            switchTab(0);
        }
    }

    /**
     * Shows no dialog. It clears the stored user and push alias, finishes every other activity
     * while keeping MainActivity, shows a toast and opens the login screen.
     */
    private void showExitDialog() {
        AppDiskCache.clearUser();
        JPushInterface.setAlias(getAty(), 0, "");
        AppManager.getAppManager().finishOtherActivity(MainActivity.class);
        showToast("账户被其他用户登录或账户发生异常，请重新登录！", 2);
        startAct(getAty(), LoginActivity.class);
    }

    /**
     * Builds one transaction: it hides every fragment created so far, creates the target fragment
     * if needed, adds it to home_fl_content only once, and shows it. For a position outside 0 to
     * 4, every fragment is hidden, nothing is shown, and the radio group is left unchanged.
     */
    public void switchTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        switch (position) {
            case 0:
                // If this changes the checked button, onCheckedChanged runs and calls switchTab
                // again before this transaction commits. The isAdded check below then sees the
                // fragment already added by that nested commit, so it is not added twice.
                radioGroup.check(R.id.radio_home);
                /*===主页===*/
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                if (!homeFragment.isAdded()) {
                    transaction.add(R.id.home_fl_content, homeFragment);
                }
                transaction.show(homeFragment);
                break;
            case 1:
                radioGroup.check(R.id.radio_circle);
                if (chatFragment == null) {
                    chatFragment = new ChatFragment();
                }
                if (!chatFragment.isAdded()) {
                    transaction.add(R.id.home_fl_content, chatFragment);
                }
                transaction.show(chatFragment);
                break;
            case 2:
                radioGroup.check(R.id.radio_live);
                if (liveFragment == null) {
                    liveFragment = new LiveFragment();
                }
                if (!liveFragment.isAdded()) {
                    transaction.add(R.id.home_fl_content, liveFragment);
                }
                transaction.show(liveFragment);
                break;
            case 3:
                radioGroup.check(R.id.radio_welfare);
                if (productFragment == null) {
                    productFragment = new OneTownProductFragment();
                }
                if (!productFragment.isAdded()) {
                    transaction.add(R.id.home_fl_content, productFragment);
                }
                transaction.show(productFragment);
                break;
            case 4:
                radioGroup.check(R.id.radio_mine);
                /*===我的===*/
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                if (!meFragment.isAdded()) {
                    transaction.add(R.id.home_fl_content, meFragment);
                }
                transaction.show(meFragment);
                break;
        }
        // commitNow applies the change synchronously, so isAdded is accurate for the very next
        // switch. The allowing-state-loss variant does not throw if called after the activity
        // state was saved, for example from an event while in the background.
        transaction.commitNowAllowingStateLoss();
    }


    /**
     * Fragments still null were never added, so there is nothing to hide for them.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (chatFragment != null) {
            transaction.hide(chatFragment);
        }
        if (liveFragment != null) {
            transaction.hide(liveFragment);
        }
        if (productFragment != null) {
            transaction.hide(productFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    /**
     * On API 23 and up, coarse location is a runtime permission. If it is already granted,
     * location starts now; otherwise the request with code 1000 is answered in
     * onRequestPermissionsResult, which calls this method again. Below API 23 the permission is
     * granted at install, so location starts directly.
     */
    private void requestPermission() {
        //获取定位信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationPersion = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (locationPersion != PackageManager.PERMISSION_GRANTED) {
                //未开启定位权限，请求定位权限
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    private ImageView imageView;
    private TextView textView;
    /**
     * Stops and destroys the location client after the first successful fix, so the area lookup
     * runs once per start-up. A failed fix is only logged and the client stays on until onDestroy.
     */
    private void initLocation() {
        // The callback ignores a null location; only a fix with error code 0 stores the area names
        // and starts the lookup.
        AmapLocationUils.initLocation(this, aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    AmapLocationUils.stopLocation();
                    AmapLocationUils.destroyLocation();
                    showLog("onLocationChanged: " + aMapLocation.getProvince());
                    showLog("onLocationChanged: " + aMapLocation.getCity());
                    showLog("onLocationChanged: " + aMapLocation.getDistrict());

                    // The names go into AppConstant statics so other screens can read them. They
                    // also serve as the match targets for getAreaId, so they must be set before it
                    // runs.
                    AppConstant.mProvince = aMapLocation.getProvince();
                    AppConstant.mCity = aMapLocation.getCity();
                    AppConstant.mDistrict = aMapLocation.getDistrict();
                    getAreaId();

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    showLog("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
    }

    /**
     * Walks the area tree province, then city, then district, one request per level, using pid and
     * type as state. A name matches when either string contains the other. For example, a list
     * entry "Foo" matches a located "Foo City". Only the district level writes AppConstant.areaId.
     * The first match at each level ends the loop, and at a higher level starts the next request.
     */
    private void getAreaId() {
        // Each level is a separate request built from the current pid, and the first request uses
        // the empty pid. If no entry matches at a level, the walk stops there and
        // AppConstant.areaId keeps its previous value. Request errors are ignored.
        HttpFactory.getInstance().getAreaList(pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {

                    for (RegisterAreaData.InfoBean bean : data.info) {
                        if ("1".equals(type)) {
                            // The match runs in both directions, so a short list name and a longer
                            // located name still pair up at either length.
                            if (bean.areaName.contains(AppConstant.mProvince) || AppConstant.mProvince.contains(bean.areaName)) {
                                pid = bean.areaId;
                                type = "2";
                                // pid and type are updated before the nested request, because that
                                // request reads them for both its query and its matching level.
                                getAreaId();
                                break;
                            }
                        } else if ("2".equals(type)) {
                            if (bean.areaName.contains(AppConstant.mCity) || AppConstant.mCity.contains(bean.areaName)) {
                                pid = bean.areaId;
                                type = "3";
                                getAreaId();
                                break;
                            }
                        } else {
                            // The empty check matters: without it, an empty located district would
                            // match the first entry, because every string contains the empty
                            // string.
                            if (!TextUtils.isEmpty(AppConstant.mDistrict) && (bean.areaName.contains(AppConstant.mDistrict) || AppConstant.mDistrict.contains(bean.areaName))) {
                                pid = bean.areaId;
                                AppConstant.areaId = pid;

                                showLog(pid);
                                break;
                            }
                        }
                    }


                }, e -> {

                }));
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the video player consumed the back action, for
        // example leaving full screen; the activity then does nothing more.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player gets first claim on the back key here as well. Otherwise a back key-down is
        // always consumed, and exiting needs two presses within 2000 ms. Presses at 10000 and
        // 11500 ms exit, because the gap is 1500. Presses at 10000 and 12500 ms show the toast
        // again, because the gap of 2500 is more than 2000.
        if (keyCode == KeyEvent.KEYCODE_BACK && Jzvd.backPress()) {
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出", 5);
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // System.exit ends the whole process after finishing, not just this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ZXing returns a null result for request codes it does not own, and null contents for a
     * cancelled scan; both do nothing. Any exception during parsing, such as a goods string with
     * no ")" making substring get -1, is caught and reported with a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String content = result.getContents();
                //对文本二维码进行解析
                if (content != null && content.contains("type=") && content.contains("goodsId=")) {
                    // type is the text after "type=" up to one character before "goodsId=". For
                    // example, with "(type=2&goodsId=88)" the type is "2" and goodsId is "88",
                    // read up to the first ")", which opens BoutiqueShopDetailActivity. Types 0 to
                    // 5 each open a different detail screen; any other type does nothing.
                    String type = content.substring(content.indexOf("type=") + 5, content.indexOf("goodsId=") - 1);
                    String goodsId = content.substring(content.indexOf("goodsId=") + 8, content.indexOf(")"));
                    if ("0".equals(type)) {
                        startAct(MainActivity.this, SecondKillDetailActivity.class, new BaseWebViewData(goodsId, ""));

                    } else if ("1".equals(type)) {
                        startAct(MainActivity.this, TailClearnceDetailActivity.class, new BaseWebViewData(goodsId, ""));
                    } else if ("2".equals(type)) {
                        startAct(MainActivity.this, BoutiqueShopDetailActivity.class, new BaseWebViewData(goodsId, ""));
                    } else if ("3".equals(type)) {
                        startAct(MainActivity.this, MembershipExclusiveDetailActivity.class, new BaseWebViewData(goodsId, ""));
                    } else if ("4".equals(type)) {
                        startAct(MainActivity.this, RemoveBrandGoodsDetailActivity.class, new BaseWebViewData(goodsId, ""));
                    } else if ("5".equals(type)) {
                        startAct(MainActivity.this, OverseasShopDetailActivity.class, new BaseWebViewData(goodsId, ""));
                    }


                } else if (content != null && content.contains("type=") && content.contains("userId=")) {
                    // The friend format reads type from after "type=" up to the first ":", and
                    // takes everything after "userId=" as the id. For example,
                    // "type=addFriend:userId=42" gives type "addFriend" and id "42". Other types
                    // are ignored.
                    String type = content.substring(content.indexOf("type=") + 5, content.indexOf(":"));
                    String idFriend = content.substring(content.indexOf("userId=") + 7);
                    if ("addFriend".equals(type)) {
                        checkIdFriend(idFriend);
                    }
                } else if (content != null) {
                    // Any other non-null scan text gets a toast asking for one of this shop's
                    // goods codes.
                    showToast("请扫描本商城内的商品二维码！", 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("扫描结果有误,请稍后再试", 2);
        }
    }

    /**
     * Push tag and alias, user refresh and the live check run only when a user is stored.
     * getBundleData runs on every resume regardless of login.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (AppDiskCache.getLogin() != null) {
            Set<String> set = new HashSet<>();
            set.add("smartpig");
            JPushInterface.setTags(getAty(), 1, set);
            JPushInterface.setAlias(getAty(), 1, AppDiskCache.getLogin().phone);

            //获取用户最新信息
            DayTaskUtil.getUserInfo(MainActivity.this);
            // The flag is read from SharedPreferences and cleared only in the success callback, so
            // a failed liveEnd call leaves it true and the call is retried on the next resume.
            boolean isLive = (boolean) SPUtils.get(this, "onlive", false);
            if (isLive) {
                HttpFactory.getInstance().liveEnd(AppDiskCache.getLogin().token)
                        .compose(HttpObserver.schedulers(this))
                        .as(HttpObserver.life(this))
                        .subscribe(new HttpObserver<>(data -> {
                            SPUtils.put(this, "onlive", false);
                        }, e -> {

                        }));
            }
        }
        getBundleData();
    }

    /**
     * Reads a deep-link URI from the launching intent. Without a stored user or with an empty
     * token, it opens login and returns before the data is cleared, so the same link is handled
     * again on the resume after login.
     */
    private void getBundleData() {
        //接收传递的数据
        Uri data = getIntent().getData();
        if(data!=null){
            if (AppDiskCache.getLogin()==null){
                startAct(getAty(), LoginActivity.class);
                return;
            }
            
            if(TextUtils.isEmpty(AppDiskCache.getLogin().token)){
                startAct(getAty(), LoginActivity.class);
                return;
            }

            String type = data.getQueryParameter("type");
            String goodsId = data.getQueryParameter("goodsId");
            String liveId = data.getQueryParameter("liveId");
            String areaId = data.getQueryParameter("areaId");
            String orderUid = data.getQueryParameter("orderUid");
            // orderUid is normalised to "" so the detail constructors always receive a string.
            if(TextUtils.isEmpty(orderUid))orderUid="";

            // A missing type becomes "", which matches no case.
            switch (type == null ? "" : type) {
                case "1":
                    // Types 1, 8, 9 and 10 all open BoutiqueShopDetailActivity and differ only in
                    // the second value: "0", "1", "2", or "3-" plus liveId. For example, liveId
                    // "55" gives "3-55".
                    startAct(getAty(), BoutiqueShopDetailActivity.class, new BaseWebViewData(goodsId, "0",orderUid));
                    break;
                case "2":
                    startAct(getAty(), MembershipExclusiveDetailActivity.class, new BaseWebViewData(goodsId,orderUid));
                    break;
                case "3":
                    startAct(getAty(), OverseasShopDetailActivity.class, new BaseWebViewData(goodsId,orderUid));
                    break;
                case "4":
                    startAct(getAty(), RemoveBrandGoodsDetailActivity.class, new BaseWebViewData(goodsId,orderUid));
                    break;
                case "5":
                    startAct(getAty(), SecondKillDetailActivity.class, new BaseWebViewData(goodsId,orderUid));
                    break;
                case "6":
                    startAct(getAty(), TailClearnceDetailActivity.class, new BaseWebViewData(goodsId,orderUid));
                    break;
                case "7":
                    // Type 7 passes a goods list bean instead, carrying areaId as its countryId.
                    OverSeasListData.InfoBean.GoodsListBean listBean=new OverSeasListData.InfoBean.GoodsListBean();
                    listBean.goodsId=goodsId;
                    listBean.countryId=areaId;
                    listBean.orderUid=orderUid;
                    startAct(getAty(), OneTownProductDetailActivity.class, listBean);
                    break;
                case "8":
                    startAct(getAty(), BoutiqueShopDetailActivity.class, new BaseWebViewData(goodsId, "1",orderUid));
                    break;
                case "9":
                    startAct(getAty(), BoutiqueShopDetailActivity.class, new BaseWebViewData(goodsId, "2",orderUid));
                    break;
                case "10":
                    startAct(getAty(), BoutiqueShopDetailActivity.class, new BaseWebViewData(goodsId, "3-"+liveId,orderUid));
                    break;
            }
        }
        // Clearing the data stops later resumes from replaying a link that was already handled.
        getIntent().setData(null);
    }


    /**
     * Only the location request with code 1000 is handled. A grant calls requestPermission again,
     * which now takes its granted branch into initLocation. A denial only shows a toast, so no
     * location is read and no area id is set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (permissions != null && permissions.length > 0) {
                //如果授权成功
                if (permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                } else {
                    showToast("您禁止了定位权限，将无法使用本APP，请到手机权限设置处进行修改！", 3);
                }
            }
        }
    }

    /**
     * Requires a stored user and refuses the user's own ID. Otherwise it asks the server whether
     * the scanned id is a friend, and both callbacks dismiss the loading dialog. With status
     * "9999", an info status of "1" opens the friend detail page and any other value opens the
     * add-friend page; both receive the MD5 of the id. Any other status shows the server message.
     */
    private void checkIdFriend(String friendId) {
        if (null == AppDiskCache.getLogin()) {
            MainActivity.this.showToast("请您先登录~", 5);
            MainActivity.this.startAct(this, LoginActivity.class);
            return;
        }
        if (friendId.equals(AppDiskCache.getLogin().ID)) {
            MainActivity.this.showToast("这是您自己的二维码~", 1);
            return;
        }

        if (AppDiskCache.getLogin() != null) {
            showLoadingDialog();
            HttpFactory.getInstance().isFriend(AppDiskCache.getLogin().token, friendId)
                    .compose(HttpObserver.schedulers(MainActivity.this))
                    .as(HttpObserver.life(MainActivity.this))
                    .subscribe(new HttpObserver<>(data -> {
                        dismissLoadingDialog();
                        if (data.getStatus().equals("9999")) {
                            if ("1".equals(data.getInfo().getStatus())) {
                                //是朋友，进入好友详情页面
                                startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(friendId));
                            } else {
                                //不是，进入添加好友页面
                                startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(friendId));
                            }
                        } else {
                            showToast(data.getMessage(), 2);
                        }
                    }, e -> {
                        dismissLoadingDialog();
                        showToast(e.getMessage(), 2);
                    }));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tab other than home opens the login screen when no user is stored, and the switch
        // below still runs.
        if (checkedId != R.id.radio_home && AppDiskCache.getLogin() == null) {
            startAct(getAty(), LoginActivity.class);
        }
        // The live image is hidden first and shown again only for the live tab. That tab is also
        // the only one that passes false to initToolBar.
        imgLive.setVisibility(View.GONE);
        switch (checkedId) {
            case R.id.radio_home:
                switchTab(0);
                initToolBar(true);
                break;
            case R.id.radio_circle:
                switchTab(1);
                initToolBar(true);
                break;
            case R.id.radio_live:
                imgLive.setVisibility(View.VISIBLE);
                switchTab(2);
                initToolBar(false);
                break;
            case R.id.radio_welfare:
                switchTab(3);
                initToolBar(true);
                break;
            case R.id.radio_mine:
                switchTab(4);
                initToolBar(true);
                break;
        }
    }

}
