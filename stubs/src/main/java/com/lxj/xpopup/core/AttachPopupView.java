/*
 * Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): a popup placed just below the view
 * given to the builder's atView, moved right by offsetX.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void placeWindow(Window window) {
        if (popupInfo.atView == null) {
            super.placeWindow(window);
            return;
        }
        int[] at = new int[2];
        popupInfo.atView.getLocationOnScreen(at);
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = at[0] + popupInfo.offsetX;
        params.y = at[1] + popupInfo.atView.getHeight();
        window.setAttributes(params);
    }
}
