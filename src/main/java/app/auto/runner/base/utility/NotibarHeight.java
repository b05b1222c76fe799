/*
 * Reads the status bar height through reflection and uses it to size a view to the window height
 * without the status bar.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class NotibarHeight {

    public static void setNoNotibarScreenHeight(View view){
            // 得到屏幕高度与statusbar高度
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Sets the height on the view's existing layout params. The context must be an
            // Activity, and the decor view must already be laid out, or its height is zero.
            layoutParams.height = ((Activity) view.getContext()).getWindow().getDecorView().getHeight() - getStatusBarHeight(view.getContext());
            view.setLayoutParams(layoutParams);
    }

    static public int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        int statusBarHeight = 0;
        try {
            // Reads the resource id from an internal dimension class; any reflection or lookup
            // failure makes the method return 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            final Field field = c.getField("status_bar_height");
            final String s = field.get(obj).toString();
            final int tag = Integer.parseInt(s);
            statusBarHeight = context.getResources().getDimensionPixelSize(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }
}
