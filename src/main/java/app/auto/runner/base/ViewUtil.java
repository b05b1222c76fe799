/*
 * View lookups for the adapters.
 */
package app.auto.runner.base;

import android.view.View;

public class ViewUtil {

    /**
     * The view with this id inside root, root itself when it has the id, or null.
     */
    public static View findViewById(View root, int id) {
        if (root == null) return null;
        return root.findViewById(id);
    }
}
