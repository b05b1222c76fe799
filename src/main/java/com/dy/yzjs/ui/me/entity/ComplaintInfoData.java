/*
 * Models the server's reply for one complaint. It carries the order number, the complainant's name
 * and phone, the complaint text and attachments, the shop's reply with its time, the final result
 * with its time, and the goods of the order. The class extends the raw BaseData, so it declares
 * its own info field. Every nested type is Serializable, so the whole tree can go into an Intent
 * or Bundle.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 投诉详情；complainAnnex/respondAnnex 是附件图片（没有时为空串，故用 Object）
 */
public class ComplaintInfoData extends BaseData implements Serializable {
    /**
     * Typed here as InfoBean. OrderInfoData does this differently, supplying InfoBean as
     * BaseData's type argument instead.
     */
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Every value is kept as a String, including times and status, except the two attachment
     * fields and goodsList. Callers parse them as needed.
     */
    public static class InfoBean implements Serializable {
        public String orderNo;
        public String complainType;
        public String complainStatus;
        public String complainTime;
        public String complainName;
        public String complainPhone;
        public String complainContent;
        /**
         * Held as Object because the value can be an empty string instead of an image list. Check
         * the runtime type before casting.
         */
        public Object complainAnnex;
        public String respondTime;
        public String respondContent;
        /**
         * Follows the same rule as complainAnnex: check the runtime type before casting.
         */
        public Object respondAnnex;
        public String finalResultTime;
        public String finalResult;
        public List<GoodsListBean> goodsList;

        public String getOrderNo() {
            return orderNo;
        }

        public String getComplainType() {
            return complainType;
        }

        public String getComplainStatus() {
            return complainStatus;
        }

        public String getComplainTime() {
            return complainTime;
        }

        public String getComplainName() {
            return complainName;
        }

        public String getComplainPhone() {
            return complainPhone;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public Object getComplainAnnex() {
            return complainAnnex;
        }

        public String getRespondTime() {
            return respondTime;
        }

        public String getRespondContent() {
            return respondContent;
        }

        public Object getRespondAnnex() {
            return respondAnnex;
        }

        public String getFinalResultTime() {
            return finalResultTime;
        }

        public String getFinalResult() {
            return finalResult;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One product of the complained order. shopPrice and goodsNum are strings, so any total
         * has to parse both first.
         */
        public static class GoodsListBean implements Serializable {
            public String goodsName;
            public String goodsImg;
            public String goodsSpecNames;
            public String shopPrice;
            public String goodsNum;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsSpecNames() {
                return goodsSpecNames;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public String getGoodsNum() {
                return goodsNum;
            }
        }
    }
}
