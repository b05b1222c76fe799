package com.tencent.qcloud.xiaoshipin.common.utils;

import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 短视频接口的常量：接口地址与商城接口相同（assets/api.properties 的 base_url），
 * token 取类加载时的登录 token，没登录为空串。
 */
public class Constants {

    /**
     * Filled once when the class first loads. If the asset cannot be read, baseUrl throws, class
     * initialization fails, and every later use of Constants fails too.
     */
    public static final String HOST_API = baseUrl();

    /**
     * The field is not final and is never refreshed here, so it keeps its value until code assigns
     * it again.
     */
    public static String token = AppDiskCache.getLogin() == null ? "" : AppDiskCache.getLogin().token;

    private static String baseUrl() {
        Properties properties = new Properties();
        try (InputStream in = BaseApplication.getInstance().getAssets().open("api.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("assets/api.properties", e);
        }
        return properties.getProperty("base_url");
    }
}
