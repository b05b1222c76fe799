/*
 * Groups RecycleViewAdapter styles by styleitem, splitting selected-item styles from the rest so
 * each can be looked up by item key.
 */
package app.auto.runner.base;

import java.util.HashMap;
import java.util.Map;

public class StyleBoxRecycle {
    public Map<Integer, RecycleViewAdapter.AdaptInfo.Style> handlers = new HashMap();
    public Map<Integer, RecycleViewAdapter.AdaptInfo.Style> selectedStyle = new HashMap();

    public StyleBoxRecycle(RecycleViewAdapter.AdaptInfo.Style style) {

        addStyle(style);
    }

    public void addStyle(RecycleViewAdapter.AdaptInfo.Style style) {

        // Re-adding a style for an existing styleitem in the same category overwrites the stored
        // one.
        if (style.selectedItem) {
            selectedStyle.put(style.styleitem, style);
        } else handlers.put(style.styleitem, style);
    }
}
