/*
 * Keeps app state in the default MMKV store through static helpers: a generic string key/value
 * pair, a device id under a fixed key, removal of the cached login data, and a search history. The
 * history is stored as one JSON array string, newest first. Callers read it through getSearchKey,
 * and addSearchKey rewrites the whole array.
 */
package com.tencent.qcloud.xiaoshipin.videopublish;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AppDiskCacheCompat {

    public final static String THIRDPARTY_ADDCARD = "third_party_addcard";
    public final static String REALNAME_STATUS = "realnameStatus";

    public static void clearUser() {
        MMKV.defaultMMKV().remove("CACHE_LOGIN_DATA");
    }

    public static void setValue(String key, String value) {
        MMKV.defaultMMKV().encode(key,value);
    }

    public static String getValue(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static void setDeviceId(String deviceId) {
        MMKV.defaultMMKV().encode("CACHE_DEVICEID",deviceId);
    }

    public static String getDeviceId() {
        return MMKV.defaultMMKV().decodeString("CACHE_DEVICEID");
    }

    // 搜索历史
    public static void addSearchKey(String keyword) {
        List<String> keys = getSearchKey();
        for (String key : keys) {
            if (TextUtils.equals(keyword, key)) {
                // Breaking right after the remove keeps the for-each from continuing over the
                // modified list; a repeated keyword moves to the front instead of appearing twice.
                keys.remove(keyword);
                break;
            }
        }
        keys.add(0, keyword);

        // Caps the history at the newest ten. With ten stored and a new keyword, the list becomes
        // eleven and the oldest is dropped.
        if (keys.size() > 10) {
            List<String> newKeys = new ArrayList<>();
            for (int i = 0;i < 10;i ++) {
                newKeys.add(keys.get(i));
            }
            keys = newKeys;
        }

        String values = new Gson().toJson(keys);
        MMKV.defaultMMKV().encode("CACHE_SEARCH_KEY",values);
    }

    public static List<String> getSearchKey() {
        // Returns a fresh mutable list, empty when nothing is stored; on a parse error the entries
        // read before it are kept.
        List<String> keys = new ArrayList<>();
        String valueString = MMKV.defaultMMKV().decodeString("CACHE_SEARCH_KEY");
        if (TextUtils.isEmpty(valueString)) {
            return keys;
        }
        try {
            JSONArray jsonArray = new JSONArray(valueString);
            for (int i = 0;i < jsonArray.length();i ++) {
                keys.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keys;
    }

    public static void cleanSearchKey() {
        MMKV.defaultMMKV().remove("CACHE_SEARCH_KEY");
    }
}
