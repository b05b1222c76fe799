/*
 * Models one page of courses the user has bought. Each entry carries the course title, order
 * number, purchase time, cover image, price, redemption code and that code's status. The class
 * extends the raw BaseData and declares info itself.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我买的智慧大学课程（分页）；statusX 0/1/2 为兑换码状态
 */
public class UniversityListData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        /**
         * The page count as a string. Parse it before passing it to any paging helper.
         */
        public String page;
        public List<ListBean> list;

        public String getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public String universityTitle;
            public String orderNo;
            public String createTime;
            public String coverImg;
            /**
             * Gson fills statusX from the JSON key "status". The Java name can change freely, but
             * the annotation value must stay "status", or the field stays null.
             */
            @SerializedName("status")
            public String statusX;
            /**
             * The redemption code whose state statusX reports.
             */
            public String code;
            public String shopPrice;

            public String getUniversityTitle() {
                return universityTitle;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getCode() {
                return code;
            }

            public String getShopPrice() {
                return shopPrice;
            }
        }
    }
}
