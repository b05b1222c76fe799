/*
 * Converts between JSON text and Maps, Lists and objects. Parsed objects are Maps and parsed
 * arrays Lists, nested alike; numbers keep their JSON form (Integer, Long or BigDecimal).
 */
package app.auto.runner.base.intf.json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonToMapUtils {

    /**
     * An empty or null text gives an empty map.
     */
    public static Map<String, Object> parseJsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return new LinkedHashMap<>();
        }
        JSONObject object = JSON.parseObject(json);
        return object == null ? new LinkedHashMap<>() : object;
    }

    public static String mapToJson(Map map) {
        return JSON.toJSONString(map);
    }

    /**
     * An empty or null text gives an empty list.
     */
    public static List jsontoList(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList();
        }
        JSONArray array = JSON.parseArray(json);
        return array == null ? new ArrayList() : array;
    }

    public static String listtoJson(List list) {
        return JSON.toJSONString(list);
    }

    /**
     * Any object (bean, Map, List, number) as JSON text.
     */
    public static String entityToJson(Object entity) {
        return JSON.toJSONString(entity);
    }
}
