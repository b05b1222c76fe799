/*
 * Holds the goods detail response for an overseas item. It covers goods and price fields, seller
 * and shop info, area text, country, next-rank figures, gallery, spec groups, sale specs, coupons,
 * one appraisal and the accreds list. Every nested holder is declared inside this class, so none
 * is shared with the boutique or member detail classes even where fields match. Sale specs link to
 * spec items through itemIds. In the sample each spec item id, 7 and 8, is exactly one saleSpec
 * itemIds value, so a selected item maps straight to its price and stock.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class OverseaseDetailData extends BaseData {


    /**
     * goodsId : 5138
     * goodsName : 1537345276
     * goodsSn : 10692345
     * goodsImg : 2018/09/19/1537345290_ae8MTRI1gl.jpg
     * marketPrice : 23.00
     * shopPrice : 22.00
     * goodsDesc : <p>第三方</p><p><img alt="1117.JPG" src="/upload/image/201809/19/1537345631_CYfGQQBEHP.JPG" style="width: 270px; height: 283px; float: left;" /></p><p><br /></p>
     * cashScore : 0
     * cash`Money : 0.2200
     * deliverMoney : 50.00
     * userId : {"userId":"0","userName":"0"}
     * payScore : 0
     * isSpec : 0
     * isFreeShipping : 1
     * shop_info : {"saleNum":"10","followNum":"22062","shopImg":"2018/08/31/1535689284_xUttvwGCv2.png"}
     * cartCount : 0
     * favGood : 0
     * shopId : 2
     * is_show :
     * areaInfo : 上海 上海市 长宁区
     * country : {"countryImg":"2018/05/16/1526445043_JBuaZ4keIW.png","countryName":"德国"}
     * nextRank : {"rankId":"1","cashMoney":"0.2200","deliverMoney":"50.00","rankName":"普通用户"}
     * share_Price : 公开价:￥23.00   推荐店主享:￥0.22元   购买可享折扣价:￥22.00
     * gallery : ["2018/09/19/1537345290_ae8MTRI1gl.jpg"]
     * spec : [{"name":"单位标准","list":[{"itemId":"7","itemName":"件","itemImg":"","catId":"3","catName":"单位标准","isAllowImg":"0"},{"itemId":"8","itemName":"箱","itemImg":"","catId":"3","catName":"单位标准","isAllowImg":"0"}]}]
     * saleSpec : [{"id":"65","productNo":"##","specStock":"98","marketPrice":"23.00","specPrice":"22.00","itemIds":"7","isDefault":"1"},{"id":"66","productNo":"1456","specStock":"5","marketPrice":"222.00","specPrice":"333.00","itemIds":"8","isDefault":"0"}]
     * coupon : [{"couponMoney":"200","minOrderMoney":"500"}]
     * goodsApprInfo : {"shopId":"0","orderId":"0","goodsScore":"0","serviceScore":"0","timeScore":"0","avgScore":"0","content":"暂无评论","shopReply":"","images":"","replyTime":"","createTime":"","goodsSpecNames":"","id":"","rankId":"","rankName":"","rankImg":"","userName":"","userPhoto":"","shopName":"","userTotalScore":"","goodNum":"","badNum":"","sum":0,"bestNum":"","picNum":""}
     * accreds : [{"accredName":"质量有保障","accredDesc":"我是品质保障得jjjjj","accredImg":"2018/08/31/1535689284_xUttvwGCv2.png"}]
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
         * goodsDesc is an HTML fragment in the sample with a root-relative img src, so it needs
         * HTML rendering and a host prefix.
         */
        public String goodsDesc;
        public String cashScore;
        public String cashMoney;
        public String deliverMoney;
        /**
         * userId is an object; in the sample both of its values are "0".
         */
        public UserIdBean userId;
        public String payScore;
        public String isSpec;
        /**
         * isFreeShipping is "1" in the sample while deliverMoney is "50.00"; the two are separate
         * text fields and nothing here links them.
         */
        public String isFreeShipping;
        public ShopInfoBean shop_info;
        public String cartCount;
        public String favGood;
        /**
         * shopName here is separate from ShopInfoBean.shopName, which the sample shop_info omits.
         */
        public String shopName;
        public String shopId;
        public String is_show;
        /**
         * areaInfo is one space-separated text value in the sample, holding province, city and
         * district.
         */
        public String areaInfo;
        /**
         * country is typed Object although CountryBean below has matching keys, so its runtime
         * type must be checked before reading countryName or countryImg.
         */
        public Object country;
        public NextRankBean nextRank;
        /**
         * share_Price is a display sentence with three prices in it; read the numeric fields
         * instead.
         */
        public String share_Price;
        /**
         * With no appraisals the sample still sends this object, with "0" scores and empty ids.
         */
        public GoodsApprInfoBean goodsApprInfo;
        public String saleNum;
        public List<String> gallery;
        public List<SpecBean> spec;
        /**
         * Entry "65" carries specStock "98" and specPrice "22.00", while entry "66" carries
         * specStock "5" and specPrice "333.00"; each selection reads its own row.
         */
        public List<SaleSpecBean> saleSpec;
        public List<CouponBean> coupon;
        public List<AccredsBean> accreds;
        public static class UserIdBean {

            public String userId;
            public String userName;

        }
        public static class ShopInfoBean {

            public String shopName;
            public String saleNum;
            public String followNum;
            public String shopTel;
            public String shopImg;

        }

        public static class NextRankBean {

            public String rankId;
            public String cashMoney;
            public String deliverMoney;
            public String rankName;

        }

        public static class CountryBean {

            public String countryImg;
            public String countryName;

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
             * images is typed Object, so check its runtime type before use.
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

            public String name;
            public List<ListBean> list;

            public static class ListBean {
                /**
                 * itemId : 7
                 * itemName : 件
                 * itemImg :
                 * catId : 3
                 * catName : 单位标准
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

            public String id;
            /**
             * productNo is free text in the sample, for example "##" or "1456".
             */
            public String productNo;
            public String specStock;
            public String marketPrice;
            public String specPrice;
            /**
             * itemIds is a single id such as "7" in this sample, equal to an itemId in spec.
             */
            public String itemIds;
            public String isDefault;

        }

        public static class CouponBean {

            /**
             * Amounts are text; the sample pairs couponMoney "200" with minOrderMoney "500".
             */
            public String couponMoney;
            public String minOrderMoney;

        }

        /**
         * A local copy of the accreds shape, distinct from the package-level AccredsBean.
         */
        public static class AccredsBean {

            public String accredName;
            public String accredDesc;
            public String accredImg;

        }
    }
}
