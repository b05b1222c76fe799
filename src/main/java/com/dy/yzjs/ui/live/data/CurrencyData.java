/*
 * Holds the reply with the coin recharge options. info carries the agreement text, the user's coin
 * balance and a list of options, and each option has an id, money, currency and give_currency.
 * Every value is a String, so a caller must parse any value it uses as a number.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 宇宙币充值档位；agree 是充值协议，userScore 是我的宇宙币
 */
public class CurrencyData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Serializable like the outer class, so the whole reply can be put into an Intent or a Bundle.
     */
    public static class InfoBean implements Serializable {
        public String agree;
        public String userScore;
        public List<ListBean> list;

        public String getAgree() {
            return agree;
        }

        public String getUserScore() {
            return userScore;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * ListBean sits directly inside CurrencyData, beside InfoBean rather than inside it, so it is
     * referred to as CurrencyData.ListBean.
     */
    public static class ListBean implements Serializable {
        public String id;
        public String money;
        public String currency;
        public String give_currency;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getCurrency() {
            return currency;
        }

        public String getGive_currency() {
            return give_currency;
        }
    }
}
