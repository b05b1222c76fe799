/*
 * Carries what a checkout screen needs for one order: the payment methods on offer, the wallet
 * balance, the amount due and a deadline. All amounts and the time are strings.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 订单可用的支付方式、钱包余额、应付金额和支付截止时间
 */
public class PayTypeData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public List<PaymentsBean> payments;
        public String userMoney;
        public String needPay;
        public String endTime;

        public List<PaymentsBean> getPayments() {
            return payments;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public String getNeedPay() {
            return needPay;
        }

        public String getEndTime() {
            return endTime;
        }

        public static class PaymentsBean implements Serializable {
            /**
             * Only the code is parsed; any other keys in each payment entry are ignored by Gson.
             */
            public String payCode;

            public String getPayCode() {
                return payCode;
            }
        }
    }
}
