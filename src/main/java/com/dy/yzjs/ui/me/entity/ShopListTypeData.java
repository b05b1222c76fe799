/*
 * Response model for shop form options: category, type, invoice and arr lists of ShopTypeData,
 * plus the agreement and kefu_tel strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class ShopListTypeData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        public List<ShopTypeData> shopCats;//(	店铺分类)
        public List<ShopTypeData> shopType; //店铺类型
        public List<ShopTypeData> invoice;//发票类型
        public List<ShopTypeData> arr;
        public String agreement;
        public String kefu_tel;
    }
}
