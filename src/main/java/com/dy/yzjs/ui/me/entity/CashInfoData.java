/*
 * Collects balance, fee and limit values as strings under info, plus cashArray, a list of
 * CashArrayBean entries.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class CashInfoData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public String userMoney;
        public String userScore;
        public String userScore_money;
        public String CashScore;
        public String ScoreCashFee;
        public String minMoney;
        public String feeMoney;
        public String liveCashToMoney;
        public String also_money;
        /**
         * Four fields are declared on this one line; each is an independent String.
         */
        public String bond_money, user_number, get_money, lose_money;
        public String adBalance;
        public String adFeeMoney;
        public String minimum;
        public List<CashArrayBean> cashArray;
    }

    /**
     * 可选的固定提现金额；isSelect 只在本地标记选中的一项
     */
    public static class CashArrayBean {
        public String adMoneyId;
        public String moneyContent;
        public String status;
        /**
         * A plain boolean starts false on each new instance, so no entry is selected until code
         * sets one.
         */
        public boolean isSelect;
    }
}
