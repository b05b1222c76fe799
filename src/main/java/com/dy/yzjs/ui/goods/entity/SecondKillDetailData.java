/*
 * Holds one goods detail response whose info mirrors the other detail holders field for field,
 * with seckillId, seckillPrice, seckillNum, economizePrice and orderRate in place of the groupon
 * fields. Every scalar is a String, numbers and times included. Any reference field left unfilled
 * stays null, so readers parse and null-check before use.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class SecondKillDetailData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        public String isSpec;

        public String shopPrice;

        public String deliverMoney;

        public String saleNum;

        public String cashMoney;

        public String isFreeShipping;

        public String shopId;

        public String share_Price;

        public String goodsImg;

        public String cashScore;

        public String favGood;

        public String goodsId;

        public String endTime;

        public String goodsName;

        public String is_show;

        public String payScore;

        public String marketPrice;

        /**
         * nextRank carries its own deliverMoney and cashMoney for another rank, alongside the
         * item's own deliverMoney and cashMoney on info.
         */
        public NextRankBean nextRank;

        public String goodsSn;

        public String goodsDesc;

        public GoodsApprInfoBean goodsApprInfo;

        /**
         * userId is a nested object with id and name rather than a plain string.
         */
        public UserIdBean userId;

        public List<SaleSpecBean> saleSpec;

        public String orderNum;

        /**
         * shop_info keeps its underscore spelling; under name-based filling, renaming it would
         * leave the shop block null.
         */
        public ShopInfoBean shop_info;

        public String startTime;

        public String areaInfo;

        public String cartCount;

        public List<String> gallery;

        public List<CouponBean> coupon;

        public List<SpecBean> spec;

        public List<AccredsBean> accreds;

        /**
         * These fields are all Strings, so orderRate, seckillNum and economizePrice must be parsed
         * before any arithmetic, and a non-numeric value fails at that parse.
         */
        public String orderRate;

        public String seckillId;

        public String economizePrice;

        public String seckillNum;

        public String seckillPrice;

        /**
         * The nested classes duplicate those of the same names in the other detail holders, so
         * each copy must be changed on its own.
         */
        public static class CouponBean {
            public String couponMoney;
            public String minOrderMoney;
        }

        public static class SaleSpecBean {
            public String productNo;
            public String marketPrice;
            public String specStock;
            public String specPrice;
            public String isDefault;
            public String id;
            public String itemIds;
        }

        public static class UserIdBean {
            public String userId;
            public String userName;
        }

        public static class NextRankBean {
            public String rankId;
            public String rankName;
            public String deliverMoney;
            public String cashMoney;

        }

        public static class ShopInfoBean {
            public String shopImg;
            public String shopName;
            public String shopTel;
            public String saleNum;
            public String followNum;

        }

        public static class AccredsBean {
            public String accredName;
            public String accredImg;
            public String accredDesc;

        }

        public static class GoodsApprInfoBean {
            public String id;
            public String orderId;
            public String goodsSpecNames;
            public String userName;
            public String avgScore;
            public String goodsScore;
            public String timeScore;
            public String serviceScore;
            public String sum;
            public String bestNum;
            public String goodNum;
            public String badNum;
            public String picNum;
            public String userTotalScore;
            public String rankId;
            public String rankName;
            public String rankImg;
            public String userPhoto;
            public String shopId;
            public String shopName;
            public String createTime;
            public String replyTime;
            public String content;
            /**
             * images is declared Object, leaving its runtime shape open; check its type before
             * casting.
             */
            public Object images;
            public String shopReply;

        }

        public static class SpecBean {
            public String name;
            /**
             * list holds the options of one named spec group; the same ListBean name appears in
             * other classes, so import the right one.
             */
            public List<ListBean> list;

            public static class ListBean {
                public String itemId;
                public String catName;
                public String itemName;
                public String catId;
                public String isAllowImg;
                public String itemImg;

            }
        }
    }
}
