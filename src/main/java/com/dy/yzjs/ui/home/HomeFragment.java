/*
 * Builds the home screen: a tab strip whose first tab is the home page and whose other tabs are
 * goods lists, one per category. It also shows a message badge and an avatar, and handles buttons
 * for search, scan, messages, categories and the profile tab. Home data is drawn first from a JSON
 * copy in MMKV, then from the network, and each fresh response replaces that copy. The data is
 * kept in the static info field and copied into AppConstant for other screens. The first load also
 * checks for an app update, and the promotional dialog appears only after that check ends.
 */
package com.dy.yzjs.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.GoodScanActivity;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.CheckAppBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.activity.AllCategoryActivity;
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.home.data.HomeData;
import com.dy.yzjs.ui.home.fragment.ChildHomeFragment;
import com.dy.yzjs.ui.home.fragment.HomeGoodsFragment;
import com.dy.yzjs.ui.me.activity.MessageActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AppManager;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MyLogger;
import com.example.mybase.utils.OkGoUpdateHttpUtil;
import com.example.mybase.utils.SPUtils;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mmkv.MMKV;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.iv_head)
    RoundedImageView imgHead;

    @BindView(R.id.iv_msg)
    ImageView imgMsg;

    /**
     * Static, so the last home data is shared by every instance and outlives this fragment.
     * setData, showRed and showRadDialog all read it.
     */
    public static HomeData.InfoBean info;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // A single home tab is shown right away, before any data arrives; setData later replaces
        // this adapter.
        List<String> titles = new ArrayList<>();
        titles.add("首页");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChildHomeFragment.newInstance());
        viewPager.setAdapter(new TabLayoutVPAdapter(getChildFragmentManager(), fragments, titles.toArray(new String[titles.size()])));
        tabLayout.setupWithViewPager(viewPager);
        // false marks the first load, which rebuilds the tabs and checks for updates.
        getData(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again refetches, but only the badge and avatar change, so the
            // tabs and the selected page stay as they are.
            getData(true);
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_scan, R.id.layout_msg, R.id.iv_head, R.id.iv_category})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head: {
                // The cast requires the host activity to be MainActivity.
                MainActivity m = (MainActivity) getActivity();
                m.switchTab(4);
                break;
            }

            case R.id.tv_search: {
                startAct(getFragment(), SearchActivity.class);
                break;
            }

            case R.id.iv_scan: {
                // Scanning starts only once camera access is known to be granted.
                requestPermission();
                break;
            }

            case R.id.layout_msg: {
                startAct(getFragment(), MessageActivity.class);
                break;
            }

            case R.id.iv_category: {
                startAct(getFragment(), AllCategoryActivity.class);
                break;
            }
        }
    }

    private void getData(boolean update) {
        // The empty default means there is no cached copy yet; in that case nothing is drawn until
        // the network answers.
        String config = MMKV.defaultMMKV().decodeString("cache", "");
        if (!TextUtils.isEmpty(config)) {
            info = new Gson().fromJson(config, HomeData.InfoBean.class);
            // Drawing the cache first gives the screen content at once. On a first load with a
            // cache, setData(false) therefore runs twice: once from the cache and once from the
            // response.
            setData(update);
        }

        String token = "";
        // A logged-out user sends an empty token.
        if (AppDiskCache.getLogin() != null) token = AppDiskCache.getLogin().token;

        HttpFactory.getInstance().getHomeIndex(token).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(result -> {
            if ("9999".equals(result.status)) {
                String cache = new Gson().toJson(result.info);
                // Stored as JSON under the same key read above, to be drawn first on the next
                // load.
                MMKV.defaultMMKV().encode("cache", cache);

                info = result.info;
                // Only the first load triggers the version check, so showing the fragment again
                // never repeats it.
                if (!update) checkAppVersion();
                setData(update);
            } else {
                showToast(result.message, 2);
            }
        }, err -> {
            showToast(err.getMessage(), 2);
        }));
    }

    private void setData(boolean update) {

        // The global settings are published again on every load, refreshes included, so other
        // screens read the newest values.
        AppConstant.markUpBean = info.markup;
        AppConstant.configBean = info.config;
        AppConstant.userRanks = info.user_ranks;
        AppConstant.serviceTel = info.serviceTel;
        AppConstant.serviceWx = info.serviceWx;
        AppConstant.weiImage = info.weiImage;
        AppConstant.advisorInfo = info.advisorInfo;
        AppDiskCache.setConfig(info.config);

        // Refreshes stop here and leave the existing tabs untouched.
        if (update) {
            updateUserInfo(info);
            return;
        }

        List<String> titles = new ArrayList<>();
        titles.add("首页");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChildHomeFragment.newInstance());
        // Adds one tab per category, in server order, after the home tab; info.category must not
        // be null here. Two categories, for example, give three tabs.
        for (HomeData.InfoBean.CategoryBean item : info.category) {
            titles.add(item.catName);
            fragments.add(HomeGoodsFragment.newInstance(item.catId));
        }
        // A new adapter replaces the initial single-tab one, and the tab strip is linked again so
        // its labels follow the new titles.
        viewPager.setAdapter(new TabLayoutVPAdapter(getChildFragmentManager(), fragments, titles.toArray(new String[titles.size()])));
        tabLayout.setupWithViewPager(viewPager);
        updateUserInfo(info);
    }

    private void updateUserInfo(HomeData.InfoBean info) {
        // The badge shows only for a non-empty count other than "0". "3" shows it; an empty string
        // or "0" hides it.
        if (TextUtils.isEmpty(info.msgNum)) {
            imgMsg.setVisibility(View.GONE);
        } else if (TextUtils.equals("0", info.msgNum)) {
            imgMsg.setVisibility(View.GONE);
        } else {
            imgMsg.setVisibility(View.VISIBLE);
        }

        String userPhoto = "";
        // Without userInfo an empty address is loaded, and Glide falls back to the default_head
        // error image if the load fails.
        if (info.userInfo != null) userPhoto = info.userInfo.userPhoto;
        Glide.with(mContext).load(userPhoto).error(R.mipmap.default_head).into(imgHead);

    }

    private void requestPermission() {
        // Below Android 6.0 the camera permission is granted at install time, so scanning starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When the permission is not yet granted, this call only makes the request, with
                // code 1000, and starts no scan.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000);
            } else {
                goodScan();
            }
        } else {
            goodScan();
        }
    }

    private void goodScan() {
        // The scan is started through the host activity, limited to QR codes and opened in
        // GoodScanActivity.
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE-二维码
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCaptureActivity(GoodScanActivity.class);//设置打开摄像头的扫描Activity
        integrator.setPrompt(""); //底部的提示文字，设为""可以置空
        integrator.setCameraId(0); //前置或者后置摄像头
        integrator.setBeepEnabled(false); //扫描成功的「哔哔」声，默认开启
        integrator.setBarcodeImageEnabled(true);//是否保留扫码成功时候的截图
        integrator.initiateScan(); //初始化扫描
    }


    //显示红包
    private void showRadDialog() {
        // Skips the dialog once the fragment is no longer attached.
        if (isDetached()) return;
        HomeData.InfoBean.AdsBean ad = info.ads;

        // The preference holds a JSON array of ad image addresses already shown; if it parses to
        // null, a new empty list is used.
        String cacheRedData = (String) SPUtils.get(getContext(), "CACHE_HOME_DIALOG", "");
        List<String> sPlist = JSONObject.parseArray(cacheRedData, String.class);
        if (sPlist == null) {
            sPlist = new ArrayList<>();
        }
        //每次单击首页时，判断当前连接有没有显示过
        if (sPlist.contains(ad.adFile)) {
            return;
        }

        // The address is saved before the dialog opens, so each ad image is offered at most once
        // even if the dialog is closed at once. A new adFile value is shown again.
        sPlist.add(ad.adFile);
        SPUtils.put(getContext(), "CACHE_HOME_DIALOG", new Gson().toJson(sPlist));
        // The dialog is attached to the current foreground activity, centered, with 150 padding on
        // the left and right.
        DialogUtils.getInstance()
                .with(AppManager.getAppManager().currentActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(150, 0, 150, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_home_rad_money)
                .setOnChildViewclickListener((view, chilidViewId) -> {
                    // The callback receives the inflated dialog view, and the ad image and close
                    // button are wired here.
                    final ImageView adImage = view.findViewById(R.id.iv_home_advertising);
                    final ImageView closeImage = view.findViewById(R.id.iv_close_advertising);

                    Glide.with(getContext()).load(ad.adFile).into(adImage);

                    closeImage.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });

                    // Tapping the ad closes the dialog and hands its file, name, address and go
                    // type to MainActivity.jumpGoTo.
                    adImage.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        AdsBean adsBean = new AdsBean();
                        adsBean.setAdFile(ad.adFile);
                        adsBean.setAdName(ad.adName);
                        adsBean.setAdURL(ad.adURL);
                        adsBean.setGoType(ad.goType);
                        MainActivity.jumpGoTo((BaseActivity) getActivity(), adsBean);
                    });

                })
                .show();
    }

    private void showRed() {
        // Guards against both a missing info and a response without ads before showRadDialog reads
        // info.ads.
        if (info == null) return;
        if (info.ads != null) {
            showRadDialog();
        }
    }

    /**
     * Starts the update check and decides when the ad dialog appears: after the update dialog
     * closes, or at once when there is no new version.
     */
    public void checkAppVersion() {
        // 自定义安装包存储地址/sdcard/安装升级/
        String downloadVideo = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "安装升级";

        // mkdir creates only this last folder under the external storage root.
        File updateAPk = new File(downloadVideo);
        if (!updateAPk.exists()) {
            updateAPk.mkdir();
        }
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(getActivity())
                //更新地址
                .setUpdateUrl("https://app.example/Api/index/version")//接口地址
                //自定义网络框架时需要实现IHttpManager接口
                .setHttpManager(new OkGoUpdateHttpUtil())
                .handleException(e -> e.printStackTrace())
                .setPost(true)
                .setTopPic(R.mipmap.banbgx_topt)//顶部背景图
                .setThemeColor(ContextCompat.getColor(getActivity(), R.color.main_color))//设置颜色
                .setTargetPath(downloadVideo)
                .setUpdateDialogFragmentListener(isCancel -> {
                    showRed();
                })  //监听Dialog的生命周期
                .build()
                //检测是否有新版本
                .checkNewApp(new UpdateCallback() {

                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Starts empty, so a parse failure still returns a bean that carries only
                        // the fields set before the exception.
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        try {
                            MyLogger.dLog().e("更新的返回  " + json);

                            CheckAppBean bean = new Gson().fromJson(json, CheckAppBean.class);
                            // The size string is parsed into the global Flag.APP_SIZE before the
                            // update decision.
                            Flag.APP_SIZE = Double.parseDouble(bean.getInfo().getAndroid().getAndroidSize());
                            // An update is offered only when the installed version code is below
                            // the server's. Installed 12 with server "13" gives Yes; equal codes
                            // give No. The update is never forced.
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(AppUtils.getAppVersionCode() < Integer.parseInt(bean.getInfo().getAndroid().getAndroidCode()) ? "Yes" : "No")
                                    //（必须）设置版本号。
                                    .setNewVersion(bean.getInfo().getAndroid().getAndroidName() + "")
                                    //（必须）下载地址
                                    .setApkFileUrl(bean.getInfo().getAndroid().getAndroidUrl())
                                    //（必须）更新内容
                                    .setUpdateLog(bean.getInfo().getAndroid().getAndroidInfo())
                                    //是否强制更新，可以不设置
                                    .setConstraint(false);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // The close listener set on the builder then calls showRed.
                        updateAppManager.showDialogFragment();
                    }
                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                        // With no update, the ad dialog can show right away.
                        showRed();
                    }
                });
    }


}
