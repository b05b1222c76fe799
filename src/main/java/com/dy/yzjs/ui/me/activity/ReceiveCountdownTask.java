/*
 * Timer task that on every run posts a message with what=2 to the activity's payHandle, driving
 * the auto-confirm receipt countdown.
 */
package com.dy.yzjs.ui.me.activity;

import android.os.Message;

import java.util.TimerTask;

class ReceiveCountdownTask extends TimerTask {
    final MeOrderDetailActivity activity;

    ReceiveCountdownTask(MeOrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 2;
        activity.payHandle.sendMessage(message);
    }
}
