/*
 * Shows a short toast, doing nothing for a null context or an empty message.
 */
package com.example.mybase.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示框
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        show(context, msg, 5);
    }

    /**
     * @param type 1 成功 2 失败 3 警告 4 提示 5 普通
     */
    public static void show(Context context, String msg, int type) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the toast from holding on to the activity that asked for
        // it.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
