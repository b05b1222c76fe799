/*
 * Quick short toast on the activity recorded in ActivityStack.publicactivity; without one nothing
 * is shown.
 */
package app.auto.runner.base.utility.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.auto.runner.base.ActivityStack;

public class Toastial {

    public static void quick(final String text) {
        final Activity activity = ActivityStack.publicactivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
