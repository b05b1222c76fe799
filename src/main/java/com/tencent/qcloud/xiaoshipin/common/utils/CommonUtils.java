/*
 * Starts and stops HideService through an explicit Intent from any Context.
 */
package com.tencent.qcloud.xiaoshipin.common.utils;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.xiaoshipin.common.view.HideService;

public class CommonUtils {

    /**
     * 开启隐藏服务
     */
    public static void startHideService(Context ctx) {
        Intent intent = new Intent(ctx, HideService.class);
        // Repeated starts reach the one running service instance, and a single stopService ends it
        // however many times it was started.
        ctx.startService(intent);
    }

    /**
     * 关闭隐藏服务
     */
    public static void stopHideService(Context ctx) {
        Intent intent = new Intent(ctx, HideService.class);
        ctx.stopService(intent);
    }
}
