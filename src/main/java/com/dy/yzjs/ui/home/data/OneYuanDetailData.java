/*
 * Describes one raffle item's detail screen. It carries images, normal and raffle prices, the
 * count fields behind the progress display, remaining places, an end time, a description and one
 * embedded review. Numbers and times arrive as strings, and the review's images field is left
 * untyped, so consumers must parse and type-check before use. Gson fills the public fields
 * directly, and the getters only read them.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 一元抽奖商品详情；orderNum/raffleNum 算进度，residualNum 是剩余名额
 */
public class OneYuanDetailData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String goodsId;
        public String goodsName;
        public List<String> goodsImgs;
        public String shopPrice;
        public String rafflePrice;
        /**
         * orderNum and raffleNum are both strings; parse them before forming a ratio, and guard
         * against raffleNum parsing to 0 before dividing.
         */
        public String orderNum;
        public String raffleNum;
        /**
         * Also a string; parse it before comparing it with zero to decide whether places remain.
         */
        public String residualNum;
        public String endTime;
        public String goodsDesc;
        /**
         * A single review object rather than a list; Gson leaves it null when the response sends
         * no such key.
         */
        public GoodsApprInfoBean goodsApprInfo;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public List<String> getGoodsImgs() {
            return goodsImgs;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public String getRafflePrice() {
            return rafflePrice;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getRaffleNum() {
            return raffleNum;
        }

        public String getResidualNum() {
            return residualNum;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public GoodsApprInfoBean getGoodsApprInfo() {
            return goodsApprInfo;
        }

        public static class GoodsApprInfoBean implements Serializable {
            public String sum;
            public String userName;
            public String userPhoto;
            public String content;
            /**
             * Declared as Object, so Gson stores whatever JSON shape arrives: a String, a List, a
             * Map or a Double. Check the runtime type before casting.
             */
            public Object images;
            public String createTime;
            public String goodsSpecNames;
            public String shopReply;

            public String getSum() {
                return sum;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getContent() {
                return content;
            }

            public Object getImages() {
                return images;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodsSpecNames() {
                return goodsSpecNames;
            }

            public String getShopReply() {
                return shopReply;
            }
        }
    }
}
