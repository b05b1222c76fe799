/*
 * Plain main-method copy of the stop() demonstration. The reader polls num under
 * WrongStopThread.class and logs the first non-zero value. The writer keeps num at zero between
 * lock releases and is stopped right after it starts.
 */
package com.dy.yzjs.practice;

import android.util.Log;

public class WrongStopThread {

    private static int num;

    public static void main(String[] args) {
        ReadThread readThread = new ReadThread();
        readThread.start();
        ChangeThread changeThread = new ChangeThread();
        changeThread.start();
        // stop() follows start() with no delay, so the point at which the writer is halted depends
        // on thread timing.
        changeThread.stop();
    }

    private static class ReadThread extends Thread {
        @Override
        public void run() {
            while (true) {
                synchronized (WrongStopThread.class) {
                    if (num != 0) {
                        Log.v("num的值为:", String.valueOf(num));
                        break;
                    }
                }
            }
        }
    }

    private static class ChangeThread extends Thread {
        @Override
        public void run() {
            while (true) {
                synchronized (WrongStopThread.class) {
                    try {
                        num++;
                        sleep(1);
                        num--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
