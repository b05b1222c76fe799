/*
 * Attach-style popup menu with five chat options. Each tap is reported to the listener given in
 * the constructor as this popup plus a type from 0 to 4, in the order listed above onClick. Click
 * handlers are attached in onShow, after the content layout exists, and they are set again each
 * time the popup is shown. Dismissing is left to the listener, which receives the popup for that
 * purpose.
 */
package com.dy.yzjs.ui.chat.activity;

import android.content.Context;
import android.view.View;

import com.dy.yzjs.R;
import com.lxj.xpopup.core.AttachPopupView;

public class CustomChatMenuPopup extends AttachPopupView implements View.OnClickListener {
    public CustomChatMenuPopup(Context context, onClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_chat_menu_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.tv_push_word).setOnClickListener(this);
        findViewById(R.id.tv_push_img).setOnClickListener(this);
        findViewById(R.id.tv_push_video).setOnClickListener(this);
        findViewById(R.id.tv_add_user).setOnClickListener(this);
        findViewById(R.id.tv_create_group).setOnClickListener(this);
    }

    /**
     * Must not be null: onClick calls it without a check.
     */
    private onClickListener clickListener;

//    0 文字、1 图片、2 视频、3 添加用户、4 建群
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_push_word:
                clickListener.clicked(this, 0);
                break;
            case R.id.tv_push_img:
                clickListener.clicked(this, 1);
                break;
            case R.id.tv_push_video:
                clickListener.clicked(this, 2);
                break;
            case R.id.tv_add_user:
                clickListener.clicked(this, 3);
                break;
            case R.id.tv_create_group:
                clickListener.clicked(this, 4);
                break;
        }
    }

    /**
     * The receiver gets the popup instance so it can dismiss it or use it after handling the type.
     */
    public interface onClickListener {
        void clicked(CustomChatMenuPopup customChatMenuPopup, int type);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

}
