/* Stand-in for UGCKit's ToastUtil: UGCKit is never initialised with a context here, so the message is logged. */
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Log.i("ToastUtil", message);
    }
}
