/*
 * A Task whose arguments are handed on as text: run(View, Object...) turns each argument into its
 * string form (null stays null) and calls run(View, String...). with keeps the activity the task
 * works for.
 */
package app.auto.runner.base.task;

import android.app.Activity;
import android.view.View;

import app.auto.runner.base.action.Task;

public abstract class StringFormatTask extends Task {

    protected Activity activity;

    public StringFormatTask with(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public Object run(View view, Object... args) {
        String[] params = new String[args == null ? 0 : args.length];
        for (int i = 0; i < params.length; i++) {
            params[i] = args[i] == null ? null : args[i].toString();
        }
        return run(view, params);
    }

    public abstract Object run(View view, String... params);
}
