/*
 * Serializable product summary shown in goods lists. Prices, counts and flags are all kept as
 * strings and are displayed without parsing.
 */
package com.dy.yzjs.ui.goods.entity;

import java.io.Serializable;

public class GoodListData implements Serializable {

    public String goodsId;
    public String goodsSn;
    public String isSeckill;
    public String isGroupons;
    public String shopId;
    public String shopName;
    public String saleNum;
    public String goodsName;
    public String shopPrice;
    public String marketPrice;
    public String purchase;
    public String cashMoney;
    public String goodsImg;
}
