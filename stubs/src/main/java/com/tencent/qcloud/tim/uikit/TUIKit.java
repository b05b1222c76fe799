/*
 * Stand-in for Tencent's TUIKit entry point: login and logout go to the IM SDK stand-in
 * (com.tencent.imsdk, in-memory); the registered event listeners are told when the login connects.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();

    /** Nothing to set up: the IM stand-in needs no app id or configuration. */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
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
}
