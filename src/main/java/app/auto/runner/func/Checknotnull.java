/*
 * Tests whether a named text field in a running activity is empty and, if so, toasts a message in
 * that activity. params[0] serves both as the activity's simple class name under the app package's
 * "Activity" subpackage and as the id name resolved through RRes; params[1] is the toast text.
 * Returns true when the field was empty, false when it held text or the class could not be loaded.
 */
package app.auto.runner.func;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.auto.runner.base.ActivityStack;
import app.auto.runner.base.RRes;
import app.auto.runner.base.framework.Init;
import app.auto.runner.base.task.StringFormatTask;
import app.auto.runner.base.utility.ToastUtil;

public class Checknotnull extends StringFormatTask {


    @Override
    public Object run(View view, String... params) {

        try {
            Class<?> aClass = Class.forName(Init.bigContext.getPackageName() + ".Activity." + params[0].toString());
            Activity activity = ActivityStack.getInstance().findActivityByClass(aClass);

            TextView textView = (TextView) activity.findViewById(RRes.get("R.id." + params[0].toString()).getAndroidValue());

            if (TextUtils.isEmpty(textView.getText())) {
                ToastUtil.live(ActivityStack.getInstance().findActivityByClass(aClass)).toast(params[1]);
                return true;
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        return false;
    }


    /**
     * Same emptiness test without any lookup; null or zero-length text both count as empty.
     */
    public static boolean check(TextView view) {

        return TextUtils.isEmpty(view.getText());
    }


}
