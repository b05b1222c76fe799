/*
 * Response model for a paged list of goods in which the page, the prices and the counts all arrive
 * as strings, so they must be parsed before any arithmetic.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GoodsBringData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String page;
        public List<GoodsListBean> list;

        public static class GoodsListBean {

            public String bringId;
            public String goodsId;
            public String bringPrice;
            public String scalePrice;
            public String bringNum;
            public String orderNum;
            public String shopId;
            public String goodsImg;
            public String goodsName;
        }
    }
}
