/*
 * Shows a centered, non-cancelable privacy consent dialog from layout_yinsi_oppo and wires its
 * views. The checkbox decides which of the sure and cancel buttons is visible, and tapping the
 * agreement text toggles the checkbox. Sure dismisses and saves the "first" preference before
 * calling next(); cancel dismisses before calling finish().
 */
package com.dy.yzjs;

import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.TextView;

import app.auto.runner.base.SPrefUtil;

import com.example.mybase.utils.AndroidInstance;
import com.example.mybase.utils.DialogUtils;

public class PrivacyHelper extends AndroidInstance {
    private static final String privacy = "";
    private static final String serve = "";

    @Override
    public AndroidInstance use(Object blackView, Object... args) {
        return null;
    }

    public void pop() {
    }

    private void next() {
    }
    private void finish(){

    }



    private void showDescOppo() {

        DialogUtils.getInstance().with(getContext())// 上下文
                .setlayoutPosition(Gravity.CENTER)// 设置位置居中
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.layout_yinsi_oppo)// 自定义布局ID
                .setlayoutPading(0, 0, 0, 0)// 显示内外边距
                .setOnChildViewclickListener((dialog, positon) -> {
                    TextView xieyi = dialog.findViewById(R.id.tv_xieyi);
                    TextView yinsi = dialog.findViewById(R.id.tv_yinsi);
                    TextView cancel = dialog.findViewById(R.id.tv_cancal);
                    TextView sure = dialog.findViewById(R.id.tv_sure);
                    TextView agree_txt = dialog.findViewById(R.id.agree_txt);
                    CheckBox cb = dialog.findViewById(R.id.agree);
                    // Both helper listeners receive views found in this dialog, so they act on
                    // this dialog instance only.
                    cb.setOnCheckedChangeListener(new PrivacyCheckListener(this, sure, cancel));
                    agree_txt.setOnClickListener(new PrivacyAgreeClickListener(this, cb));
                    sure.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        // The flag is saved before next() runs, so consent is recorded even if the
                        // following step throws.
                        SPrefUtil.putValue("first", "true");
                        next();
                    });
                    cancel.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        finish();
                    });
                    xieyi.setOnClickListener(v -> {
                    });
                    yinsi.setOnClickListener(v -> {
                    });

                }).show().setCancelable(false);
    }
}
