/*
 * Process-wide registry of live activities keyed by class name, reached through a lazily created
 * singleton. It also records the most recently added activity in currAty. closeActivity finds an
 * activity by its class and finishes it if one is registered.
 */
package app.auto.runner.base;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityPool {

    public Map<String, Activity> activityMap = new HashMap();// 活动表
    private static ActivityPool instance;
    public static Activity currAty;

    protected ActivityPool() {
    }

    public static ActivityPool getInstance() {
        // Created on first use; later calls return the same pool.
        if (instance == null) {
            instance = new ActivityPool();
        }
        return instance;
    }
    public void closeActivity(Class name) {
        Activity activity = getActivity(name);
        if (activity != null) {
            activityMap.remove(name.getName());
            if (currAty == activity) {
                currAty = null;
            }
            activity.finish();
        }
    }
    public void addActivity(Activity activity) {
        addActivity(activity.getClass().getName(), activity);
    }

    public void addActivity(String name, Activity activity) {
        // Adding a second activity of the same class replaces the earlier entry. currAty always
        // follows the latest add.
        activityMap.put(name, activity);
        currAty = activity;
    }

    public Activity getActivity(Class name) {
        if(name==null){
            return null;
        }
        return getActivity(name.getName());
    }


    public Activity getActivity(String name) {
        Activity activity = activityMap.get(name);
        if (activity != null && activity.isFinishing()) {
            activityMap.remove(name);
            return null;
        }
        return activity;
    }
}
