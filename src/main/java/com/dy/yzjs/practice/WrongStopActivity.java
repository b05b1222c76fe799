/*
 * Starts a reader thread and a writer thread that share the static num, then calls stop() on the
 * writer right after starting it, to show the effect described below.
 */
package com.dy.yzjs.practice;

import android.util.Log;

import com.dy.yzjs.R;
import com.example.mybase.base.BaseActivity;

/**
 * 错误辨析：
 * stop()会强行终止线程并释放它持有的锁，自增之后、自减之前被终止时，
 * 读取线程就能拿到锁并读到不为0的值，数据的一致性被破坏.
 */
public class WrongStopActivity extends BaseActivity {
    /**
     * Shared by both threads and only touched while holding the WrongStopActivity.class lock.
     */
    private static int num;

    @Override
    public void initView() {
        new ReadThread().start();
        ChangeThread changeThread = new ChangeThread();
        changeThread.start();
        changeThread.stop();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_wrong_stop;
    }

    /**
     * 不断去读取值的变化
     */
    private static class ReadThread extends Thread {
        @Override
        public void run() {
            while (true) {
                //加锁防止读取到一个还在加减的值
                synchronized (WrongStopActivity.class) {
                    // This loop never sleeps. It takes the lock again and again until it sees a
                    // non-zero value, logs that value once and ends.
                    if (num != 0) {
                        Log.v("num的值为:", String.valueOf(num));
                        break;
                    }
                }
            }
        }
    }

    /**
     * 不断的自增自减
     */
    private static class ChangeThread extends Thread {
        @Override
        public void run() {
            while (true) {
                //加锁保证下面这两个动作是一个完整的指令
                synchronized (WrongStopActivity.class) {
                    try {
                        // num is 1 only during the one-millisecond sleep and is back to 0 before
                        // the lock is released; this loop has no exit of its own.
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
