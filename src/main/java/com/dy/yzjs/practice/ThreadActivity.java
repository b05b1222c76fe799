/*
 * Compares ways of running code when the Activity is created. thread() mixes real background
 * threads with Runnables invoked directly. threadAndHandler() posts Runnables to four Handlers:
 * two run once and two repeat every second.
 */
package com.dy.yzjs.practice;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class ThreadActivity extends AppCompatActivity {
    /**
     * These Handlers are built with no Looper argument while the Activity is created on the main
     * thread, so every posted Runnable runs on the main thread.
     */
    Handler handler1 = new Handler();
    Handler handler2 = new Handler();
    Handler handler3 = new Handler();
    Handler handler4 = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thread();
        /*-------------华丽的分割线----------------*/
        threadAndHandler();
    }

    @Override
    protected void onDestroy() {
        handler3.removeCallbacksAndMessages(null);
        handler4.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void thread() {
        //第一种执行规则
        new Thread() {
            @Override
            public void run() {
                System.out.println("第一种方法");
            }
        }.start();
        //第二种
        new Runnable() {
            @Override
            public void run() {
                System.out.println("第二种方法");
            }
        }.run();
        //第三种
        new Thread() {
            @Override
            public void run() {
                System.out.println("第三种方法");
            }
        }.start();
        //第四种
        new Runnable() {
            @Override
            public void run() {
                System.out.println("第四种方法");
            }
        }.run();
    }

    private void threadAndHandler() {
        //第一种执行规则
        Runnable runnable1 = new Runnable() {
            @Override
            public void run() {
                System.out.println("第一种方法");
            }
        };
        // Posted once with a 1000 ms delay; runnable 2 behaves the same way and is only written
        // inline.
        handler1.postDelayed(runnable1, 1000);
        //第二种
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.out.println("第二种方法");
            }
        }, 1000);
        //第三种
        Runnable runnable3 = new Runnable() {
            @Override
            public void run() {
                System.out.println("第三种方法");
                //每隔1s循环执行run方法
                handler3.postDelayed(this, 1000);
            }
        };
        // Runnable 3 reposts itself at the end of each run, so it prints every second until the
        // Activity is destroyed. onDestroy removes it, and runnable 4 repeats the same
        // pattern on handler4.
        handler3.postDelayed(runnable3, 1000);
        //第四种
        Runnable runnable4 = new Runnable() {
            @Override
            public void run() {
                System.out.println("第四种方法");
                //每隔1s循环执行run方法
                handler4.postDelayed(this, 1000);
            }
        };
        handler4.postDelayed(runnable4, 1000);
    }
}
