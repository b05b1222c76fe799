/*
 * Response whose redeclared info carries a single token string.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 取支付账户的 token
 */
public class GetYsTokenBean extends BaseData implements Serializable {
    /**
     * Shadows BaseData's raw info, so read it through this class, not through a BaseData
     * reference.
     */
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String token;

        public String getToken() {
            return token;
        }
    }
}
