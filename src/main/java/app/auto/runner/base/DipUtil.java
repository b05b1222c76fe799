/*
 * Converts between dp and pixels. The one-argument forms use the density of the context given to
 * initCtx, or the system density before initCtx has run.
 */
package app.auto.runner.base;

import android.content.Context;
import android.content.res.Resources;

public class DipUtil {

    private static Context ctx;

    public static void initCtx(Context context) {
        ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static float density() {
        return ctx != null ? ctx.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
    }

    public static int fromDip(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int fromDip(float dip) {
        return (int) (dip * density() + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / density() + 0.5f);
    }
}
