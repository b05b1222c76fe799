/*
 * Keeps the Application object in a static field set in onCreate, so getInstance returns null
 * until onCreate has run.
 */
package com.example.mybase.base;

import android.app.Application;

/**
 * 基础 Application：保存进程内唯一的实例，供没有 Context 的地方取用。
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
