/*
 * Resolves a resource written as text, such as "R.id.name" or "R.layout.main", to its id in the
 * package of Init.bigContext.
 */
package app.auto.runner.base;

import android.content.Context;

import app.auto.runner.base.framework.Init;

public class RRes {

    private final String type;
    private final String name;

    private RRes(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * "R.id.name" gives type id and name name; a leading "R." is optional.
     */
    public static RRes get(String ref) {
        String s = ref.startsWith("R.") ? ref.substring(2) : ref;
        int dot = s.indexOf('.');
        return new RRes(s.substring(0, dot), s.substring(dot + 1));
    }

    /**
     * The resource id, or 0 when the package has no such resource.
     */
    public int getAndroidValue() {
        Context context = Init.bigContext;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
