/*
 * Response holding an untyped info list on top of the fields inherited from BaseData.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class BanknameBean extends BaseData implements Serializable {

    private List info;

    public List getInfo() {
        return info;
    }

    public void setInfo(List info) {
        this.info = info;
    }
}
