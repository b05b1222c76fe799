/*
 * Holds the user's balances in one response: info gives each account's amount as a separate string
 * field, from general available money and score to several withdrawable and bond accounts.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class UserMoneyData extends BaseData implements Serializable {


    public InfoBean info;

    public class InfoBean {

        public String userMoney;//账户可用金额
        public String userScore;//线上积分
        public String redMoney;//可提现账户红积分
        public String cityMoney;//津市金融账户,可提现金额
        public String saleMoney;//销售账户,可提现金额
        public String bonusMoney;//奖励账户,可提现金额
        public String recommendMoney;//推荐手机:可提现账户金额
        public String bondMoney;//保证:不可操作
        public String backMoney;//静态返利账户,可提现金额
        public String backBondMoney;//保证金返利账户,可提现金额
    }
}
