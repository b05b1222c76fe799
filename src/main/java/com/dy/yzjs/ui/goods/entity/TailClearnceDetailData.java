/*
 * Holds one goods detail response in which info carries prices, specs, gallery, coupons,
 * accreditations, shop data, a scores-and-content block and a hotGoods list. Each nested list or
 * object has its own static class. No logic lives here: every scalar is a String and any unfilled
 * reference stays null, so callers parse and null-check. Unlike the seckill and groupon detail
 * holders, it has no startTime or endTime.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class TailClearnceDetailData extends BaseData {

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
         * share_Price and is_show keep their mixed spelling; if fields are filled by name,
         * renaming them would leave them null.
         */
        public String share_Price;
        public String goodsImg;
        public String cashScore;
        public String favGood;
        public String goodsId;
        public String goodsName;
        public String is_show;
        public String payScore;
        public String marketPrice;
        public NextRankBean nextRank;
        public String goodsSn;
        public String goodsDesc;
        public GoodsApprInfoBean goodsApprInfo;
        /**
         * userId is an object with id and name, not a string.
         */
        public UserIdBean userId;
        public ShopInfoBean shop_info;
        public String areaInfo;
        public String cartCount;
        /**
         * hotGoods entries hold only id, name, goodsSn, image and shopPrice, with no market price
         * or stock.
         */
        public List<HotGoodsBean> hotGoods;
        public List<SaleSpecBean> saleSpec;
        public List<String> gallery;
        public List<CouponBean> coupon;
        public List<SpecBean> spec;
        public List<AccredsBean> accreds;

        /**
         * These nested classes copy same-named classes in the other detail holders; edits to one
         * copy are not shared.
         */
        public static class NextRankBean {
            public String rankId;
            public String rankName;
            public String deliverMoney;
            public String cashMoney;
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
             * images is typed Object, so check its runtime type before casting.
             */
            public Object images;
            public String shopReply;
        }

        public static class UserIdBean {
            public String userId;
            public String userName;
        }

        public static class ShopInfoBean {
            public String shopImg;
            public String shopName;
            public String shopTel;
            public String saleNum;
            public String followNum;
        }

        public static class HotGoodsBean {
            public String goodsId;
            public String goodsName;
            public String goodsSn;
            public String goodsImg;
            public String shopPrice;
        }

        /**
         * Each saleSpec entry has its own price, stock and default flag, all Strings.
         */
        public static class SaleSpecBean {
            public String productNo;
            public String marketPrice;
            public String specStock;
            public String specPrice;
            public String isDefault;
            public String id;
            public String itemIds;
        }

        public static class CouponBean {
            public String couponMoney;
            public String minOrderMoney;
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

        /**
         * This AccredsBean has the same three fields as ServiceAccredsBean but is a separate type,
         * so values must be copied field by field between them.
         */
        public static class AccredsBean {
            public String accredDesc;
            public String accredImg;
            public String accredName;
        }
    }
}
