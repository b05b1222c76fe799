/*
 * Shows the unregister layout; tapping the apply button only shows a toast saying the request was
 * accepted and closes the screen, and no request is sent.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import app.auto.runner.base.utility.ToastUtil;

import com.dy.yzjs.R;
import com.example.mybase.base.BaseActivity;

public class ApplyUnregisterActivity extends BaseActivity {

    @Override
    public void initView() {
        findViewById(R.id.apply).setOnClickListener(view -> {
            ToastUtil.live(view.getContext()).toast("申请已受理，请勿重复提交");
            finish();
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.unregister;
    }
}
