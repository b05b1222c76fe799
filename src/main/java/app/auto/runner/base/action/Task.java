/*
 * A unit of work run against a view with free arguments; subclasses define run.
 */
package app.auto.runner.base.action;

import android.view.View;

public abstract class Task {

    public abstract Object run(View view, Object... args);
}
