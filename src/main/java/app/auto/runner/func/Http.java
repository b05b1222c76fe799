/*
 * Walks every parameter, toasting each one, and resolves any parameter containing a brace to a
 * stored preference value. A "{@id/name}" parameter is looked up under "<current>_name", where
 * current is itself the stored "current" preference; other braced forms such as "{token}" are
 * looked up as "token". Each name and value pair goes into a MapBuilder, and the method returns
 * its map.
 */
package app.auto.runner.func;

import android.view.View;

import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.task.StringFormatTask;
import app.auto.runner.base.utility.ToastUtil;

public class Http extends StringFormatTask {


    @Override
    public Object run(View view, String... params) {

        // At least four parameters are required; with fewer, an ArrayIndexOutOfBoundsException is
        // thrown before any lookup.
        String param1 = params[0].toString();
        String param2 = params[1].toString();
        String param3 = params[2].toString();
        String param4 = params[3].toString();

        MapBuilder builder = MapBuilder.build();

        for (String key : params) {

            ToastUtil.live(view.getContext()).toast("=== "+key);

            if (key.contains("{") || key.contains("}")) {

                String p;
                String val;
                if (key.contains("@id/")) {

                    p = key.replace("{@id/", "").replace("}", "");

                    ToastUtil.live(view.getContext()).toast("p  "+p);

                    String current = (String) SPrefUtil.getValue("current");
                    // Example: with "current" stored as "login" and the parameter "{@id/phone}", p
                    // becomes "phone" and the key read is "login_phone".
                    val = (String) SPrefUtil.getValue(current + "_" + p);

                    ToastUtil.live(view.getContext()).toast("param[0} " + p + " = " + val+" current "+current);
                } else {

                    p = key.replace("{", "").replace("}", "");
                    val = (String) SPrefUtil.getValue(p);
                    ToastUtil.live(view.getContext()).toast("param[0} " + p + " = " + val);
                }


                // Concatenating with "" turns a missing preference into the text "null", which add
                // leaves out of the map.
                builder.add(""+p, ""+val);
            }
        }
        return builder.get();
    }
}
