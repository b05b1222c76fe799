/*
 * Goes through every parameter with a toast for each, and turns any parameter containing a brace
 * into a value read from stored preferences. An "{@id/name}" form is read under the key made of
 * the stored "current" value, an underscore and the name. A plain braced form such as "{user}" is
 * read under "user". The name and value pairs are added to a MapBuilder, and the method returns
 * its map.
 */
package app.auto.runner.func;

import android.view.View;

import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.task.StringFormatTask;
import app.auto.runner.base.utility.ToastUtil;

public class SaveUI extends StringFormatTask {


    @Override
    public Object run(View view, String... params) {

        // Four or more parameters must be passed; with fewer, an ArrayIndexOutOfBoundsException is
        // thrown before the loop.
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
                    // Example: if "current" holds "form" and the parameter is "{@id/email}", p is
                    // "email" and the value comes from the key "form_email".
                    val = (String) SPrefUtil.getValue(current + "_" + p);

                    ToastUtil.live(view.getContext()).toast("param[0} " + p + " = " + val+" current "+current);
                } else {

                    p = key.replace("{", "").replace("}", "");
                    val = (String) SPrefUtil.getValue(p);
                    ToastUtil.live(view.getContext()).toast("param[0} " + p + " = " + val);
                }


                // Prefixing with "" turns a missing preference into the text "null", which add
                // leaves out of the map.
                builder.add(""+p, ""+val);
            }
        }
        return builder.get();
    }
}
