/*
 * Describes the boutique listing response, all nested under info: banner ads, a page of goods with
 * its page marker, recommended goods, two category lists and the cart count. Field names follow
 * the sample keys except category, goodsAvailable and purchase, which the sample does not list.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

/**
 * 精品小屋
 */
public class BoutiqueShopData extends BaseData {

    /**
     * banner : [{"adFile":"","adName":"","adURL":"","goType":""}]
     * goodsPage : 0
     * goodsList : [{"goodsId":"","goodsName":"","goodsSn":"","goodsImg":"","marketPrice":"","shopPrice":"","cashMoney":""}]
     * recomGoods : [{"goodsId":"","goodsName":"","goodsSn":"","goodsImg":"","marketPrice":"","shopPrice":""}]
     * cate : [{"catId":"","catName":""}]
     * cartCount : 0
     */

    public InfoBean info;
    public static class InfoBean {
        /**
         * Counts and prices are Strings, so values such as "0" arrive as text and must be parsed
         * before any arithmetic.
         */
        public String cartCount;
        public List<BannerBean> banner;
        public List<GoodsListBean> goodsList;
        public String goodsPage;//当前页面
        public List<RecomGoodsBean> recomGoods;
        public List<CateBean> cate;
        public List<CategoryBean> category;
        public String goodsAvailable;//同城：该区域是否有商品（"0" 没有）
        /**
         * List entries carry cashMoney and purchase, which RecomGoodsBean entries lack; otherwise
         * the two share the same keys.
         */
        public static class GoodsListBean {
            public String goodsName;
            public String shopPrice;
            public String cashMoney;
            public String goodsId;
            public String goodsSn;
            public String goodsImg;
            public String marketPrice;
            public String purchase;//自购省、分享赚的金额
        }

        public static class BannerBean {

            public String adFile;
            public String adName;
            public String adURL;
            public String goType;

        }

        public static class RecomGoodsBean {

            public String goodsName;
            public String shopPrice;
            public String goodsId;
            public String goodsSn;
            public String goodsImg;
            public String marketPrice;

        }

        /**
         * Has the same two keys as CategoryBean below but is a distinct type, so a list of one
         * cannot be assigned to a list of the other.
         */
        public static class CateBean {

            public String catId;
            public String catName;

        }

        /**
         * 同城好物按地区取到的分类
         */
        public static class CategoryBean {
            public String catId;
            public String catName;
        }
    }
}
