/*
 * Lazily builds one emoji input popup that opens the keyboard on an activity, and passes each
 * non-empty message the user sends to the caller's callback. init must be called first so the
 * popup has an activity to attach to.
 */
package com.dy.yzjs.ui.live.util;

import android.text.TextUtils;
import android.view.View;

import app.auto.runner.base.intf.FunCallback;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dy.yzjs.ui.live.window.CustomEditTextEmojiPopup;
import com.example.mybase.base.BaseActivity;
import com.lxj.xpopup.XPopup;

public class CustomEditTextEmojiPopupUtil {

    /**
     * The activity passed to init for this instance.
     */
    private BaseActivity           context;
    CustomEditTextEmojiPopup emojiPop;

    public static CustomEditTextEmojiPopupUtil init(BaseActivity context) {
        CustomEditTextEmojiPopupUtil pop=new CustomEditTextEmojiPopupUtil();
        pop.context = context;
        return pop;
    }





    public View showEmojiPopup(String hint, FunCallback callback) {
        // The popup is built only once, so the hint and callback from the first call are kept by
        // later calls.
        if (emojiPop==null){
            emojiPop= (CustomEditTextEmojiPopup) new XPopup.Builder(getAty())
                    .autoOpenSoftInput(true)
                    .asCustom(new CustomEditTextEmojiPopup(getAty(),hint,getAty(), new CustomEditTextEmojiPopup.ChatMsgCallBack() {
                        @Override
                        public void getMsg(String msg) {
                            // Empty messages are dropped.
                            if (TextUtils.isEmpty(msg)){
                                return;
                            }
                            if (callback!=null)callback.onCallback(msg,null);
                        }
                    }));
        }

        KeyboardUtils.showSoftInput(getAty());
       return  emojiPop.show();
    }




    private BaseActivity getAty(){
        return context;
    }

}
