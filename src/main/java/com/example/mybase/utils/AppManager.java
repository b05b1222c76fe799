/*
 * Keeps a single process-wide stack of live activities, fed by addActivity and removeActivity.
 * Callers can finish the top activity, every activity of one exact class, or all activities except
 * one class.
 */
package com.example.mybase.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈：Application 在页面创建时 addActivity、销毁时 removeActivity，
 * 栈顶是当前页面。
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first occurrence; an activity that is not in the stack is ignored.
        activityStack.remove(activity);
    }

    /**
     * 当前页面（最后加入的），没有时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前页面
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 结束该类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy so that removeActivity calls during the loop cannot alter the list
        // being walked; the class match is exact, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 除该类的页面外全部结束
     */
    public void finishOtherActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
