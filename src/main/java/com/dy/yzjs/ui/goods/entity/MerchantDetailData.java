/*
 * Describes a shop's detail response: its name, image, follow and goods counts, follow state,
 * street image, notice and scores. It also carries lists of coupons, shop ads, recommended goods
 * and hot goods. Each list maps to its own nested holder, and the hot goods holder differs from
 * the recommended one only in having no marketPrice.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 总店店铺详情
 * <p>
 */
public class MerchantDetailData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        /**
         * userId : {"userId":"","userName":""}
         * shopName :
         * followNum :
         * shopImg :
         * goodsNum :
         * isfollow :
         * coupon : [{"couponId":"","couponMoney":"","status":"","minOrderMoney":""}]
         * shopStreetImg :
         * shopNotice :
         * shopAds : [{"adImg":"","adUrl":""}]
         * hotGoods : [{"goodsId":"","goodsName":"","goodsSn":"","goodsImg":"","shopPrice":""}]
         * scores :
         * recomGoods : [{"goodsId":"","goodsName":"","goodsSn":"","goodsImg":"","marketPrice":"","shopPrice":""}]
         */

        public String shopName;
        public String followNum;
        public String shopImg;
        public String goodsNum;
        /**
         * isfollow is text, not a boolean, and is empty in the sample.
         */
        public String isfollow;
        public String shopStreetImg;
        public String shopNotice;
        /**
         * scores is a single text value here, not a breakdown.
         */
        public String scores;
        /**
         * shopId is not in the sample above but is declared, so it stays null when the response
         * omits it.
         */
        public String shopId;
        public UserIdBean userId;
        public List<CouponBean> coupon;
        public List<ShopAdsBean> shopAds;
        public List<RecomGoodsBean> recomGoods;
        public List<HotGoodsBean> hotGoods;
        public static class UserIdBean {
            /**
             * userId :
             * userName :
             */
            public String userId;
            public String userName;

        }
        public static class CouponBean {

            public String couponId;
            public String couponMoney;
            /**
             * Gson's SerializedName maps the JSON key "status" onto statusX, so the Java field
             * name can differ from the key.
             */
            @SerializedName("status")
            public String statusX;
            public String minOrderMoney;

        }

        public static class ShopAdsBean {
            /**
             * adImg :
             * adUrl :
             */
            public String adImg;
            public String adUrl;
            /**
             * goType is declared on ads though the sample lists only adImg and adUrl.
             */
            public String goType;

        }
        public static class RecomGoodsBean {
            /**
             * goodsId :
             * goodsName :
             * goodsSn :
             * goodsImg :
             * marketPrice :
             * shopPrice :
             */
            public String goodsName;
            public String shopPrice;
            public String goodsId;
            public String goodsSn;
            public String goodsImg;
            public String marketPrice;
            /**
             * is_new and type are keys beyond the sample, declared on both goods holders.
             */
            public String is_new;
            public String type;
        }

        public static class HotGoodsBean {
            /**
             * goodsId :
             * goodsName :
             * goodsSn :
             * goodsImg :
             * shopPrice :
             */
            public String goodsName;
            public String shopPrice;
            public String goodsId;
            public String goodsSn;
            public String goodsImg;
            public String is_new;
            public String type;

        }
    }
}
