/*
 * Wraps the order number returned when a smart-life item is bought directly, read from
 * info.orderNo.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 智慧生活立即购买的返回：生成的订单号
 */
public class SmartLifeBuyData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
