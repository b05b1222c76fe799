/*
 * Holds one goods record as six public string fields, all filled by the constructor and open to
 * direct reads and writes; being Serializable lets the whole record be passed as one serialized
 * value.
 */
package com.example.mybase.entity;

import java.io.Serializable;

/**
 * 描述：公共商品类（通用）
 */
public class BaseGoodsData implements Serializable {
    public String goodsName;
    public String price;
    public String money;
    public String image;
    public String goodsId;
    public String bringId;

    public BaseGoodsData(String goodsName, String price, String money, String image, String goodsId, String bringId) {
        this.goodsName = goodsName;
        this.price = price;
        this.image = image;
        this.money = money;
        this.goodsId = goodsId;
        this.bringId = bringId;
    }
}
