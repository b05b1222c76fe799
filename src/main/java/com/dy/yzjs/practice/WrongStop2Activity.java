/*
 * Runs the same stop() demonstration as WrongStopActivity, with both threads kept in fields. A
 * writer increments and then decrements num inside a class lock. A reader spins under the same
 * lock until it sees num non-zero.
 */
package com.dy.yzjs.practice;

import android.util.Log;

import com.dy.yzjs.R;
import com.example.mybase.base.BaseActivity;

public class WrongStop2Activity extends BaseActivity {
    private static int num;
    private Thread changeThread;
    private Thread readThread;

    @Override
    public void initView() {
        // thread() must run first because it assigns both fields. The reader starts before the
        // writer, so it is already polling when stop() is called right after the writer starts.
        thread();
        readThread.start();
        changeThread.start();
        changeThread.stop();
    }

    private void thread() {
        changeThread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    synchronized (WrongStop2Activity.class) {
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
        };
        readThread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    synchronized (WrongStop2Activity.class) {
                        // The writer puts num back to zero at the end of every locked block, so
                        // this branch is reached only if the writer stops between num++ and num--.
                        if (num != 0) {
                            Log.v("num的值是什么:", String.valueOf(num));
                            break;
                        }
                    }
                }
            }
        };
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_wrong_stop;
    }
}
