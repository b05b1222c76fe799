/*
 * Models one page of service vouchers the user has bought. info.page comes back as a string. Each
 * ListBean carries the voucher's title, brand name and image, sale and market prices, quantity,
 * and validity. Like the other list models, the class extends the raw BaseData and declares info
 * itself.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 我买的智慧生活服务券（分页）
 */
public class SmartLifeListData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        /**
         * A string, so convert it with Integer.parseInt before paging comparisons. A non-numeric
         * value throws there.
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
            public String id;
            public String title;
            public String brandName;
            public String brandImg;
            /**
             * Both prices are strings as sent. Comparing or subtracting them requires parsing
             * first.
             */
            public String shopPrice;
            public String marketPrice;
            /**
             * Quantity as a string, for example "2". Parse it before any arithmetic.
             */
            public String num;
            /**
             * Passed through as text. Nothing in this model parses it as a date.
             */
            public String validity;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getBrandImg() {
                return brandImg;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getNum() {
                return num;
            }

            public String getValidity() {
                return validity;
            }
        }
    }
}
