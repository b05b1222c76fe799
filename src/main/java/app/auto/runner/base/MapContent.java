/*
 * Wraps the data source of an adapter: a List, a Cursor, a JSON array, an array, or any single
 * object (one row). getNameTypePair declares, per cursor column, the class to read it as.
 */
package app.auto.runner.base;

import android.database.Cursor;

import org.json.JSONArray;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapContent {

    private final Object content;
    private final Map<String, Class> nameTypePair = new HashMap<>();

    public MapContent(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public Map<String, Class> getNameTypePair() {
        return nameTypePair;
    }

    public int getCount() {
        if (content == null) return 0;
        if (content instanceof List) return ((List) content).size();
        if (content instanceof Cursor) return ((Cursor) content).getCount();
        if (content instanceof JSONArray) return ((JSONArray) content).length();
        if (content.getClass().isArray()) return Array.getLength(content);
        return 1;
    }

    /**
     * A Cursor is moved to the position and returned itself.
     */
    public Object getItem(int position) {
        if (content instanceof List) return ((List) content).get(position);
        if (content instanceof Cursor) {
            ((Cursor) content).moveToPosition(position);
            return content;
        }
        if (content instanceof JSONArray) return ((JSONArray) content).opt(position);
        if (content != null && content.getClass().isArray()) return Array.get(content, position);
        if (position != 0) throw new IndexOutOfBoundsException("position " + position);
        return content;
    }

    /**
     * Empties a List source; other sources are left as they are.
     */
    public void clear() {
        if (content instanceof List) {
            ((List) content).clear();
        }
    }
}
