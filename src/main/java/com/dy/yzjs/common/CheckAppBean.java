/*
 * Update-check response whose info wraps a single android entry holding the published build's
 * name, code, size, download URL and notes, all as strings.
 */
package com.dy.yzjs.common;

/**
 * 检查更新接口的返回
 */
public class CheckAppBean extends BaseData<CheckAppBean.InfoBean> {

    public static class InfoBean {
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }
    }

    public static class AndroidBean {
        private String androidName;
        private String androidCode;
        private String androidSize;
        private String androidUrl;
        private String androidInfo;

        public String getAndroidName() {
            return androidName;
        }

        /**
         * Kept as text, so comparing it with an installed version code needs a parse first, e.g.
         * "12" to 12.
         */
        public String getAndroidCode() {
            return androidCode;
        }

        public String getAndroidSize() {
            return androidSize;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public String getAndroidInfo() {
            return androidInfo;
        }
    }
}
