/*
 * Models the home page response: the mall logo, cart count, banner ads, a paged list of liked
 * goods, and two category lists, goods_cats_limit3 and goods_cats_limit5.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

/**
 * 首页
 */
public class GoodsIndexData extends BaseData {

    /**
     * info : {"banner":[],"likeGoods":[],"goodsPage":"","goods_cats_limit3":[],"cartCount":"","goods_cats_limit5":[],"mallLogo":""}
     */

    public InfoBean info;

    public static class InfoBean {
        public String mallLogo;
        public String cartCount;
        public String goodsPage;
        public List<BannerBean> banner;
        public List<LikeGoodsBean> likeGoods;
        /**
         * The two category lists use separate classes with identical fields (catId, catName,
         * catImg); nothing in this class caps how many entries either list holds.
         */
        public List<GoodsCatsLimit3> goods_cats_limit3;
        public List<GoodsCatsLimit5> goods_cats_limit5;

        public static class BannerBean {

            public String adFile;
            public String adName;
            public String adURL;
            public String goType;

        }

        public static class LikeGoodsBean {

            public String goodsId;
            public String goodsName;
            public String goodsSn;
            public String goodsImg;
            public String marketPrice;
            public String shopPrice;
            public String cashMoney;
            /**
             * isGroupons and isSeckill are text flags; nothing here converts them to booleans.
             */
            public String isGroupons;
            public String isSeckill;
        }

        public static class GoodsCatsLimit3 {

            public String catId;
            public String catName;
            public String catImg;

        }

        public static class GoodsCatsLimit5 {

            public String catId;
            public String catName;
            public String catImg;


        }

    }

}
