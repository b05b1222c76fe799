/*
 * Holds the activity shown to the user in publicactivity, so helpers without a context of their
 * own (alerts after an HTTP reply, script functions) can find a screen to work on.
 */
package app.auto.runner.base;

import android.app.Activity;

public class ActivityStack {

    /**
     * The activity currently facing the user, or null when none was recorded.
     */
    public static Activity publicactivity;

    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Returns the recorded activity when it is of exactly this class, otherwise null.
     */
    public Activity findActivityByClass(Class<?> cls) {
        if (publicactivity != null && publicactivity.getClass().equals(cls)) {
            return publicactivity;
        }
        return null;
    }
}
