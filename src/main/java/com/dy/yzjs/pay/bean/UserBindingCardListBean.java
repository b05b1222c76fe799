package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 已绑定的银行卡
 */
public class UserBindingCardListBean extends BaseData implements Serializable {
    public List<InfoBean> info;

    public static class InfoBean implements Serializable {
        public String cardIssuingBank;
        public String bankAccountNo;
        public String cardToken;

        public String getCardIssuingBank() {
            return cardIssuingBank;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public String getCardToken() {
            return cardToken;
        }
    }
}
