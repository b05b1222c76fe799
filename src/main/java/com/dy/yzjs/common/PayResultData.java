/*
 * Serializable bundle of amount, result text, detail text and pay type, filled by setters and
 * passed to the result screen as intent data.
 */
package com.dy.yzjs.common;

import java.io.Serializable;

/**
 * 支付结果页显示的数据
 */
public class PayResultData implements Serializable {
    /**
     * Plain amount text with no currency sign, because the result screen adds the ¥, e.g. "12.50"
     * shows as ¥12.50.
     */
    private String payMoney;
    private String payResult;
    private String detail;
    private String payType;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
