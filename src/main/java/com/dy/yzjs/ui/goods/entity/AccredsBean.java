/*
 * Plain holder for one accreds entry: its name, image path and description text.
 */
package com.dy.yzjs.ui.goods.entity;

/**
 * 商品详情实体通用类
 */
public class AccredsBean {
    public  String accredDesc ;
    public  String accredImg ;
    public  String accredName;
}
