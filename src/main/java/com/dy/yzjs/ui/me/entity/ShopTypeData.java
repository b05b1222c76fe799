/*
 * Serializable option item identified by id and name. isSelect marks a chosen option and stays
 * false unless the three-argument constructor sets it; the remaining fields are filled only by
 * deserialization or direct assignment.
 */
package com.dy.yzjs.ui.me.entity;

import java.io.Serializable;

public class ShopTypeData implements Serializable {

    public String id;
    public String name;

    public ShopTypeData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ShopTypeData(String id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }

    public String detail;
    public String img;

    public boolean isSelect;
    public String catId;
    public String catName;

}
