/*
 * Carries the invoice choice made on the order confirmation page as five public string fields with
 * plain getters and setters. It is Serializable, so the whole choice can be put into an Intent or
 * Bundle as one extra.
 */
package com.dy.yzjs.ui.buycar.data;

import java.io.Serializable;

/**
 * 确认订单里填的发票信息：isInvoice 0/1，invoiceType 1 个人、2 单位。
 * 提交订单时每项都要放进 ConcurrentHashMap（不收 null），所以默认不开发票、其余为空串
 */
public class InVoiceData implements Serializable {
    public String isInvoice = "0";
    public String invoiceType = "";
    public String invoiceHead = "";
    public String invoiceCode = "";
    public String invoiceMail = "";

    public String getIsInvoice() {
        return isInvoice;
    }

    /**
     * Setters store whatever they are given, including null, so callers keep the non-null defaults
     * by passing empty strings instead.
     */
    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceMail() {
        return invoiceMail;
    }

    public void setInvoiceMail(String invoiceMail) {
        this.invoiceMail = invoiceMail;
    }
}
