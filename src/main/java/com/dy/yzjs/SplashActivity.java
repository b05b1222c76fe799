/*
 * Runs the launch flow. On first launch a terms dialog must be confirmed; confirming stores the
 * "first_app" marker and calls next(), which either loads guide pages into the pager (while the
 * "isFirst" preference is true) or shows a splash ad in fl and tries an IM login. Separately,
 * initView logs out of IM and fetches the home index, caching it in MMKV and in static fields of
 * the home fragments. Control ends in goApp, reached from the ad closing or failing, from onResume
 * after an ad click, or from login on a first run with no stored login. isClick and isOnPause
 * together stop the ad's close from navigating while the user is away after tapping it.
 */
package com.dy.yzjs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.auto.runner.base.utility.ToastUtil;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.LaunchActivity;
import com.dy.yzjs.ui.home.HomeFragment;
import com.dy.yzjs.ui.home.activity.WebViewActivity;
import com.dy.yzjs.ui.home.data.HomeData;
import com.dy.yzjs.ui.home.fragment.ChildHomeFragment;
import com.dy.yzjs.ui.me.activity.CardInfoHelpActivity;
import com.dy.yzjs.ui.password.GuideFragment;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.ui.password.entity.AdData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.gson.Gson;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETSplash;
import com.tencent.imsdk.TIMManager;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Launch screen: on first run asks for agreement to the terms, then shows either
 * the guide pages or a splash ad before entering MainActivity.
 */
public class SplashActivity extends LaunchActivity implements ViewPager.OnPageChangeListener, CancelAdapt {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    public static String filePath;

    /**
     * Guide pages built by setAdData; cleared before each rebuild so a repeated load does not
     * append duplicate pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * These keys are passed to indexImages, and app_guide is also a switch label in setAdData, so
     * it must stay a compile-time constant.
     */
    private final String app_open = "APP_OPEN";
    private final String app_guide = "APP_GUIDE";
    /**
     * isFirst mirrors the "isFirst" preference read in next(); checked tracks the agreement
     * checkbox and gates the confirm button in showDescOppo.
     */
    boolean isFirst, checked;

    @BindView(R.id.layout_guide)
    RelativeLayout layoutGuide;
    boolean splashLeave;

    /**
     * isClick is set when the splash ad is tapped, and onPause turns it into isOnPause. That stops
     * onClose from calling goApp and lets onResume navigate once the user comes back.
     */
    private boolean isOnPause = false;
    private boolean isClick = false;

    @Override
    public int intiLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Copies levehint from the base class; onResume clears splashLeave when it takes over
        // navigation.
        splashLeave  = levehint;
        // Logs out of IM with no callback before login() may sign in again with the stored
        // credentials.
        TIMManager.getInstance().logout(null);
        // An empty "first_app" value means the terms were never accepted, so the dialog must run
        // before next(). Its confirm button stores the marker and then calls next() itself.
        if (TextUtils.isEmpty(AppDiskCache.getValue("first_app"))) {
            showDescOppo();
        } else {
            next();
        }
        viewPager.addOnPageChangeListener(this);
        // Runs on every launch, whatever the dialog or ad is doing. Only a status of "9999" counts
        // as success; its info is then cached as JSON under "cache" and put in static fields so
        // the home fragments can read it without another request. Any other status, or an error,
        // shows the message as a toast.
        HttpFactory.getInstance().getHomeIndex().compose(HttpObserver.schedulers(getAty())).as(HttpObserver.<HomeData>life(SplashActivity.this)).subscribe(new HttpObserver<HomeData>(data -> {
            dismissLoadingDialog();
            if ("9999".equals(data.status)) {
                MMKV.defaultMMKV().encode("cache", new Gson().toJson(data.info));
                HomeFragment.info = data.info;
                ChildHomeFragment.infoBean = data.info;
            } else {
                showToast(data.message, 2);
            }
        }, e -> {
            dismissLoadingDialog();
            showToast(e.getMessage(), 2);
        }));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers two returns: from the ad's target after a click (isOnPause), and after
        // HomeKeyActivity.enterKeyAdv was set. The flag is reset before goApp so a later resume
        // does not act on it again.
        if (isOnPause || HomeKeyActivity.enterKeyAdv) {
            splashLeave = false;
            if (HomeKeyActivity.enterKeyAdv) {
                ToastUtil.live(this).toast("====== enterKeyAdv");
            }
            HomeKeyActivity.enterKeyAdv = false;
            goApp();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a pause that follows an ad click counts; ordinary pauses leave onClose free to call
        // goApp.
        if (isClick) {
            isOnPause = true;
        }
    }

    private void next() {
        create();
        // A missing "isFirst" preference counts as true, so a fresh install gets the guide pages.
        // In that case no ad is shown and login() is not called here; it only runs if the guide
        // request fails or returns null.
        isFirst = SPUtils.getInstance().getBoolean("isFirst", true);

        layoutGuide.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        if(isFirst){
            getBaner(app_guide);
        }else {
            getBaner();
            login();
        }

    }
    /**
     * Shows the splash ad inside fl. Both onError and onClose lead to goApp, except that a close
     * after the user tapped the ad and the activity paused is skipped, leaving onResume to
     * navigate.
     */
    private void getBaner() {
        OSETSplash.getInstance().show(this, fl, "C7A97BB90CD0BE9049268F554AA6C47E", new OSETListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onError(String code, String message) {
                Log.e("openseterror", "onError——————code:"+code+"----message:"+message);
                goApp();
            }

            @Override
            public void onClose() {
                if (!isOnPause) {
                    goApp();
                }
            }

            @Override
            public void onItemError(String s, String s1) {

            }

            @Override
            public void onClick() {
                isClick = true;
            }
        });

    }

    /**
     * Signs into IM with the cached ImId and UserSig. Success only loads the daily tasks and does
     * not navigate, so leaving still depends on the ad callbacks. Failure opens LoginActivity with
     * "needStarMain" and finishes. With no stored login, it calls goApp only on a first run.
     */
    private void login() {

        if (AppDiskCache.getLogin() != null) {
            TUIKit.login(AppDiskCache.getLogin().ImId, AppDiskCache.getLogin().UserSig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogUtils.e("login------登录成功-");
                    DayTaskUtil.getList(getApplicationContext());
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogUtils.e("im login  status:" + errCode + " ," + "msg:" + errMsg);
                    //未登录
                    startAct(getAty(), LoginActivity.class, "needStarMain");
                    finish();
                }
            });
        } else {
            if(isFirst){
                goApp();
            }
        }
    }


    /**
     * Fetches images for the given type. A non-success status or an error shows a toast and falls
     * back to login(), so a failed guide load still tries to move on.
     */
    private void getBaner(String type) {
        HttpFactory.getInstance().indexImages(type).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (data.status.equals("9999")) {
                setAdData(data.info, type);
            } else {
                showToast(data.message, 2);
                login();
            }
        }, e -> {
            showToast(e.getMessage(), 2);
            login();
        }));
    }


    /**
     * A null or empty list falls back to login(). For
     * app_guide, titles and fragments are built in the same order. count starts at 1, so
     * titles[count - 1] is the matching index, and count == data.size() marks only the last page:
     * with 3 items the flags are false, false, true. Other types are ignored.
     */
    private void setAdData(List<AdData.InfoBean> data, String type) {
        if (data == null || data.isEmpty()) {
            login();
            return;
        }
        switch (type) {
            case app_guide:
                fragmentList.clear();
                String[] titles = new String[data.size()];
                int count = 1;
                for (AdData.InfoBean info : data) {
                    titles[count - 1] = info.adName;
                    fragmentList.add(GuideFragment.newInstance(count == data.size(), info.adFile));
                    count++;
                }
                viewPager.setAdapter(new TabLayoutVPAdapter(getSupportFragmentManager(), fragmentList, titles));
                viewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * Single exit to MainActivity; finishing keeps the splash screen out of the back stack.
     */
    public void goApp() {
        startAct(getAty(), MainActivity.class);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        // Clears the ad container and releases the splash SDK before the base teardown runs.
        fl.removeAllViews();
        fl.destroyDrawingCache();
        OSETSplash.getInstance().destroy();
        super.onDestroy();
    }

    /**
     * Terms dialog shown on first launch. It cannot be cancelled, so the user must confirm or
     * decline. Confirm proceeds only when the checkbox is ticked, then stores "first_app" and
     * calls next(); decline closes the dialog and finishes the activity.
     */
    private void showDescOppo() {
        DialogUtils.getInstance().with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.layout_yinsi_oppo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((child, index) -> {
                    TextView tv_xie = child.findViewById(R.id.tv_xieyi);
                    TextView tv_yinsi = child.findViewById(R.id.tv_yinsi);
                    TextView tv_cancal = child.findViewById(R.id.tv_cancal);
                    TextView tv_sure = child.findViewById(R.id.tv_sure);

                    TextView agree_txt = child.findViewById(R.id.agree_txt);
                    CheckBox agree = child.findViewById(R.id.agree);
                    agree.setOnCheckedChangeListener((buttonView, isChecked) -> checked = isChecked);
                    // Tapping the label toggles the checkbox through performClick, which also
                    // fires the listener that updates checked.
                    agree_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            agree.performClick();
                        }
                    });
                    tv_sure.setOnClickListener(v -> {
                        if (!checked) {
                            ToastUtil.live(SplashActivity.this).toast("请勾选《服务条款》和《隐私协议》同意的选项");
                            return;
                        }
                        DialogUtils.dismiss();
                        AppDiskCache.setValue("first_app", "first_app");
                        next();
                    });
                    tv_cancal.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        finish();
                    });
                    // Both document links open another activity and leave the dialog showing.
                    tv_xie.setOnClickListener(v -> {
                        BaseWebViewData data = new BaseWebViewData();
                        data.title = "用户协议";
                        data.largeSize = true;
                        data.content = "https://app.shop.example/Api//regsiter/agree.html?userPhone=";
                        startAct(this, WebViewActivity.class, data);
                    });
                    tv_yinsi.setOnClickListener(v -> {
                        Map<String, String> data = new HashMap<>();
                        data.put("title", "隐私政策协议");
                        data.put("content", getResources().getString(R.string.yinsi));
                        data.put("type", "3");
                        startAct(getAty(), CardInfoHelpActivity.class, data);
                    });
                }).show().setCancelable(false);

    }

    /**
     * Same terms dialog with another layout and no checkbox: confirm stores "first_app" and
     * proceeds at once.
     */
    private void showDesc() {
        DialogUtils.getInstance().with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.layout_yinsi)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((child, index) -> {
                    TextView tv_xie = child.findViewById(R.id.tv_xieyi);
                    TextView tv_yinsi = child.findViewById(R.id.tv_yinsi);
                    TextView tv_cancal = child.findViewById(R.id.tv_cancal);
                    TextView tv_sure = child.findViewById(R.id.tv_sure);
                    tv_sure.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        AppDiskCache.setValue("first_app", "first_app");
                        next();
                    });
                    tv_cancal.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        finish();
                    });
                    tv_xie.setOnClickListener(v -> {
                        BaseWebViewData data = new BaseWebViewData();
                        data.title = "用户协议";
                        data.largeSize = true;
                        data.content = "https://app.shop.example/Api//regsiter/agree.html?userPhone=";
                        startAct(this, WebViewActivity.class, data);
                    });
                    tv_yinsi.setOnClickListener(v -> {
                        Map<String, String> data = new HashMap<>();
                        data.put("title", "隐私政策协议");
                        data.put("content", getResources().getString(R.string.yinsi));
                        data.put("type", "3");
                        startAct(getAty(), CardInfoHelpActivity.class, data);
                    });
                }).show().setCancelable(false);

    }

}
