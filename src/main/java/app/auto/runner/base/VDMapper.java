/*
 * Puts a text value into a view of any kind: text views show it, image views load it as a
 * resource id or image address (see MapViewConf.setView).
 */
package app.auto.runner.base;

import android.view.View;

import app.auto.AndroidInstance;

public class VDMapper extends AndroidInstance {

    public boolean setView(View view, String value) {
        return MapViewConf.with(getContext()).setView(value, view);
    }

    @Override
    public AndroidInstance use(Object object, Object... objects) {
        return this;
    }
}
