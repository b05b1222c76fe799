/*
 * Stand-in for Tencent's TUIKit entry point: login and logout go to the IM SDK stand-in
 * (com.tencent.imsdk, in-memory); the registered event listeners are told when the login connects.
 * init points the IM stand-in's callbacks at the app server, "Im/callback" under the base_url of
 * the app's assets/api.properties (the callback URL set in the IM console).
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import com.tencent.imsdk.IMStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        try (InputStream in = context.getAssets().open("api.properties")) {
            Properties p = new Properties();
            p.load(in);
            IMStore.setCallbackUrl(p.getProperty("base_url", "") + "Im/callback");
        } catch (IOException e) {
            IMStore.setCallbackUrl("");
        }
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                for (IMEventListener l : listeners) l.onConnected();
                if (callback != null) callback.onSuccess(null);
            }
        });
    }

    public static void logout(IUIKitCallBack callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }
}
