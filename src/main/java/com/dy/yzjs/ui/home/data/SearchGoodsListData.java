/*
 * Goods search result. info carries both a goodsPage and a page string, plus a goods list with
 * ids, name, image, prices, cashMoney and the shopId each item belongs to.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class SearchGoodsListData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        /**
         * goodsPage and page are separate fields; this class does not decide which one is filled.
         */
        public String goodsPage;
        public String page;
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean {
            public String goodsId;
            public String goodsSn;
            public String goodsName;
            public String goodsImg;
            public String marketPrice;
            public String shopPrice;
            public String cashMoney;
            public String shopId;
        }
    }
}
