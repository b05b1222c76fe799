/*
 * Stand-in for Umeng share's UMShareAPI (sign-in through the WeChat/QQ apps, which are not here):
 * getPlatformInfo answers on the main looper from system properties. With stub.wechat.unionid set
 * it completes with that unionid (and stub.wechat.name as the name); unset, it refuses through
 * onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** Umeng's action number for fetching the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String unionid = System.getProperty("stub.wechat.unionid");
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unionid == null || unionid.isEmpty()) {
                listener.onError(platform, ACTION_GET_PROFILE, new Exception("授权失败: 未配置 stub.wechat.unionid"));
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("unionid", unionid);
            data.put("openid", unionid);
            data.put("uid", unionid);
            data.put("name", System.getProperty("stub.wechat.name", ""));
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    /** Nothing is waiting on a result from another app. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
