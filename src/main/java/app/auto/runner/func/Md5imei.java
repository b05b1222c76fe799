/*
 * Returns the MD5 digest, as produced by MD5Util.encrypt, of the device id from the telephony
 * service found through the view's context. This is the same id Getimei returns. params are
 * ignored, and with only passes through to the base class.
 */
package app.auto.runner.func;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import app.auto.runner.base.MD5Util;
import app.auto.runner.base.task.StringFormatTask;

public class Md5imei extends StringFormatTask {
    @Override
    public StringFormatTask with(Activity activity) {
        return super.with(activity);
    }

    @Override
    public Object run(View view, String... params) {

        TelephonyManager tm = (TelephonyManager) view.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String DEVICE_ID = tm.getDeviceId();

        return MD5Util.encrypt(DEVICE_ID);
    }
}
