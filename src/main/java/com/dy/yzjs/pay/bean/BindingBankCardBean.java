/*
 * Card-binding response whose redeclared info carries the returned serial number string.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 绑定银行卡，返回流水号 sn
 */
public class BindingBankCardBean extends BaseData implements Serializable {
    /**
     * Shadows BaseData's raw info field. A BaseData-typed reference reads that field, not this
     * one.
     */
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
