/*
 * Launch-screen base that records a Home-key exit and hands SDK start-up to the application
 * object.
 */
package com.dy.yzjs.common;

import com.example.mybase.base.BaseActivity;

/**
 * 启动页基类：levehint 记录用户是否按 Home 键离开过本页；
 * create() 在用户同意协议后初始化第三方服务。
 */
public abstract class LaunchActivity extends BaseActivity {

    protected boolean levehint;

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Never reset here, so a subclass that needs a fresh check must clear it.
        levehint = true;
    }

    /**
     * Casts the application to MyApp, so the manifest must declare MyApp or a subclass of it.
     */
    protected void create() {
        ((MyApp) getApplication()).initSdk();
    }
}
