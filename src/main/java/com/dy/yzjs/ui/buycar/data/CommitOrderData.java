/*
 * Order-commit response whose redeclared info carries the order number string.
 */
package com.dy.yzjs.ui.buycar.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 提交订单的返回：orderunique 是去收银台支付用的订单号
 */
public class CommitOrderData extends BaseData implements Serializable {
    /**
     * Shadows BaseData's raw info field, so read it through this class's getter.
     */
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String orderunique;

        public String getOrderunique() {
            return orderunique;
        }
    }
}
