/*
 * Balance response whose info keeps account_detail untyped, so readers must check and convert it
 * themselves.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 商户余额查询；account_detail 是各账户（account_type、account_amount）的列表
 */
public class MerchantBalanceQueryBean extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        /**
         * Declared Object, so no element type is fixed here, and the reader checks the runtime
         * type before use.
         */
        public Object account_detail;

        public Object getAccount_detail() {
            return account_detail;
        }
    }
}
