/*
 * Wraps the order number returned after placing a one-yuan raffle order; the nested bean exists so
 * Gson can map info.orderNo.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 一元抽奖下单的返回：订单号
 */
public class OneYuanBuyData extends BaseData implements Serializable {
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
