/*
 * Response model for task revenue. info holds today's and total earnings and amounts for the
 * agent, middle-manager, five-star-manager and self channels, most of them paired with a
 * yg-prefixed field. It also carries today's credited amount and record ids and times, all as
 * strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class TaskRevenueData extends BaseData implements Serializable {

    public InfoBean info;

    public static class InfoBean {
        public String totalMoney;//累计收益
        public String todayMoney;//今日收益

        public String ygTodayMoney;//今日预估收益

        public String taskid;
        public String agentMoney;//	代理商收益
        public String ygAgentMoney;//	预估代理商收益
        public String middleMoney;//		中级经理
        public String ygMiddleMoney;//	预估中级经理
        public String starMoney;//	五星经理
        public String ygStarMoney;//	预估五星经理
        public String selfMoney;//		商家自己的两个直播车
        public String ygSelfMoney;//	预估商家自己的两个直播车

        public String todayGotMoney;//	今日已到账收益

        public String id;

        public String userId;// 用户id
        public String createTime;
        public String updateTime;
    }
}
