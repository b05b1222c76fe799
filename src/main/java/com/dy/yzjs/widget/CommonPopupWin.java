/*
 * A popup of actions for a video, built from a single layout whose four rows all report to the
 * caller's click listener.
 */
package com.dy.yzjs.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dy.yzjs.R;

public class CommonPopupWin extends PopupWindow {

    private LinearLayout ll_report, ll_del, ll_auth, ll_shangremen;
    private View view;
    private Context mContext;

    public CommonPopupWin(Context context, View.OnClickListener itemsOnClick, int type) {
        this.view = LayoutInflater.from(context).inflate(R.layout.layout_video_more, null);
        ll_report = view.findViewById(R.id.ll_report);
        ll_del = view.findViewById(R.id.ll_del);
        ll_auth = view.findViewById(R.id.ll_auth);
        ll_shangremen = view.findViewById(R.id.ll_shangremen);
        RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
        // type 1 hides report, type 2 keeps only report, and any other value shows all four rows.
        if (type == 1) {
            ll_report.setVisibility(View.GONE);
        } else if (type == 2) {
            ll_del.setVisibility(View.GONE);
            ll_auth.setVisibility(View.GONE);
            ll_shangremen.setVisibility(View.GONE);
        }

        // Tapping the background area closes the popup without calling the caller's listener.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // One listener serves every row, so the caller has to branch on the clicked view's id.
        ll_report.setOnClickListener(itemsOnClick);
        ll_del.setOnClickListener(itemsOnClick);
        ll_auth.setOnClickListener(itemsOnClick);
        ll_shangremen.setOnClickListener(itemsOnClick);
        // 设置外部可点击
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events such as back while it is shown.
        this.setFocusable(true);

    }


}
