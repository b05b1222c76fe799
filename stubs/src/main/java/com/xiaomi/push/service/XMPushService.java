/* Stand-in for Xiaomi push's XMPushService: the app's Xiaomi push service base; it does no work here. */
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
