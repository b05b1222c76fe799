/*
 * Holds balance, score, bank and coupon values as strings under info; it is not Serializable.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

public class MoneyBagData extends BaseData {
    public InfoBean info;

    public class InfoBean {
        public String userMoney;
        public String userScore;
        public String banks;
        public String coupon;
    }
}
