/*
 * Carries one page of a shop's goods with basic price fields and the page marker.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

/**
 * 总店店商品列表
 * <p>
 */
public class MerchantGoosData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        /**
         * goodsPage : 0
         */

        public String goodsPage;
        /**
         * goodsPage above is text, "0" in the sample; list entries have no cashMoney field.
         */
        public List<GoodsListBean> goodsList;


        public static class GoodsListBean {

            public String goodsId;
            public String goodsName;
            public String goodsSn;
            public String goodsImg;
            public String marketPrice;
            public String shopPrice;

        }
    }
}
