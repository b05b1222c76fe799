/*
 * Describes one order in full: info carries the order's money, status, shop, buyer, refund and
 * delivery fields as strings, plus nested lists. The nested types link up as InfoBean.express to
 * ExpressBean and its express_goods, InfoBean.groupon to GrouponBean and its ListBean members,
 * InfoBean.goods to GoodsBean, and InfoBean.log to LogBean. Every nested type is static and
 * Serializable, so each can be built without an enclosing instance.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class AssembleInfoData extends BaseData implements Serializable {
    public InfoBean info;

    /**
     * Money fields such as realTotalMoney, totalMoney, needPay and deliverMoney are strings, so
     * any arithmetic on them needs explicit parsing by the caller.
     */
    public static class InfoBean implements Serializable {
        public String orderId;
        public String orderNo;
        public String orderCode;
        public String realTotalMoney;
        public String createTime;
        public String orderStatus;
        public String shopImg;
        public String shopName;
        public String shopId;
        public String userId;
        public String userName;
        public String userPhone;
        public String userAddress;
        public String useScore;
        public String totalMoney;
        public String payType;
        public String deliverType;
        public String refundTime;
        public String orderType;
        public String isPay;
        public String ordersType;
        /**
         * invoiceJson and extraJson are plain strings; nothing in this class parses their
         * contents.
         */
        public String invoiceJson;
        public String orderSrc;
        public String payFrom;
        public String needPay;
        public String payRand;
        public String payTime;
        public String tradeNo;
        public String isRefund;
        public String isAppraise;
        public String expressNo;
        public String isInvoice;
        public String receiveTime;
        public String invoiceClient;
        public String extraJson;
        public String settlementId;
        public String commissionFee;
        public String scoreMoney;
        public String isClosed;
        public String goodsMoney;
        public String goodsSearchKeys;
        public String deliverMoney;
        public String couponId;
        public String couponMoney;
        public String lockCashMoney;
        public String backMoney;
        public String rejectReason;
        public String cancelReason;
        public String rejectOtherReason;
        public String deliveryTime;
        public String endPayTime;
        public String orderRemarks;
        public String refundId;
        public String refundStatus;
        public String refundReson;
        public String refundOtherReson;
        public String refundRemark;
        public String refundCreateTime;
        public String complainId;
        public String shopkeeper;
        public String endRefundTime;
        public String endReceiveTime;
        public String isBatch;
        public String redId;
        public String redMoney;
        public String isRaffle;
        public String gift_money;
        public String shopAddress;
        public String shopTel;
        public String shopWangWang;
        public String shopQQ;
        public String shopRejectReason;
        public String areaId;
        public String shopAreaId;
        public String areaIdPath;
        public String orderCodeTargetId;
        public String orderunique;
        public String red_id;
        public String rate_run_time;
        public String rate_run_status;
        public String dataFlag;
        public String serviceType;
        public String serviceStartTime;
        public String serviceEndTime;
        public String totalPayFee;
        public String isGoods;
        /**
         * Each ExpressBean pairs one express name, number and code with its own express_goods
         * list.
         */
        public List<ExpressBean> express;
        /**
         * groupon is a single GrouponBean, not a list; its list field holds ListBean entries, each
         * with a photo and an isCommander value.
         */
        public GrouponBean groupon;
        public String grouponId;
        public String grouponNum;
        public String grouponOrderId;
        public String grouponsStatus;
        public String noticeDeliver;
        public String card_id;
        public  String orderScore;
        public String orf_expressNo;
        public String orf_expressCode;
        public String orf_expressName;
        /**
         * image is typed Object, so its runtime shape is not fixed here and callers must check its
         * type before casting.
         */
        public Object image;
        /**
         * goods and log reuse GoodsBean and LogBean declared directly under AssembleInfoData,
         * while express uses ExpressBean nested inside InfoBean, so references to it are written
         * InfoBean.ExpressBean.
         */
        public List<GoodsBean> goods;
        public List<LogBean> log;


        public static class ExpressBean implements Serializable{
            public String id;
            public String orderGoodsId;
            public String expressName;
            public String expressNo;
            public String expressCode;
            public List<ExpressGoodsBean> express_goods;

            /**
             * Carries only a name and an image per shipped item; no quantity is held here.
             */
            public static class ExpressGoodsBean implements Serializable {
                public String goodsName;
                public String goodsImg;
            }
        }
    }

    public static class GrouponBean implements Serializable{
        public String userNum;
        public String endTime;
        public String userName;
        private String serviceType;
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable{
        public String userPhoto;
        /**
         * isCommander is a string, not a boolean; its values are not fixed by this class.
         */
        public String isCommander;
    }

    public static class GoodsBean implements Serializable{
        public String id;
        public String orderId;
        public String goodsId;
        public String goodsImg;
        public String goodsName;
        public String goodsSpecId;
        public String goodsSpecNames;
        public String goodsSn;
        /**
         * goodsNum and goodsPrice are strings; a line total can only be computed after parsing
         * both.
         */
        public String goodsNum;
        public String goodsPrice;
        public String goodsType;
        public String promotionJson;
        public String extraJson;
        public String commissionRate;
        public String goodsCode;
    }

    public static class LogBean implements Serializable{
        public String logId;
        public String logUserId;
        public String orderId;
        /**
         * Each log entry has its own orderStatus string, separate from InfoBean.orderStatus.
         */
        public String orderStatus;
        public String logTime;
        public String logContent;
        public String logType;
    }
}
