/*
 * Returns the device id reported by the telephony service, reached through the view's context.
 * params are ignored and with only passes the activity on to the base class; the result can be
 * null when the device reports no id.
 */
package app.auto.runner.func;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import app.auto.runner.base.task.StringFormatTask;

public class Getimei extends StringFormatTask {
    @Override
    public StringFormatTask with(Activity activity) {
        return super.with(activity);
    }

    @Override
    public Object run(View view, String... params) {

        TelephonyManager tm = (TelephonyManager) view.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
