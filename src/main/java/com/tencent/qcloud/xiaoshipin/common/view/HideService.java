/*
 * Service for starting only: onBind returns null, so bindService cannot connect to it.
 */
package com.tencent.qcloud.xiaoshipin.common.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 由 CommonUtils 开启/关闭的后台服务，不提供绑定
 */
public class HideService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
