/*
 * A started-only service: onBind returns null, so binding to it yields no interface.
 */
package com.dy.yzjs.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 视频播放页在前台时开启、离开时关闭的后台服务，不提供绑定
 */
public class MusicService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
