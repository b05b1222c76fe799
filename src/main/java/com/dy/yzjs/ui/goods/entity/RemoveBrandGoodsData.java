/*
 * Models the bargain zone listing: a page of goods carrying grouponId and grouponPrice, category
 * tabs, banner ads, hot goods with a grouponId, the cart count and the page marker. Nested lists
 * map to holders declared here, and banner has no entry in the sample above.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

/**
 * 砍价专区页面
 */
public class RemoveBrandGoodsData extends BaseData {

    /**
     * goodsPage : 0
     * goodsList : [{"goodsId":"497","goodsName":"1212","goodsSn":"10497","goodsImg":"2018/08/20/1534751460_8HCEZhdUEz.jpg","marketPrice":"3333.00","shopPrice":"3333.00","cashMoney":"3.0000","grouponId":"4","grouponPrice":"21.00"}]
     * cate : [{"catId":"","catName":""}]
     * cartCount : 1
     * hotGoods : [{"goodsId":"5212","goodsName":"201809191537342991","goodsSn":"11379428","goodsImg":"2018/09/19/thumb_1537344330_ztrHU4XjFJ.jpg","shopPrice":"38","grouponId":"7"}]
     */

    public InfoBean info;

    public static class InfoBean {
        public String goodsPage;
        /**
         * cartCount is text, "1" in the sample.
         */
        public String cartCount;
        public List<GoodsListBean> goodsList;
        public List<CateBean> cate;
        public List<BannerBean> banner;
        public List<HotGoodsBean> hotGoods;
        public static class GoodsListBean {
            /**
             * goodsId : 497
             * goodsName : 1212
             * goodsSn : 10497
             * goodsImg : 2018/08/20/1534751460_8HCEZhdUEz.jpg
             * marketPrice : 3333.00
             * shopPrice : 3333.00
             * cashMoney : 3.0000
             * grouponId : 4
             * grouponPrice : 21.00
             */
            public String goodsName;
            public String shopPrice;
            public String cashMoney;
            public String goodsId;
            public String goodsSn;
            public String goodsImg;
            public String marketPrice;
            /**
             * Each goods entry has a grouponId and grouponPrice alongside shopPrice and
             * marketPrice; in the sample grouponPrice is "21.00" against shopPrice "3333.00".
             */
            public String grouponId;
            public String grouponPrice;
        }

        public static class CateBean {

            public String catId;
            public String catName;

        }
        /**
         * Hot goods carry a grouponId but no grouponPrice, marketPrice or cashMoney.
         */
        public static class HotGoodsBean {
            /**
             * goodsId : 5212
             * goodsName : 201809191537342991
             * goodsSn : 11379428
             * goodsImg : 2018/09/19/thumb_1537344330_ztrHU4XjFJ.jpg
             * shopPrice : 38
             * grouponId : 7
             */

            public String goodsId;
            public String goodsName;
            public String goodsSn;
            public String goodsImg;
            public String shopPrice;
            public String grouponId;

        }
        /**
         * Banner entries share the four ad keys used by the other page classes.
         */
        public static class BannerBean {

            public String adFile;
            public String adName;
            public String adURL;
            public String goType;

        }
    }
}
