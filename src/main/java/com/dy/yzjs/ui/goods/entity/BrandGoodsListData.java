/*
 * Carries the brand detail page response: the brand's name, id and image, the banner ads, and one
 * page of goods with the current page marker.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

/**
 * 品牌街详情页
 */
public class BrandGoodsListData extends BaseData {

    /**
     * "info":{"banner":[],"goodsList":[],"goodsPage"}
     */

    public InfoBean info;
    public static class InfoBean {

        /**
         * brand is a single object, not a list, unlike banner and goodsList.
         */
        public BrandBean brand;
        public List<BannerBean> banner;
        public List<GoodsListBean> goodsList;
        public String goodsPage;  //当前页面

        public static class BrandBean {
            public String brandName;

            public String brandId;
            public String brandImg;

        }
        public static class BannerBean  {
            public String adName;
            public String adURL;
            public String goType;
            public String adFile;

        }
        public static class GoodsListBean {
            public String goodsName;
            public String goodsId;
            public String goodsSn;
            public String goodsImg;
            public String marketPrice;
            public String shopPrice;
            /**
             * cashMoney is the only field beyond the basic goods keys; like the prices it stays
             * text.
             */
            public String cashMoney;

        }
    }
}
