/*
 * Reads values out of JSON text or parsed JSON (Maps and Lists) by key or by a dotted path.
 */
package app.auto.runner.base;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

public class JsonUtil {

    /**
     * Follows a path such as "data.list.0.name" from data, which may be JSON text, a Map or a
     * List; a numeric step indexes a List. When a step is not found at its level, the key is
     * searched for in the nested values. Returns null when nothing matches.
     */
    public static Object findJsonLink(String link, Object data) {
        Object cur = parse(data);
        for (String step : link.split("\\.")) {
            if (cur instanceof Map) {
                Map map = (Map) cur;
                cur = map.containsKey(step) ? map.get(step) : deepFind(map, step);
            } else if (cur instanceof List && step.matches("\\d+")) {
                List list = (List) cur;
                int i = Integer.parseInt(step);
                cur = i < list.size() ? list.get(i) : null;
            } else if (cur instanceof List) {
                cur = deepFind(cur, step);
            } else {
                return null;
            }
            cur = parse(cur);
        }
        return cur;
    }

    /**
     * When value is a JSON object that holds field, returns that field's value; otherwise
     * returns value unchanged.
     */
    public static Object findJsonNode(String field, String value) {
        Object parsed = parse(value);
        if (parsed instanceof Map && ((Map) parsed).containsKey(field)) {
            return ((Map) parsed).get(field);
        }
        return value;
    }

    private static Object deepFind(Object node, String key) {
        if (node instanceof Map) {
            Map map = (Map) node;
            if (map.containsKey(key)) return map.get(key);
            for (Object v : map.values()) {
                Object found = deepFind(parse(v), key);
                if (found != null) return found;
            }
        } else if (node instanceof List) {
            for (Object v : (List) node) {
                Object found = deepFind(parse(v), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * JSON object or array text becomes a Map or List; anything else is returned as it is.
     */
    static Object parse(Object data) {
        if (data instanceof String) {
            String s = ((String) data).trim();
            if (s.startsWith("{") || s.startsWith("[")) {
                try {
                    return JSON.parse(s);
                } catch (Exception e) {
                    return data;
                }
            }
        }
        return data;
    }
}
