/*
 * Shows the launch screen and then routes to MainActivity or LoginActivity. On first run this
 * screen is a paged guide; otherwise it is one opening ad with a skippable countdown. initView
 * logs out of the IM SDK and calls next, which reads the isFirst preference and requests the
 * matching image list through getBaner. setAdData then either fills the ViewPager or loads the ad
 * and starts the countdown. All navigation goes through mHandler: message 3 ticks the countdown, 1
 * opens MainActivity and 2 opens LoginActivity, and the last two clear pending messages and finish
 * this activity.
 */
package com.dy.yzjs.ui.password.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.password.GuideFragment;
import com.dy.yzjs.ui.password.entity.AdData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Both keys are final fields with literal initialisers, so they are constant expressions,
     * which the switch case labels in setAdData require; they are also sent to the server as the
     * ad position.
     */
    private final String app_open = "APP_OPEN";
    private final String app_guide = "APP_GUIDE";
    @BindView(R.id.iv_open)
    ImageView imgOpen;
    @BindView(R.id.layout_guide)
    RelativeLayout layoutGuide;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layout_ad)
    RelativeLayout layoutAd;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    /**
     * Countdown value shown in tvSecond; the tick handler proceeds when it reads 1, so whatever is
     * stored here before message 3 is sent sets how many ticks remain.
     */
    private int second = 3;
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public void initView() {
        // Any IM session left from an earlier run is logged out, with no callback, so login later
        // signs in again with the cached ImId and UserSig.
        LogUtils.e("addsadas====", TIMManager.getInstance().getLoginUser());
        TIMManager.getInstance().logout(null);
        viewPager.addOnPageChangeListener(this);
        next();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown or navigation message so none fires against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @OnClick({R.id.layout_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_second:
                // Skip: the pending tick is removed and second forced to 1, so the immediate
                // message 3 takes the proceed branch at once.
                mHandler.removeMessages(3);
                second = 1;
                mHandler.sendEmptyMessage(3);
                break;
        }
    }

    private void next() {
        // The preference defaults to true, so a device with no stored value gets the guide pages;
        // the two layouts are shown exclusively.
        boolean isFirst = SPUtils.getInstance().getBoolean("isFirst", true);
        layoutAd.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        layoutGuide.setVisibility(isFirst ? View.VISIBLE : View.GONE);

        if (isFirst) {
            getBaner(app_guide);
        } else {
            getBaner(app_open);
        }
    }

    /**
     * Created during field initialisation on the main thread, so messages are handled there and
     * may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    startAct(getAty(), MainActivity.class);
                    mHandler.removeCallbacksAndMessages(null);
                    finish();
                    break;

                case 2:
                    startAct(getAty(), LoginActivity.class, "needStarMain");
                    mHandler.removeCallbacksAndMessages(null);
                    finish();
                    break;

                // Starting from second = 3, the first tick shows 2, a second later it shows 1, and
                // the next tick reads 1 and proceeds, so about two seconds pass before navigation.
                case 3:
                    if (second == 1) {
                        // Without a cached login the user data is cleared and MainActivity still
                        // opens; returning stops the tick chain because no further message 3 is
                        // queued.
                        if (AppDiskCache.getLogin() == null) {
                            AppDiskCache.clearUser();
                            mHandler.sendEmptyMessageDelayed(1, 10);
                        } else {
                            login();
                        }
                        return;
                    }
                    second--;
                    tvSecond.setText(String.format("%d", second));
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                    break;
            }

        }
    };

    /**
     * Reached from the countdown and also directly from the failure paths of getBaner and
     * setAdData, which skip the countdown. IM success schedules message 1 and fetches daily tasks;
     * any IM error sends message 2, so a failed IM sign-in lands on the login screen.
     */
    private void login() {
        //如果本地没有缓存直接去登录
        if (AppDiskCache.getLogin() == null) {
            mHandler.sendEmptyMessage(2);
            return;
        }

        //调用IMSDK登录
        TUIKit.login(AppDiskCache.getLogin().ImId, AppDiskCache.getLogin().UserSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mHandler.sendEmptyMessageDelayed(1, 10);
                DayTaskUtil.getList(getApplicationContext());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("im login  status:" + errCode + " ,msg:" + errMsg);
                mHandler.sendEmptyMessage(2);
            }
        });
    }


    private void getBaner(String adPosition) {
        HttpFactory.getInstance()
                .indexImages(adPosition)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<AdData>(
                        data -> {
                            // Only status 9999 counts as success; any other status skips the ad
                            // and goes straight to login.
                            if (data.status.equals("9999")) {
                                //成功
                                setAdData(data.info, adPosition);
                            } else {
                                showToast(data.message, 2);
                                login();
                            }
                        }, e -> {
                    // A request error still runs the countdown from 3, even on the first-run path
                    // where the ad layout is hidden.
                    second = 3;
                    mHandler.sendEmptyMessage(3);
                    showToast(e.getMessage(), 2);
                }));
    }


    private void setAdData(List<AdData.InfoBean> list, String adPosition) {
        // A null list is handled like a failed request and goes straight to login.
        if (list == null) {
            login();
            return;
        }

        switch (adPosition) {
            case app_guide:
                fragmentList.clear();
                String[] mTitle = new String[list.size()];
                // index is one-based so that index == list.size() marks the last page; with three
                // items only the third fragment gets true.
                int index = 1;
                for (AdData.InfoBean data : list) {
                    mTitle[index - 1] = data.adName;
                    fragmentList.add(GuideFragment.newInstance(index == list.size(), data.adFile));
                    index++;
                }
                // The guide path starts no countdown; leaving it relies on goApp being called.
                viewPager.setAdapter(new TabLayoutVPAdapter(getSupportFragmentManager(), fragmentList, mTitle));
                viewPager.setCurrentItem(0);
                break;
            case app_open:
                try {
                    // The first entry's file loads with the default startup image as placeholder
                    // and error image; an empty list makes get(0) throw, and the catch then loads
                    // the default image directly.
                    Glide.with(getAty())
                            .applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.page_startup).placeholder(R.mipmap.page_startup).centerCrop())
                            .load(list.get(0).adFile).into(imgOpen);
                } catch (Exception e) {
                    e.printStackTrace();
                    Glide.with(getAty()).load(R.mipmap.page_startup).centerCrop().into(imgOpen);
                }
                // The countdown starts whether or not the ad image loaded.
                second = 3;
                mHandler.sendEmptyMessage(3);
                break;
        }
    }


    /**
     * Opens MainActivity after 500 ms through message 1, without going through login.
     */
    public void goApp() {
        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
