/*
 * Applies a shared requested screen orientation to an activity; a null ScreenOriention leaves the
 * activity unchanged.
 */
package app.auto.runner.base.utility;

import android.app.Activity;

public class OrientUtil {

    public static Integer ScreenOriention;
    public static void orient(Activity thiz){
        if(ScreenOriention!= null) {
            if(thiz.getRequestedOrientation()!=ScreenOriention)
                thiz.setRequestedOrientation(ScreenOriention);
        }
    }

}
