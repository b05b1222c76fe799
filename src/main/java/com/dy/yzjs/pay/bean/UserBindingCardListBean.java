package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.ui.me.entity.CardListData;

import java.io.Serializable;
import java.util.List;

/**
 * 已绑定的银行卡
 */
public class UserBindingCardListBean extends BaseData implements Serializable {
    public List<InfoBean> info;

    /**
     * A bound card. The withdrawal screens take the card picked on the list (SELECT_BANK_CARD) as a
     * CardListData.ListBean, so a bound card is one: its token is the card id.
     */
    public static class InfoBean extends CardListData.ListBean {
        public InfoBean() {
            new CardListData().super();
        }

        public String getCardIssuingBank() {
            return bankName;
        }

        public String getBankAccountNo() {
            return accNo;
        }

        public String getCardToken() {
            return id;
        }
    }
}
