/*
 * Holds one goods detail response as a tree of plain public fields. The info object carries
 * prices, sale specs, gallery, coupons, shop data, a block of scores and review content, and
 * groupon fields, and each nested list or object has its own static class. There is no logic here.
 * Every scalar, including prices, counts and times, is a String, so callers must parse numbers
 * themselves, and any reference field that is never filled stays null.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class RemoveBrandGoodsDetailData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        public String isSpec;

        public String shopPrice;

        public String deliverMoney;

        public String saleNum;

        public String cashMoney;

        public String isFreeShipping;

        public String shopId;

        /**
         * share_Price and is_show keep their mixed spelling; if the object is filled by matching
         * field names to response keys, renaming either would leave it null.
         */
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

        public NextRankBean nextRank;

        public String goodsSn;

        public String goodsDesc;

        public GoodsApprInfoBean goodsApprInfo;

        /**
         * userId is an object holding both an id and a name, not a bare id string.
         */
        public UserIdBean userId;

        /**
         * Each saleSpec entry carries its own price, stock and default flag, separate from the
         * item-wide shopPrice and marketPrice above.
         */
        public List<SaleSpecBean> saleSpec;

        public String orderNum;

        public ShopInfoBean shop_info;

        public String startTime;

        public String areaInfo;

        public String cartCount;

        public List<String> gallery;

        public List<CouponBean> coupon;

        /**
         * spec groups options under a name, each option with its own id, category and optional
         * image.
         */
        public List<SpecBean> spec;

        public List<AccredsBean> accreds;

        public String limitNum;

        /**
         * The groupon fields and the groupons list are what set this class apart from
         * SecondKillDetailData, whose other fields match these.
         */
        public String grouponId;

        public String grouponsUserNum;

        public String grouponNum;

        public String grouponPrice;

        public List<GrouponsBean> groupons;

        /**
         * These nested classes repeat same-named classes in the other detail holders, so a change
         * to one copy does not reach the others.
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

        public static class GrouponsBean {
            public String grouponOrderId;
            public String endTime;
            public String userNum;
            public String userName;
            public String userPhoto;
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
             * images is typed Object, so its shape is not fixed here and callers must check its
             * runtime type before casting.
             */
            public Object images;
            public String shopReply;
        }

        public static class SpecBean {
            public String name;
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
