/*
 * Dimension conversions for views built at run time (xml.Parser), using the system display
 * metrics, so no context is needed.
 */
package app.auto.runner.base;

import android.content.res.Resources;
import android.util.TypedValue;

public class DynamicHelper {

    public static float dipToPx(float dip) {
        return dpToPx(dip);
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int deviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
