/*
 * Sorts styles into two maps keyed by their styleitem, one for selected-item styles and one for
 * normal ones.
 */
package app.auto.runner.base;

import java.util.HashMap;
import java.util.Map;

public class StyleBox {
    public Map<Integer, MapAdapter.AdaptInfo.Style> handlers = new HashMap();
    public Map<Integer, MapAdapter.AdaptInfo.Style> selectedStyle = new HashMap();

    public StyleBox(MapAdapter.AdaptInfo.Style style) {

        addStyle(style);
    }

    public void addStyle(MapAdapter.AdaptInfo.Style style) {

        // A later style with the same styleitem in the same map replaces the earlier one.
        if (style.selectedItem) {
            selectedStyle.put(style.styleitem, style);
        } else handlers.put(style.styleitem, style);
    }
}
