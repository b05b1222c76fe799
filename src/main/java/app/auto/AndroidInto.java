/*
 * Registers a broadcast receiver named after the runtime class's simple name and passes the
 * "params" Map extra of each received Intent to usage, which calls use and then the end callback.
 * unregister removes the registration under the same name.
 */
package app.auto;

import android.content.Context;
import android.content.Intent;

import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.intf.FunCallback;

import java.util.Map;

public class AndroidInto extends AndroidInstance {

    public void init(Context context) {
        BroadcastBuilder.build().receive(AndroidInto.this.getClass().getSimpleName(), "", context, new FunCallback() {
            @Override
            public void onCallback(Object obj, Object intent) {
                super.onCallback(obj, intent);
                // Expects a Serializable Map under "params"; any other extra type fails this cast.
                Map params = (Map) ((Intent) intent).getSerializableExtra("params");
                usage(params);
            }
        });
    }

    public void unregister(Context context) {
        BroadcastBuilder.remove(AndroidInto.this.getClass().getSimpleName(), context);
    }

    @Override
    public AndroidInstance use(Object object, Object... objects) {
        // Returns null, so the broadcast has an effect only through the end callback set with
        // setEndFunc.
        return null;
    }
}
