/*
 * Response that extends BaseData with a single thingId string, read and written through a plain
 * getter and setter.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

public class CommonData extends BaseData {
    private String thingId;

    public String getThingId() {
        return thingId;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }
}
