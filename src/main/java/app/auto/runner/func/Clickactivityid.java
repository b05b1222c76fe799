/*
 * Clicks a view in an already running activity as if the user had tapped it. params[0] is the
 * activity's simple class name under the app package's "Activity" subpackage, and params[1] is the
 * id name resolved through RRes. An unknown class is only logged, and the method always returns
 * null.
 */
package app.auto.runner.func;

import android.app.Activity;
import android.view.View;

import app.auto.runner.base.ActivityStack;
import app.auto.runner.base.RRes;
import app.auto.runner.base.framework.Init;
import app.auto.runner.base.task.StringFormatTask;

public class Clickactivityid extends StringFormatTask {


    @Override
    public Object run(View view, String... params) {

        try {
            Class<?> aClass = Class.forName(Init.bigContext.getPackageName() + ".Activity." + params[0].toString());

            Activity activity = ActivityStack.getInstance().findActivityByClass(aClass);

            View findViewById = activity.findViewById(RRes.get("R.id." + params[1].toString()).getAndroidValue());
            findViewById.performClick();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        return null;
    }


}
