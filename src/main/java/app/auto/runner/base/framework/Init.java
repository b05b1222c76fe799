/*
 * Holds the application context for app.auto code that runs without a context of its own
 * (script functions, RRes).
 */
package app.auto.runner.base.framework;

import android.content.Context;

public class Init {

    public static Context bigContext;
}
