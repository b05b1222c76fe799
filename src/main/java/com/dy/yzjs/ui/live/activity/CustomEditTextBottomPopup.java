/*
 * A bottom popup with a text field and a send button. It passes the typed text to a
 * ChatMsgCallBack. onShow applies an optional hint and wires the button; a tap dismisses the popup
 * first and then hands the field's current text to getMsg.
 */
package com.dy.yzjs.ui.live.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dy.yzjs.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomEditTextBottomPopup extends BottomPopupView {
    private ChatMsgCallBack chatMsgCallBack;
    private String hintText;

    public CustomEditTextBottomPopup(@NonNull Context context, ChatMsgCallBack chatMsgCallBack) {
        super(context);
        this.chatMsgCallBack = chatMsgCallBack;
    }

    public CustomEditTextBottomPopup(@NonNull Context context, ChatMsgCallBack chatMsgCallBack, String hintText) {
        super(context);
        this.chatMsgCallBack = chatMsgCallBack;
        this.hintText = hintText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
        // An empty or null hint leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(hintText)) {
            EditText edit_msg = findViewById(R.id.edit_msg);
            edit_msg.setHint(hintText);
        }
        // The listener is set again on every show and replaces the previous one, so one tap sends
        // once.
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            dismiss();
            chatMsgCallBack.getMsg(getComment());
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * The field is read at call time, so the send button delivers whatever is in it after the
     * dismiss call.
     */
    public String getComment() {
        EditText editText = findViewById(R.id.edit_msg);
        return editText.getText().toString();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    public interface ChatMsgCallBack {
        void getMsg(String msg);
    }
}
