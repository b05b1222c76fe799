/*
 * Holds the goods detail response for a boutique item, nested under info. It covers the goods
 * fields, seller and shop info, gallery and spec groups with their items, and sale specs that pair
 * item combinations with price and stock. It also holds coupons, one appraisal, the accreds list
 * and several channel prices. A sale spec refers to spec items through itemIds, which joins item
 * ids with underscores: in "1452_1446", 1452 is an item of the second spec group. Scalars are
 * Strings apart from three int fields and the Object images.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class BoutiqueShopDetailData extends BaseData {


    /**
     * goodsId : 497
     * goodsName : 1212
     * goodsSn : 10497
     * goodsImg : 2018/08/20/1534751460_8HCEZhdUEz.jpg
     * marketPrice : 3333.00
     * shopPrice : 3333.00
     * goodsDesc : <p>	</p><p><img alt="s1.jpg" src="/upload/image/201808/16/1534415031_HLGiFo5f6J.jpg" style="width: 1199px; height: 2562px;" /></p><p><br /></p>
     * cashScore : 10
     * cashMoney : 2.2220
     * deliverMoney : 4.11
     * userId : {"userId":"","userName":""}
     * payScore : 10
     * isSpec : 1
     * isFreeShipping : 0
     * gallery : ["2018/08/20/1534751460_8HCEZhdUEz.jpg","2018/08/16/1534417736_FTrlGMSL.jpg"]
     * spec : [{"name":"测试","list":[{"itemId":"999999","itemName":"测试","itemImg":"","catId":"27","catName":"测试","isAllowImg":"0"}]},{"name":"测试测试技术","list":[{"itemId":"1452","itemName":"大大","itemImg":"2018/08/20/1534751578_ShiIZ1MPuV.png","catId":"28","catName":"测试测试技术","isAllowImg":"1"},{"itemId":"8888888","itemName":"回的","itemImg":"","catId":"28","catName":"测试测试技术","isAllowImg":"0"}]}]
     * cartCount : 0
     * saleSpec : [{"id":"122","productNo":"","specStock":"2","marketPrice":"3333.00","specPrice":"3333.00","itemIds":"1449_1446","isDefault":"1"},{"id":"123","productNo":"","specStock":"2","marketPrice":"3333.00","specPrice":"3333.00","itemIds":"1445_1450","isDefault":"0"},{"id":"124","productNo":"","specStock":"2","marketPrice":"3333.00","specPrice":"3333.00","itemIds":"1447_1448","isDefault":"0"},{"id":"125","productNo":"","specStock":"2","marketPrice":"3333.00","specPrice":"3333.00","itemIds":"1452_1446","isDefault":"0"}]
     * favGood : 0
     * isSpec : 1
     * coupon : [{"couponMoney":"12","minOrderMoney":"1122"}]
     * goodsApprInfo : {"shopId":"109","orderId":"371","goodsScore":"2","serviceScore":"2","timeScore":"4","avgScore":"2.79","content":"违约的","shopReply":"","images":"","replyTime":"","createTime":"2018-09-20 16:32:19","goodsSpecNames":"颜色:测试；尺寸:回的","id":"154","rankId":"1","rankName":"普通用户","rankImg":"2018/05/29/1527572164_Hj15DD9ODj.jpg","userPhoto":"2018/10/26/1540519533_VTVhlxJp5A.jpg","shopName":"6111","userTotalScore":"","goodNum":"","badNum":"","sum":0,"bestNum":"","picNum":""}
     * shop_info : {"shopName":"6111","saleNum":"0","followNum":"1","shopImg":"2018/06/11/1528690181_FgZ8ROiTUJ.jpg"}
     * shopId : 109
     * is_show :
     * nextRank : {"rankId":"2","cashMoney":"2.7774","deliverMoney":"7.52","rankName":"钢牛"}
     * share_Price : 公开价:￥3333.00   推荐店主享:￥2.78元   购买可享折扣价:￥3333.00
     * social_price : 社区会员价:￥3333.00（ 申请社区管理员返￥2.29）
     * accreds : [{"accredName":"ECAF认证","accredDesc":"图片文案内容图片文案内容图片文案内容图片文案内容图片文案内容","accredImg":"2018/08/20/1534751460_8HCEZhdUEz.jpg"}]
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
         * goodsDesc is an HTML fragment in the sample whose img src values are root-relative
         * paths, so showing it needs HTML rendering and a host prefix.
         */
        public String goodsDesc;
        public String cashScore;
        public String cashMoney;
        public String deliverMoney;
        /**
         * userId is a nested object holding both userId and userName, not a bare id string.
         */
        public UserIdBean userId;
        public String payScore;
        /**
         * Flags such as isSpec and isFreeShipping are "0"/"1" text in the sample, so compare them
         * as strings.
         */
        public String isSpec;
        public String isFreeShipping;
        /**
         * shop_info matches the sample key exactly; ShopInfoBean also declares shopTel, which the
         * sample does not show.
         */
        public ShopInfoBean shop_info;
        public String cartCount;
        public String favGood;
        public String areaInfo;
        public String shopId;
        public String is_show;
        public NextRankBean nextRank;
        /**
         * share_Price and social_price arrive as ready-made display sentences with several prices
         * inside, not as numbers.
         */
        public String share_Price;
        public String social_price;
        public String saleNum;
        public List<String> gallery;
        /**
         * Each SpecBean is one named spec group with its selectable items; in the sample the
         * second group has two items, 1452 and 8888888.
         */
        public List<SpecBean> spec;
        /**
         * Each entry is one purchasable combination with its own price and stock; in the sample
         * exactly one of the four entries has isDefault "1".
         */
        public List<SaleSpecBean> saleSpec;
        public List<CouponBean> coupon;
        /**
         * A single appraisal object, not a list; it also carries totals such as goodNum, badNum
         * and sum.
         */
        public GoodsApprInfoBean goodsApprInfo;
        /**
         * AccredsBean here resolves to the nested subclass declared at the end of InfoBean, not
         * the package-level class, though both expose the same three fields.
         */
        public List<AccredsBean> accreds;
        public String specStock;
        // 合伙人/新人/秒杀/拼团等渠道的价格和省钱额，以及限购数、视频、卖点
        public String areaPrice, bringPrice, commercePrice, xinPrice, seckillPrice, grouponPrice;
        public String purchase, xpurchase, chiefPurchase, limitNum, video, goodsTips;
        /**
         * These three are int, unlike the String fields around them, so an absent value reads as 0
         * instead of null.
         */
        public int xinStatus, bringId, commerceId;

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


        public static class SpecBean {
            /**
             * name : 测试
             * list : [{"itemId":"999999","itemName":"测试","itemImg":"","catId":"27","catName":"测试","isAllowImg":"0"}]
             */


            public String name;
            public List<ListBean> list;

            public static class ListBean {
                /**
                 * itemId : 999999
                 * itemName : 测试
                 * itemImg :
                 * catId : 27
                 * catName : 测试
                 * isAllowImg : 0
                 */

                public String itemId;
                public String itemName;
                public String itemImg;
                public String catId;
                public String catName;
                public String isAllowImg;
                /**
                 * specPrice, specStock and id are declared on items too, though the sample items
                 * carry only the six keys listed above.
                 */
                public String specPrice, specStock, id;

            }
        }

        public static class SaleSpecBean {
            /**
             * id : 122
             * productNo :
             * specStock : 2
             * marketPrice : 3333.00
             * specPrice : 3333.00
             * itemIds : 1449_1446
             * isDefault : 1
             */

            public String id;
            public String productNo;
            public String specStock;
            public String marketPrice;
            public String specPrice;
            /**
             * itemIds joins item ids with underscores, e.g. "1452_1446"; splitting on "_" gives
             * the ids to look up among SpecBean items.
             */
            public String itemIds;
            public String isDefault;

        }


        public static class CouponBean {
            /**
             * couponMoney : 12
             * minOrderMoney : 1122
             */

            public String couponMoney;
            /**
             * Both amounts are text; in the sample couponMoney "12" pairs with minOrderMoney
             * "1122".
             */
            public String minOrderMoney;

        }

        public static class GoodsApprInfoBean {
            /**
             * shopId : 109
             * orderId : 371
             * goodsScore : 2
             * serviceScore : 2
             * timeScore : 4
             * avgScore : 2.79
             * content : 违约的
             * shopReply :
             * images :
             * replyTime :
             * createTime : 2018-09-20 16:32:19
             * goodsSpecNames : 颜色:测试；尺寸:回的
             * id : 154
             * rankId : 1
             * rankName : 普通用户
             * rankImg : 2018/05/29/1527572164_Hj15DD9ODj.jpg
             * userPhoto : 2018/10/26/1540519533_VTVhlxJp5A.jpg
             * shopName : 6111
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
             * images is typed Object, so its runtime type must be checked before use; the sample
             * holds an empty string.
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
            public String sum;
            public String bestNum;
            public String picNum;

        }

        /**
         * Empty subclass of the package-level AccredsBean; it inherits accredName, accredDesc and
         * accredImg and adds nothing.
         */
        public static class AccredsBean extends com.dy.yzjs.ui.goods.entity.AccredsBean {
        }
    }
}
