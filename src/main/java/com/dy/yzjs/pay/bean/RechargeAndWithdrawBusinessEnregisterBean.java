/*
 * Response wrapper whose nested info holds the serial number sn; info and sn are public fields
 * with getters that return them as stored.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 充值/提现业务登记，返回流水号 sn
 */
public class RechargeAndWithdrawBusinessEnregisterBean extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String sn;

        public String getSn() {
            return sn;
        }
    }
}
