/*
 * Runs a countdown on the main thread. start stores the end time and callback and runs a tick at
 * once, and each tick reposts itself a second later until no time is left. A lifecycle observer
 * removes pending ticks on ON_DESTROY.
 */
package com.dy.yzjs.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * 秒杀倒计时：每秒回调一次剩余的天、时、分、秒（两位数字），到点回调 onFinish；
 * 页面销毁时停止
 */
public class SecondKillUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private OnCountDownCallBack callBack;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts whole seconds left, truncated: 1,999 ms remaining gives 1, and under 1,000 ms
            // gives 0, which ends the countdown. For example, 90061 s splits into 1 day, 1 hour, 1
            // minute and 1 second, shown as 01 01 01 01.
            long left = (endTime - System.currentTimeMillis()) / 1000;
            if (left <= 0) {
                callBack.onProcess("00", "00", "00", "00");
                callBack.onFinish();
                return;
            }
            callBack.onProcess(two(left / 86400), two(left % 86400 / 3600), two(left % 3600 / 60), two(left % 60));
            handler.postDelayed(this, 1000);
        }
    };

    public SecondKillUtil(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacks(tick);
        });
    }

    public void start(long endTime, OnCountDownCallBack callBack) {
        this.endTime = endTime;
        this.callBack = callBack;
        // Removing pending ticks first means a second start replaces the running countdown instead
        // of adding another tick loop.
        handler.removeCallbacks(tick);
        tick.run();
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnCountDownCallBack {
        void onProcess(String day, String hour, String minute, String second);

        void onFinish();
    }
}
