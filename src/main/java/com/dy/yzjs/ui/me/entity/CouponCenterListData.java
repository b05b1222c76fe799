/*
 * Holds the coupon list directly under info as a List of InfoBean, with no page value; each entry
 * has its amounts, dates, shop and a status string.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class CouponCenterListData extends BaseData implements Serializable {
    public List<InfoBean> info;

    public static class InfoBean {
        public String couponId;
        public String couponTitle;
        public String minOrderMoney;
        public String couponMoney;
        public String startDate;
        public String endDate;
        public String shopName;
        public String shopImg;
        public String status;
    }
}
