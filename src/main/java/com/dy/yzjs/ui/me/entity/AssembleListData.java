/*
 * Holds one page of orders: info carries paging counters and a data list of DataBean rows, each
 * with its goods as ListBean items and its shipments as ExpressBean items. Paging uses
 * current_page, last_page, total and per_page, all strings, rather than the single page field used
 * by the other list classes in this package.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class AssembleListData extends BaseData implements Serializable {
    public InfoBean info;

    /**
     * The four paging values are strings, so comparing current_page with last_page needs numeric
     * parsing; a plain string comparison would put "10" before "9".
     */
    public static class InfoBean {
        public String current_page;
        public List<DataBean> data;
        public String last_page;
        public String total;
        public String per_page;
    }

    /**
     * hasExpress and allowRefund are strings, so checks on them compare text rather than booleans.
     */
    public static class  DataBean{
        public String orderId;
        public String orderNo;
        public String orderCode;
        public String totalMoney;
        public String grouponsStatus;
        public String isPay;
        public String isAppraise;
        public String isRefund;
        public String realTotalMoney;
        public String useScore;
        public String orderStatus;
        public String refundStatus;
        public String orderSrc;
        public String deliverMoney;
        public String deliverType;
        public String createTime;
        public String payFrom;
        public String noticeDeliver;
        public String needPay;
        public String expressNo;
        public String deliverTypeName;
        public String goodsMoney;
        public String refundId;
        public String orderRemarks;
        public String shopId;
        public String grouponOrderId;
        public String allowRefund;
        public String isComplain;
        public String complainId;
        public String shopImg;
        public String shopName;
        public String grouponUserNum;
        public String endPayTime;
        public String orderCodeTitle;
        public String payType;
        public String payTypeName;
        public String status;
        public String hasExpress;
        /**
         * list holds this order's goods lines as ListBean, while express holds its shipments, each
         * with its own express_goods.
         */
        public List<ListBean> list;
        public List<ExpressBean> express;

        /**
         * Same shape as AssembleInfoData.InfoBean.ExpressBean but a separate type, so values
         * cannot be assigned between the two without copying field by field.
         */
        public static class ExpressBean implements Serializable{
            public String id;
            public String orderGoodsId;
            public String expressName;
            public String expressNo;
            public String expressCode;
            public List<ExpressGoodsBean> express_goods;

            public static class ExpressGoodsBean implements Serializable {
                public String goodsName;
                public String goodsImg;
            }
        }

    }

    public static class ListBean {
        public String id;
        public String orderId;
        public String goodsId;
        public String goodsImg;
        public String goodsName;
        public String goodsSpecId;
        public String goodsSpecNames;
        public String goodsPrice;
        public String goodsNum;
        public String goodsType;
        public String commissionRate;
        public String promotionJson;
        public String extraJson;
        public String goodsCode;
    }
}
