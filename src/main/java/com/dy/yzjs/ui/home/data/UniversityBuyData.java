/*
 * Serves two roles. Parsed from an order response, info.orderNo holds the new order number. Built
 * locally, the same object carries checkout inputs through its setters: source, amount, rank and
 * batch flag. All values are strings, and fields that are never set stay null.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 下单接口的返回（info.orderNo），也作收银台的入参：sourceInfo 说明订单来源，
 * money/rankId 用于购买等级，isBatch 是否合并支付
 */
public class UniversityBuyData extends BaseData implements Serializable {
    public InfoBean info;
    /**
     * These four top-level fields sit beside info. Those absent from a response stay null until a
     * setter fills them.
     */
    public String sourceInfo;
    public String money;
    public String isBatch;
    public String rankId;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public static class InfoBean implements Serializable {
        public String orderNo;

        /**
         * The only constructor takes the order number, so callers can wrap one they already hold,
         * e.g. new InfoBean(orderNo).
         */
        public InfoBean(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
