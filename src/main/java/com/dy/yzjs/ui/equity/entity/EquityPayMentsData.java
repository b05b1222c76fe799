/*
 * Lists the payment methods allowed when buying a rank, each identified only by its payCode,
 * together with the user's wallet balance.
 */
package com.dy.yzjs.ui.equity.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 购买等级时可用的支付方式和钱包余额
 */
public class EquityPayMentsData extends BaseData implements Serializable {
    public InfoBean info;

    public static class InfoBean implements Serializable {
        public List<PaymentsBean> payments;
        public String userMoney;

        public static class PaymentsBean implements Serializable {
            public String payCode;
        }
    }
}
