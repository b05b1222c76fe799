/*
 * Models the member-exclusive listing: a page of goods with basic price fields, the category tabs,
 * the cart count and the page marker.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

/**
 * 会员专享
 */
public class MembershipExclusiveData extends BaseData {

    /**
     * info : {"goodsPage":"","goodsList":[{"goodsId":"","goodsImg":"","goodsName":"","marketPrice":"","shopPrice":"","goodsSn":""}],"cate":[{"catName":"","catId":""}],"cartCount":"0"}
     */

    public InfoBean info;

    public static class InfoBean {

        public String goodsPage;
        public String cartCount;
        public List<GoodsListBean> goodsList;
        /**
         * cate holds the category tabs as id/name pairs.
         */
        public List<CateBean> cate;

        /**
         * Entries have no cashMoney field, unlike the boutique and brand lists; all six values are
         * text.
         */
        public static class GoodsListBean {

            public String goodsId;
            public String goodsImg;
            public String goodsName;
            public String marketPrice;
            public String shopPrice;
            public String goodsSn;

        }

        public static class CateBean {

            public String catName;
            public String catId;

        }
    }
}
