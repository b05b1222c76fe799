/* Stand-in for Umeng share's PlatformConfig: the WeChat and QQ app keys (kept, not used here). */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId, qqId;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
    }
}
