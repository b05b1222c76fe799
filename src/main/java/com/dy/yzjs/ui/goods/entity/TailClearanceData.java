/*
 * Holds one listing response in which info carries banners, brands, a page of goods and the cart
 * count, all as Strings or lists of nested field holders with no logic.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class TailClearanceData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        /**
         * goodsPage and cartCount are Strings; parse them before comparing with an int page
         * number.
         */
        public String goodsPage;

        public String cartCount;

        public List<BannerBean> banner;

        public List<BrandsBean> brands;

        public List<GoodsListBean> goodsList;
    }

    public static class BannerBean {
        public String goType;
        public String adName;
        public String adURL;
        public String adFile;
    }

    public static class BrandsBean {
        public String brandId;
        public String brandName;
        public String brandImg;
    }

    public static class GoodsListBean {
        public String goodsName;
        public String goodsId;
        public String shopPrice;
        public String marketPrice;
        public String goodsSn;
        public String cashMoney;
        public String goodsImg;
        /**
         * shops is a single ShopBean despite the plural name, and it stays null if absent.
         */
        public ShopBean shops;

        public static class ShopBean {
            public String shopName;
            public String shopImg;
        }
    }
}
