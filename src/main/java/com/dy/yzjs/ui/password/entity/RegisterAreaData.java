/*
 * Response listing registration areas as id and name strings; InfoBean is non-static, so it
 * references its enclosing instance.
 */
package com.dy.yzjs.ui.password.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class RegisterAreaData extends BaseData implements Serializable {

    public List<InfoBean> info;

    public class InfoBean implements Serializable {
        public String areaId;
        public String areaName;
    }
}
