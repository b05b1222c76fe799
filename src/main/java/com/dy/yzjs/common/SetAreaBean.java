/*
 * Mutable pair of a delivery area's id and display name, set directly on its public fields.
 */
package com.dy.yzjs.common;

/**
 * 商品详情里选择的配送地区
 */
public class SetAreaBean {
    public String setAreaId;
    public String setAreaName;
}
