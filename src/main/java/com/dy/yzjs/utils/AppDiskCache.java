/*
 * Stores app state in the default MMKV store under fixed keys. The login record, the chosen area
 * and the home config are saved as Gson JSON. The search history is saved as a JSON array of at
 * most ten strings, newest first. Readers return null, or an empty list for the history, when
 * nothing is stored, so callers must handle that case. getValue and setValue give raw string
 * access for any other key.
 */
package com.dy.yzjs.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.dy.yzjs.common.SetAreaBean;
import com.dy.yzjs.ui.home.data.HomeData;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @description 应用缓存数据
 */
public class AppDiskCache {

    /**
     * 获取用户信息
     */
    public static LoginInfoBean getLogin() {
        // Using "" as the default together with the empty check means a missing key returns null
        // instead of an object.
        String data = MMKV.defaultMMKV().decodeString("CACHE_LOGIN_DATA", "");
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, LoginInfoBean.class);
    }

    /**
     * 保存用户信息及token
     */
    public static void setLogin(LoginInfoBean data) {
        MMKV.defaultMMKV().encode("CACHE_LOGIN_DATA", new Gson().toJson(data));
    }

    /**
     * 删除用户信息
     */
    public static void clearUser() {
        MMKV.defaultMMKV().remove("CACHE_LOGIN_DATA");
    }

    /**
     * 获取设置区域的文本
     */
    public static SetAreaBean getSetArea() {
        // No default is given here, so decodeString may return null. StringUtils.isEmpty treats
        // null and "" the same way.
        String data = MMKV.defaultMMKV().decodeString("CACHE_SET_AREA");
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, SetAreaBean.class);
    }

    /**
     * 保存设置区域的文本
     */
    public static void setArea(SetAreaBean data) {
        String allareastr = new Gson().toJson(data);
        MMKV.defaultMMKV().encode("CACHE_SET_AREA", allareastr);
    }

    /**
     * 添加搜索关键字记录，最多保留10条
     *
     * @param key 搜索内容
     */
    public static void addSearchKey(String key) {
        // Works on a new list read from storage, then writes the whole list back once it has been
        // edited.
        List<String> list = getSearchKey();
        for (String s : list) {
            // An existing equal entry is removed so that it moves to the front instead of
            // appearing twice. Breaking right after the remove stops the loop from going on over a
            // list that has just changed.
            if (TextUtils.equals(key, s)) {
                list.remove(key);
                break;
            }
        }
        list.add(0, key);
        // With 10 stored keys plus the new one, the list holds 11. Only indexes 0 to 9 are kept,
        // which drops the oldest entry at the end.
        if (list.size() > 10) {
            List<String> newList = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                newList.add(list.get(i));
            }
            list = newList;
        }
        String json = new Gson().toJson(list);
        MMKV.defaultMMKV().encode("CACHE_SEARCH_KEY", json);
    }

    /**
     * 获取搜索关键字列表
     */
    public static List<String> getSearchKey() {
        List<String> list = new ArrayList<>();
        String json = MMKV.defaultMMKV().decodeString("CACHE_SEARCH_KEY");
        // When no history is stored, this returns an empty list that the caller can modify.
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        JSONArray array;
        try {
            array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            // If the JSON is malformed, the entries read before the error are still returned.
            e.printStackTrace();
            return list;
        }
    }

    /**
     * 清除搜索关键字列表
     */
    public static void cleanSearchKey() {
        MMKV.defaultMMKV().remove("CACHE_SEARCH_KEY");
    }

    /**
     * Reads back the config that setConfig stored, and returns null when nothing has been saved.
     */
    public static HomeData.InfoBean.ConfigBean getConfig() {
        String data = MMKV.defaultMMKV().decodeString("CACHE_CONFIG_KEY");
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, HomeData.InfoBean.ConfigBean.class);
    }

    public static void setConfig(HomeData.InfoBean.ConfigBean configBean) {
        // Saved as JSON under CACHE_CONFIG_KEY.
        MMKV.defaultMMKV().encode("CACHE_CONFIG_KEY", new Gson().toJson(configBean));
    }

    /**
     * 读取按 key 保存的字符串，没有时为空串
     */
    public static String getValue(String key) {
        return MMKV.defaultMMKV().decodeString(key, "");
    }

    /**
     * Stores the value under the caller's key unchanged, and getValue reads it back with "" as the
     * default.
     */
    public static void setValue(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
