/*
 * Shared logger instance that writes debug and error lines under one tag through android.util.Log.
 */
package com.example.mybase.utils;

import android.util.Log;

/**
 * 调试日志：MyLogger.dLog().d(...) / .e(...)
 */
public class MyLogger {

    private static final MyLogger instance = new MyLogger();
    private static final String TAG = "MyLogger";

    public static MyLogger dLog() {
        return instance;
    }

    public void d(String msg) {
        // valueOf turns a null message into "null" instead of failing.
        Log.d(TAG, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
