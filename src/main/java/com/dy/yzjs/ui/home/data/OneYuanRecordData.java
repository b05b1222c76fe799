/*
 * Holds one page of the user's one-yuan raffle orders. Each row keeps the order number, goods
 * name, image, price, quantity, whether it won, the order status and delivery info. Every field
 * but express is a String, and express is untyped because its shape varies.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 我的一元抽奖记录；isRaffle 1 为已中奖，express 是物流信息（可能为空串）
 */
public class OneYuanRecordData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String page;
        public List<ListBean> list;

        public String getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public String orderNo;
            public String goodsName;
            public String goodsImg;
            public String goodsPrice;
            public String goodsNum;
            /**
             * Compare with "1".equals(isRaffle), not ==, since this is a String.
             */
            public String isRaffle;
            public String orderStatus;
            /**
             * Declared as Object because the server may send an empty string in place of an
             * object. Gson then yields a String, and otherwise a Map, so test with instanceof
             * before reading it.
             */
            public Object express;

            public String getOrderNo() {
                return orderNo;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getIsRaffle() {
                return isRaffle;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public Object getExpress() {
                return express;
            }
        }
    }
}
