/*
 * Response model returning one ShopApplyData in the field named list, plus the category and shop
 * type option lists.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class ShopApplyInfo extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        public ShopApplyData list;
        public List<ShopTypeData> shopCats;//(	店铺分类)
        public List<ShopTypeData> shopType; //店铺类型
        public String page;
    }
}
