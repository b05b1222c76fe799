/*
 * Initializes the JPush client once when the application process starts, turning on JPush debug
 * mode before calling init.
 */
package com.dy.yzjs.ui.push.application;

import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class PushApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("tt","我在这里");
        // 极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getApplicationContext());
    }
}
