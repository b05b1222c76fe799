/*
 * Merchant-status response whose redeclared info carries a state code and a message, both strings.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 商户进件状态：state "04"/"03"/"09" 等，msg 是审核说明
 */
public class QueryMerchantBean extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        /**
         * Compared as text, so "04" and "4" count as different states.
         */
        public String state;
        public String msg;

        public String getState() {
            return state;
        }

        public String getMsg() {
            return msg;
        }
    }
}
