/*
 * Closes the activity hosting the given view; the view's context must be an Activity or the cast
 * throws, and params are ignored.
 */
package app.auto.runner.func;

import android.app.Activity;
import android.view.View;

import app.auto.runner.base.task.StringFormatTask;

public class Finish extends StringFormatTask {


    @Override
    public Object run(View view, String... params) {
        Activity activity = (Activity) view.getContext();
        activity.finish();
        return null;
    }

}
