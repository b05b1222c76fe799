/*
 * Holds one page of coupons under info; each ListBean keeps its money and orderMoney amounts,
 * start and end dates, source and creation time as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class CouponListData extends BaseData implements Serializable {
    public InfoBean info;

    public static class InfoBean {
        public String page;
        public List<ListBean> list;
    }

    public static class ListBean {
        public String id;
        public String money;
        public String orderMoney;
        public String startTime;
        public String endDate;
        public String dataSrc;
        public String createTime;
    }
}
