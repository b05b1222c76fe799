/*
 * Account-query response whose redeclared info holds the certificate number and mobile, both as
 * strings.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 支付账户查询：实名证件号和绑定手机
 */
public class GetAccountInfoBean extends BaseData implements Serializable {
    /**
     * Shadows BaseData's raw info field. Code that sees this object as a BaseData reads that
     * field, not this one.
     */
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String certificateNo;
        public String mobile;

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
