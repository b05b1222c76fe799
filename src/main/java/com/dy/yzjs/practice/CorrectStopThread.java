/*
 * Stops a polling worker cleanly: DownloadThread adds one to a shared percent every second and
 * logs it until a terminated flag is set. main stops it after about four seconds by setting the
 * flag and interrupting the thread.
 */
package com.dy.yzjs.practice;

import android.util.Log;

/**
 * 使用 interrupt 终止线程
 */
public class CorrectStopThread {

    private static int percent;
    private static final int MAX = 100;

    private static void main(String[] args) throws InterruptedException {
        DownloadThread thread = new DownloadThread();
        thread.start();
        Thread.sleep(4000);
        thread.stopMe();
    }

    private static class DownloadThread extends Thread {

        private boolean terminated = false;

        @Override
        public void run() {
            // The loop does not exit when percent reaches MAX; it keeps logging the completion
            // message every second until stopMe is called.
            while (!isTerminated()) {
                try {
                    Thread.sleep(1000);
                    Log.v("已下载:", String.valueOf(++percent));
                    if (percent >= MAX) {
                        Log.v("mark2", "下载完成");
                    }
                } catch (InterruptedException e) {
                    //抛出异常后调用interrupt()同步线程终止状态，线程的isInterrupt()会返回false，此时需要再次调interrupt()终止该线程
                    Thread.currentThread().interrupt();
                }
            }
            Log.v("mark", "取消下载，退出");
        }

        /**
         * The flag is set before interrupt(), so when the sleep throws, the loop's next check
         * already sees terminated and exits.
         */
        public void stopMe() {
            terminated = true;
            //使用interrupt()可以同步线程的终止状态，防止一直阻塞无法终止，也可以很好的配合轮询的使用
            interrupt();
        }

        public boolean isTerminated() {
            return terminated;
        }
    }
}
