/*
 * A row for the adapters given as named field values; the adapters bind fieldContents like a Map
 * item.
 */
package app.auto.runner.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class Entity {

    public Map<String, Object> fieldContents = new LinkedHashMap<>();
}
