/*
 * Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup): the Builder collects the options the
 * app sets and hands them to the custom popup view, which shows itself in a dialog window.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private final BasePopupView.PopupInfo info = new BasePopupView.PopupInfo();

        public Builder(Context context) {
        }

        public Builder autoOpenSoftInput(boolean open) {
            info.autoOpenSoftInput = open;
            return this;
        }

        public Builder hasShadowBg(boolean has) {
            info.hasShadowBg = has;
            return this;
        }

        public Builder offsetX(int offsetX) {
            info.offsetX = offsetX;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
