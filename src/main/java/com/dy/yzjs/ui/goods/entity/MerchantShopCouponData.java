/*
 * Models a shop's coupon list: the amount, the minimum order, the valid dates and whether the user
 * has claimed it.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺优惠券列表；statusX 是领取状态
 */
public class MerchantShopCouponData extends BaseData implements Serializable {
    /**
     * Unlike most responses here, info is a list rather than a single object.
     */
    public List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String couponId;
        public String couponMoney;
        public String minOrderMoney;
        public String startDate;
        public String endDate;
        /**
         * Maps the JSON key "status" to this field. A second field named status would clash with
         * BaseData's status, which Gson rejects.
         */
        @SerializedName("status")
        public String statusX;

        public String getCouponId() {
            return couponId;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getMinOrderMoney() {
            return minOrderMoney;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStatusX() {
            return statusX;
        }
    }
}
