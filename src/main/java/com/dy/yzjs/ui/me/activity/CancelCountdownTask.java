/*
 * Timer task that on every run posts a message with what=1 to the activity's payHandle, driving
 * the auto-cancel payment countdown.
 */
package com.dy.yzjs.ui.me.activity;

import android.os.Message;

import java.util.TimerTask;

class CancelCountdownTask extends TimerTask {
    final MeOrderDetailActivity activity;

    CancelCountdownTask(MeOrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 1;
        activity.payHandle.sendMessage(message);
    }
}
