/*
 * Holder pairing an order id with an integer type code, both set by the only constructor.
 */
package com.dy.yzjs.ui.me.entity;

public class EventOrderBus {
    public EventOrderBus(String id, int type) {
        this.id = id;
        this.type = type;
    }

    //订单id
    public String id;
    public int type = 0;//1 更新收货
}
