/*
 * Checks and parses JSON text: objects become Maps and arrays Lists.
 */
package app.auto.runner.base.intf.json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsonUtil {

    public static boolean isJSONObject(String text) {
        if (TextUtils.isEmpty(text) || !text.trim().startsWith("{")) return false;
        try {
            return JSON.parse(text) instanceof JSONObject;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses the JSON that starts at the first "{" or "[" of the text, so a prefix such as
     * "result=" is skipped. Text without JSON, or that does not parse, is returned unchanged.
     */
    public static Object extractJsonRightValue(String text) {
        if (text == null) return null;
        int obj = text.indexOf('{');
        int arr = text.indexOf('[');
        int start = obj < 0 ? arr : (arr < 0 ? obj : Math.min(obj, arr));
        if (start < 0) return text;
        try {
            return JSON.parse(text.substring(start));
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * The parsed content of JSON text as the type the caller expects (a Map for an object, a List
     * for an array); null for empty text.
     */
    public static <T> T fromContent(String text) {
        if (TextUtils.isEmpty(text)) return null;
        return (T) JSON.parse(text);
    }

    public static Object findJsonLink(String link, String json) {
        return app.auto.runner.base.JsonUtil.findJsonLink(link, json);
    }
}
