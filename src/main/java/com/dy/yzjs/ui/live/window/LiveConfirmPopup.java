/*
 * Centered confirmation dialog. The commit button runs the host's CommentCallBack and then closes
 * the dialog, while the give-up and close controls only close it.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Context;

import com.dy.yzjs.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LiveConfirmPopup extends CenterPopupView {

    private CommentCallBack callBack;

    public LiveConfirmPopup(Context context, CommentCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_give_up).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.tv_commit).setOnClickListener(view -> {
            // The callback runs before dismiss, so the host acts while the dialog is still
            // showing.
            callBack.callBack();
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface CommentCallBack {

        void callBack();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_live_confirm_popup;
    }
}
