/*
 * Builds and shows a Dialog from a layout resource through a chained builder; each getInstance
 * call starts a fresh builder that holds one dialog. A static list shared by all builders records
 * dialogs in the order shown. A dismiss listener drops each dialog from the list, and the static
 * dismiss closes the most recent one. An optional Lifecycle dismisses the dialog on ON_DESTROY.
 */
package com.example.mybase.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义布局的弹窗：
 * DialogUtils.getInstance().with(context).setlayoutId(...).setOnChildViewclickListener(...).show()；
 * DialogUtils.dismiss() 关闭最后弹出的那个。
 */
public class DialogUtils {

    /**
     * 布局建好后交给调用方设置子控件
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private static final List<Dialog> showing = new ArrayList<>();

    private Context context;
    private Lifecycle lifecycle;
    private int gravity = Gravity.CENTER;
    private int left, top, right, bottom;
    private int animaType;
    private int layoutId;
    private ViewInterface listener;
    /**
     * Set only by show, so setCancelable and setCanceledOnTouchOutside must be called after
     * show().
     */
    private Dialog dialog;

    public static DialogUtils getInstance() {
        return new DialogUtils();
    }

    public DialogUtils with(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 页面销毁时关闭弹窗
     */
    public DialogUtils setLifeCycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public DialogUtils setlayoutPosition(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 弹窗与屏幕边缘的距离（dp）
     */
    public DialogUtils setlayoutPading(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }

    /**
     * 0 无动画 1 默认动画
     */
    public DialogUtils setlayoutAnimaType(int animaType) {
        this.animaType = animaType;
        return this;
    }

    public DialogUtils setlayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogUtils setOnChildViewclickListener(ViewInterface listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 弹出；返回自身，可接着 setCancelable / setCanceledOnTouchOutside
     */
    public DialogUtils show() {
        Dialog dialog = new Dialog(context);
        this.dialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a null parent the inflated root's own layout_width and layout_height are dropped,
        // so the width set below decides the dialog's width.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            float density = context.getResources().getDisplayMetrics().density;
            // A transparent window background lets only the inflated layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Padding on the decor view keeps the full-width window's content away from the screen
            // edges; it is converted from dp, so 20dp at density 3 becomes 60px.
            window.getDecorView().setPadding((int) (left * density), (int) (top * density),
                    (int) (right * density), (int) (bottom * density));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = gravity;
            // Only 1 sets an animation; any other value leaves windowAnimations unchanged.
            if (animaType == 1) {
                params.windowAnimations = android.R.style.Animation_Dialog;
            }
            window.setAttributes(params);
        }
        if (listener != null) {
            // Runs after setContentView and before show, so the caller can bind views and
            // listeners before the dialog appears.
            listener.getChildView(view, layoutId);
        }
        // Removing on dismiss keeps the list limited to open dialogs, whether a dialog is closed
        // by the user, by the lifecycle or by the static dismiss.
        dialog.setOnDismissListener(d -> showing.remove(dialog));
        if (lifecycle != null) {
            // ON_DESTROY closes the dialog even if the caller never does.
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
        showing.add(dialog);
        return this;
    }

    public DialogUtils setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogUtils setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 关闭最后弹出的弹窗
     */
    public static void dismiss() {
        if (!showing.isEmpty()) {
            // The dialog is removed from the list first, so the dismiss listener's own remove
            // finds nothing and does nothing.
            showing.remove(showing.size() - 1).dismiss();
        }
    }
}
