/*
 * Response model for a paged goods list. info holds the goods items and a goodsPage string, and
 * each item carries ids, a name, market and shop prices, two flags, a cashMoney value and an
 * image. Every value is a string, so numeric use needs parsing by the caller.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class CarryGoodsExclusivelyData extends BaseData{

    public InfoBean info;

    public static class InfoBean {
        public List<GoodsListBean> goodsList;
        public String goodsPage;

        public static class GoodsListBean {
            public String goodsId;
            public String goodsSn;
            public String goodsName;
            public String marketPrice;
            public String shopPrice;
            /**
             * isSeckill and isGroupons are flag strings whose values are not interpreted in this
             * class.
             */
            public String isSeckill;
            public String isGroupons;
            public String cashMoney;
            public String goodsImg;
        }
    }
}
