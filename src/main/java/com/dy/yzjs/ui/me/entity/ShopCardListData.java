/*
 * Holds a paged list of shop cards, with ListBean nested inside InfoBean; each card carries its
 * name, code, password, amounts and validity window.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class ShopCardListData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String page;//分页数据
        public List<ListBean> list;

        /**
         * Amounts and times are plain strings, so any comparison or arithmetic needs parsing
         * first.
         */
        public static class ListBean {

            public String card_name;//卡名称
            public String card_code;//卡号
            public String card_password;//卡密码
            public String card_limit_money;//限额
            public String card_money;//实际价格
            public String surplus_money;//剩余金额
            public String use_end_time;//失效时间
            public String use_start_time;//生效时间
        }
    }
}
