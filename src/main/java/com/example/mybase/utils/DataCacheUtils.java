/*
 * Persists strings in the default MMKV store, which must be initialised before any call. The
 * device id is an ordinary value under the fixed CACHE_DEVICEID key, so setValue with that key
 * overwrites it.
 */
package com.example.mybase.utils;

import com.tencent.mmkv.MMKV;

public class DataCacheUtils {
    private static final String CACHE_DEVICEID = "CACHE_DEVICEID";

    public static void setValue(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }


    public static String getValue(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static void setDeviceId(String deviceId) {
        MMKV.defaultMMKV().encode(CACHE_DEVICEID, deviceId);
    }

    public static String getDeviceId() {
        return MMKV.defaultMMKV().decodeString(CACHE_DEVICEID);
    }
}
