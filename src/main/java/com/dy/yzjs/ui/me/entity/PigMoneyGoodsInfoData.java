/*
 * Holds the details of one goods item priced in pigMoney, with stock, limitNum and content; every
 * value, numbers included, arrives as a string.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * description : 小猪币商品详情对象
 */
public class PigMoneyGoodsInfoData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public String id;
        public String name;
        public String pigMoney;
        public String image;
        public String stock;
        public String limitNum;
        public String content;
    }
}
