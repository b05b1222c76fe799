/*
 * Paged response of recommended goods. info holds a page string and a list of items with ids,
 * name, image, market and shop prices and a sale count, all as strings.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class HomeRecomGoods extends BaseData{


    public InfoBean info;

    public static class InfoBean {
        public String page;
        public List<ListBean> list;

        public static class ListBean {
            public String goodsId;
            public String goodsSn;
            public String goodsName;
            public String goodsImg;
            public String marketPrice;
            public String shopPrice;
            public String saleNum;
        }
    }
}
