package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class CashInfoData extends BaseData implements Serializable {
    public InfoBean info;

    /**
     * Balances and limits are strings, so compare a requested amount with minMoney numerically.
     * "50" is below "100" but sorts after it as text.
     */
    public class InfoBean {
        public String userMoney;
        public String userScore;
        public String userScore_money;
        public String CashScore;
        public String ScoreCashFee;
        public String minMoney;
        public String feeMoney;
        public String liveCashToMoney;
    }
}
