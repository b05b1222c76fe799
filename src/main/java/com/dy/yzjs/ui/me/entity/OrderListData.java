/*
 * Models one page of the order list. last_page bounds the paging. Each DataBean is one order, with
 * its summary fields, its product lines in list, and its packages in express. Each package lists
 * the goods it contains. OrderInfoData's package type extends ExpressBean, so any field changed
 * here also changes the detail model.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表（分页，last_page 是总页数）；express 是该订单的包裹，express_goods 是包裹里的商品
 */
public class OrderListData extends BaseData implements Serializable {
    /**
     * Declared here because the class extends the raw BaseData.
     */
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        /**
         * A string, so parse it before comparing with the current page. With "3", page 3 is the
         * last one to request.
         */
        public String last_page;
        public List<DataBean> data;

        public String getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            public String orderId;
            public String orderNo;
            public String orderStatus;
            public String shopName;
            public String shopImg;
            public String realTotalMoney;
            public String endPayTime;
            public String hasExpress;
            public String isAppraise;
            public String isGoods;
            public String refundId;
            public String refundStatus;
            /**
             * Product lines used for the order summary. These are separate from express_goods,
             * which groups goods by package.
             */
            public List<ListBean> list;
            /**
             * One entry per package, each with its own courier name, tracking number and contents.
             */
            public List<ExpressBean> express;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getRealTotalMoney() {
                return realTotalMoney;
            }

            public String getEndPayTime() {
                return endPayTime;
            }

            public String getHasExpress() {
                return hasExpress;
            }

            public String getIsAppraise() {
                return isAppraise;
            }

            public String getIsGoods() {
                return isGoods;
            }

            public String getRefundId() {
                return refundId;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A product line has no id field. Its price and quantity are strings.
             */
            public static class ListBean implements Serializable {
                public String goodsName;
                public String goodsImg;
                public String goodsNum;
                public String goodsPrice;
                public String goodsSpecNames;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getGoodsNum() {
                    return goodsNum;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public String getGoodsSpecNames() {
                    return goodsSpecNames;
                }
            }

            /**
             * Superclass of OrderInfoData.InfoBean.ExpressBean. Its fields are public and have no
             * getters, so both models read them directly. Adding a field here adds it to the
             * detail screen's packages as well.
             */
            public static class ExpressBean implements Serializable {
                public String id;
                public String expressName;
                public String expressNo;
                public List<ExpressGoodsBean> express_goods;

                /**
                 * Only a name and an image are carried for each packed item. No quantity is
                 * included.
                 */
                public static class ExpressGoodsBean implements Serializable {
                    public String goodsName;
                    public String goodsImg;
                }
            }
        }
    }
}
