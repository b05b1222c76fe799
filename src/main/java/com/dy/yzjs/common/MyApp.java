/*
 * Application that sets up MMKV storage, the utility library and TUIKit at process start. It keeps
 * AppManager's activity stack in step by adding each activity when it is created and removing it
 * when it is destroyed. Push start-up is left to initSdk(). It also holds two process-wide
 * statics: a Bitmap handed between screens, and a lazily created video proxy that passes URLs
 * through unchanged.
 */
package com.dy.yzjs.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.example.mybase.base.BaseApplication;
import com.example.mybase.utils.AppManager;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化本地存储、IM，记录页面栈；用户同意协议后由启动页调用 initSdk() 初始化推送。
 */
public class MyApp extends BaseApplication {

    /**
     * 在页面之间传递的图片（预览页取走后清空）
     */
    private static Bitmap bitmap;
    private static VideoProxy proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV must be initialised before any instance is opened, and doing it first in onCreate
        // covers all later code.
        MMKV.initialize(this);
        Utils.init(this);
        // Reads Live_SDKAppID at process start, so a value assigned to it later does not reach
        // this init.
        TUIKit.init(this, AppConstant.Live_SDKAppID, TUIKitConfigs.getConfigs());
        // Only create and destroy are tracked, so the stack holds every activity that exists,
        // whether or not it is visible.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 同意用户协议后初始化的第三方服务：极光推送
     */
    public void initSdk() {
        // Debug logging is switched on whatever the build type.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getApplicationContext());
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Held statically until replaced with another bitmap or null, so a large bitmap stays in
     * memory across screens until then.
     */
    public static void setBitmap(Bitmap bitmap) {
        MyApp.bitmap = bitmap;
    }

    /**
     * 短视频的缓存代理
     */
    public static VideoProxy getProxy(Context context) {
        // Not synchronized. The proxy is created on the first call and then reused, and the
        // context argument is not consulted.
        if (proxy == null) {
            proxy = new VideoProxy();
        }
        return proxy;
    }

    /**
     * 视频缓存代理的替身：不做缓存，播放地址就是原地址，预加载什么也不做。
     */
    public static class VideoProxy {

        /**
         * Does nothing, whatever URL or percent is passed.
         */
        public void preLoad(String url, int percent) {
        }

        /**
         * Returns its input, so the player streams the original remote address directly.
         */
        public String getProxyUrl(String url) {
            return url;
        }
    }
}
