/*
 * Response whose info is a list of courier entries, each holding a display name and a code as
 * strings.
 */
package com.dy.yzjs.common;

import java.util.List;

/**
 * 快递公司列表
 */
public class LogisticData extends BaseData<List<LogisticData.InfoBean>> {

    public static class InfoBean {
        private String expressName;
        private String expressCode;

        public String getExpressName() {
            return expressName;
        }

        public String getExpressCode() {
            return expressCode;
        }
    }
}
