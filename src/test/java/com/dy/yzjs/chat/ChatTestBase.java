package com.dy.yzjs.chat;

import android.app.Activity;
import android.content.Intent;

import com.dy.yzjs.goods.GoodsTestBase;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.io.Serializable;

/** The chat tests' steps: users who log in to the server and to IM as the login screen does. */
public abstract class ChatTestBase extends GoodsTestBase {

    /** Registers and logs in a new user (server and IM); returns its user id. */
    protected String newUser() {
        login();
        TIMManager.getInstance().login(AppDiskCache.getLogin().ImId, AppDiskCache.getLogin().UserSig, (TIMCallBack) null);
        idle();
        return AppDiskCache.getLogin().ID;
    }

    /** Opens cls with the intent data its caller passes. */
    protected Activity open(Class<? extends Activity> cls, Serializable data) {
        return launch(new Intent(app, cls).putExtra(BaseActivity.INTENT_DATA, data));
    }

    /** The server's reply to path for the logged-in user. */
    protected JsonObject ask(String path, String... keyValues) {
        String[] kv = new String[keyValues.length + 2];
        kv[0] = "token";
        kv[1] = token;
        System.arraycopy(keyValues, 0, kv, 2, keyValues.length);
        return post(path, kv);
    }
}
