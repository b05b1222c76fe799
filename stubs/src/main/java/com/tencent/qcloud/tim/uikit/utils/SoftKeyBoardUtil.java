/*
 * Stand-in for TUIKit's SoftKeyBoardUtil: watches a root view's layouts and reports the soft
 * keyboard opening (with its height) or closing, judged by how much of the window it covers.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardUtil {
    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }

    public static void SoftKeyboardStateHelper(View rootView, SoftKeyboardStateListener listener) {
        boolean[] open = {false};
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = rootView.getRootView().getHeight() - r.bottom;
            boolean nowOpen = height > rootView.getResources().getDisplayMetrics().density * 100;
            if (nowOpen && !open[0]) listener.onSoftKeyboardOpened(height);
            else if (!nowOpen && open[0]) listener.onSoftKeyboardClosed();
            open[0] = nowOpen;
        });
    }
}
