/*
 * Holds the goods detail response for a member-exclusive item. It has the same core shape as the
 * boutique detail, adds a country object and a top-level shopName, and has no channel prices.
 * Gallery, spec groups, sale specs, coupons, one appraisal and the accreds list each map to a
 * nested holder declared in this class, so none of them is shared with the other detail classes.
 * Sale specs refer to spec items through itemIds. In the sample, "1648_0" names two ids although
 * only one spec group exists, so code cannot assume one id per group.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class MembershipExclusiveDetailData extends BaseData {

    /**
     * goodsId : 5230
     * goodsName : 201809271537964067
     * goodsSn : 11402518
     * goodsImg : 201809/28/thumb_1538128304_Bjf0N4ZaTi.jpg
     * marketPrice : 88
     * shopPrice : 48
     * goodsDesc : <p><img src="/upload/image/201809/28/1538128304_Bjf0N4ZaTi.jpg" style="width: 960px; height: 1280px;"/></p>
     * cashScore : 20
     * cashMoney : 0.0960
     * deliverMoney : 6
     * userId : {"userId":"","userName":""}
     * payScore : 20
     * isSpec : 1
     * isFreeShipping : 0
     * shop_info : {"saleNum":"0","followNum":"59503","shopImg":"2018/08/14/1534249080_9JO4JLfkkN.png"}
     * cartCount : 0
     * favGood : 0
     * shopId : 1
     * is_show :
     * country : {"countryId":"182","countryName":"德国","countryImg":"2018/05/16/1526445043_JBuaZ4keIW.png"}
     * nextRank : {"rankId":"2","cashMoney":"0.0960","deliverMoney":"6.00","rankName":"钢牛"}
     * share_Price : 公开价:￥88.00   推荐店主享:￥0.10元   购买可享折扣价:￥48.00
     * gallery : ["201809/28/thumb_1538128304_Bjf0N4ZaTi.jpg"]
     * spec : [{"name":"分类","list":[{"itemId":"999999","itemName":"分类","itemImg":"","catId":"15","catName":"分类","isAllowImg":"0"}]}]
     * saleSpec : [{"id":"949","productNo":"","specStock":"1","marketPrice":"88.00","specPrice":"48.00","itemIds":"1648_0","isDefault":"1"}]
     * coupon : [{"couponMoney":"20","minOrderMoney":"50"}]
     * goodsApprInfo : {"shopId":"0","orderId":"0","goodsScore":"0","serviceScore":"0","timeScore":"0","avgScore":"0","content":"暂无评论","shopReply":"","images":"","replyTime":"","createTime":"","goodsSpecNames":"","id":"","rankId":"","rankName":"","rankImg":"","userName":"","userPhoto":"","shopName":"","userTotalScore":"","goodNum":"","badNum":"","sum":0,"bestNum":"","picNum":""}
     * accreds : [{"accredName":"xinyong","accredDesc":"seei","accredImg":"2018/08/14/1534249053_Tad154bMJ4.jpg"}]
     */

    public InfoBean info;

    public static class InfoBean {
        public String goodsId;
        public String goodsName;
        public String goodsSn;
        public String goodsImg;
        public String marketPrice;
        public String shopPrice;
        /**
         * goodsDesc is an HTML fragment in the sample with a root-relative img src, so displaying
         * it needs HTML rendering.
         */
        public String goodsDesc;
        public String cashScore;
        /**
         * cashMoney keeps four decimals in the sample ("0.0960") while prices keep two; holding
         * them as text keeps both forms exact, with no float rounding.
         */
        public String cashMoney;
        public String deliverMoney;
        /**
         * userId is an object with userId and userName; both are empty strings in the sample.
         */
        public UserIdBean userId;
        public String payScore;
        /**
         * isSpec and isFreeShipping are "0"/"1" text flags in the sample.
         */
        public String isSpec;
        public String isFreeShipping;
        /**
         * ShopInfoBean declares shopName and shopTel, which the sample shop_info lacks, so those
         * stay null when absent.
         */
        public ShopInfoBean shop_info;
        public String cartCount;
        public String favGood;
        /**
         * shopName also appears here at top level, separate from shop_info.shopName.
         */
        public String shopName;
        public String shopId;
        public String is_show;
        /**
         * country maps to CountryBean, which keeps countryName and countryImg but has no countryId
         * field, so the sample's countryId is not kept.
         */
        public CountryBean country;
        public NextRankBean nextRank;
        /**
         * share_Price is a display sentence containing three prices; read the individual price
         * fields instead of parsing this text.
         */
        public String share_Price;
        public String saleNum;
        public String areaInfo;
        /**
         * In the sample with no appraisals, this object is still present: scores are "0", ids are
         * empty and content holds placeholder text.
         */
        public GoodsApprInfoBean goodsApprInfo;
        public List<String> gallery;
        public List<SpecBean> spec;
        /**
         * Each entry is one purchasable combination with its own specPrice and specStock, e.g.
         * specPrice "48.00" against marketPrice "88.00".
         */
        public List<SaleSpecBean> saleSpec;
        public List<CouponBean> coupon;
        /**
         * Uses the nested AccredsBean declared below, not the package-level class of the same
         * name.
         */
        public List<AccredsBean> accreds;

        public static class UserIdBean {
            /**
             * userId :
             * userName :
             */

            public String userId;
            public String userName;
        }

        public static class ShopInfoBean {
            /**
             * saleNum : 0
             * followNum : 59503
             * shopImg : 2018/08/14/1534249080_9JO4JLfkkN.png
             */

            public String shopName;
            public String saleNum;
            public String followNum;
            public String shopTel;
            public String shopImg;
        }

        public static class CountryBean {
            /**
             * countryId : 182
             * countryName : 德国
             * countryImg : 2018/05/16/1526445043_JBuaZ4keIW.png
             */

            public String countryName;
            public String countryImg;
        }

        public static class NextRankBean {
            /**
             * rankId : 2
             * cashMoney : 0.0960
             * deliverMoney : 6.00
             * rankName : 钢牛
             */

            public String rankId;
            public String cashMoney;
            public String deliverMoney;
            public String rankName;
        }

        public static class GoodsApprInfoBean {
            /**
             * shopId : 0
             * orderId : 0
             * goodsScore : 0
             * serviceScore : 0
             * timeScore : 0
             * avgScore : 0
             * content : 暂无评论
             * shopReply :
             * images :
             * replyTime :
             * createTime :
             * goodsSpecNames :
             * id :
             * rankId :
             * rankName :
             * rankImg :
             * userName :
             * userPhoto :
             * shopName :
             * userTotalScore :
             * goodNum :
             * badNum :
             * sum : 0
             * bestNum :
             * picNum :
             */

            public String shopId;
            public String orderId;
            public String goodsScore;
            public String serviceScore;
            public String timeScore;
            public String avgScore;
            public String content;
            public String shopReply;
            /**
             * images is typed Object, so check its runtime type before use; the sample shows an
             * empty string.
             */
            public Object images;
            public String replyTime;
            public String createTime;
            public String goodsSpecNames;
            public String id;
            public String rankId;
            public String rankName;
            public String rankImg;
            public String userName;
            public String userPhoto;
            public String shopName;
            public String userTotalScore;
            public String goodNum;
            public String badNum;
            /**
             * sum is the number 0 in the sample but is declared String.
             */
            public String sum;
            public String bestNum;
            public String picNum;
        }

        public static class SpecBean {
            /**
             * name : 分类
             * list : [{"itemId":"999999","itemName":"分类","itemImg":"","catId":"15","catName":"分类","isAllowImg":"0"}]
             */

            public String name;
            public List<ListBean> list;

            /**
             * itemId values are the ids that SaleSpecBean.itemIds joins with underscores.
             */
            public static class ListBean {
                /**
                 * itemId : 999999
                 * itemName : 分类
                 * itemImg :
                 * catId : 15
                 * catName : 分类
                 * isAllowImg : 0
                 */

                public String itemId;
                public String itemName;
                public String itemImg;
                public String catId;
                public String catName;
                public String isAllowImg;
            }
        }

        public static class SaleSpecBean {
            /**
             * id : 949
             * productNo :
             * specStock : 1
             * marketPrice : 88.00
             * specPrice : 48.00
             * itemIds : 1648_0
             * isDefault : 1
             */

            public String id;
            public String productNo;
            public String specStock;
            public String marketPrice;
            public String specPrice;
            /**
             * Split on "_" to get item ids; the sample value "1648_0" yields two parts.
             */
            public String itemIds;
            /**
             * isDefault is "1" on the only sample entry; compare it as text.
             */
            public String isDefault;
        }

        public static class CouponBean {
            /**
             * couponMoney : 20
             * minOrderMoney : 50
             */

            public String couponMoney;
            /**
             * Amounts are text: the sample pairs couponMoney "20" with minOrderMoney "50".
             */
            public String minOrderMoney;
        }

        public static class AccredsBean {
            /**
             * accredName : xinyong
             * accredDesc : seei
             * accredImg : 2018/08/14/1534249053_Tad154bMJ4.jpg
             */

            public String accredName;
            public String accredDesc;
            public String accredImg;
        }
    }
}
