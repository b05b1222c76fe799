package com.dy.yzjs.ui.me.entity;

import java.io.Serializable;

/**
 * Serializable holder pairing an id with an express number, both set by its only constructor.
 */
public class ExpressBean implements Serializable {

    public ExpressBean(String id, String expressNo) {
        this.id = id;
        this.expressNo = expressNo;
    }

    public String id;
    public String expressNo;
}
