/* Stand-in for UGCKit's LogReport (play statistics sent to Tencent): only logs them. */
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void reportVodPlaySucc(int event) {
        Log.i("LogReport", "vod play ok " + event);
    }

    public void reportVodPlayFail(int event) {
        Log.i("LogReport", "vod play failed " + event);
    }
}
