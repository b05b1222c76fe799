/*
 * Paged goods response. Each item has a name, two image addresses, minimum group and normal
 * prices, a coupon discount, a shop name and a list of link sets.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class PinDuoDuoGoodsData extends BaseData{

    public InfoBean info;

    public static class InfoBean {
        public String page;
        public List<ListBean> list;

        public static class ListBean {
            public String goods_name;
            public String goods_image_url;
            public String goods_thumbnail_url;
            /**
             * The prices and coupon_discount are strings; work out a final price only after
             * parsing them.
             */
            public String min_group_price;
            public String min_normal_price;
            public String coupon_discount;
            public String mall_name;
            /**
             * url is a list, and each entry holds a goods_id plus many alternative link strings.
             * Choosing which one to open is left to callers, and the list may be empty.
             */
            public List<UrlBean> url;

            public static class UrlBean {
                public String goods_id;
                public String url;
                public String goods_detail;
                public String mobile_url;
                public String short_url;
                public String mobile_short_url;
                public String mobile_super_short_url;
                public String we_app_info;
                public String we_app_web_view_url;
                public String we_app_web_view_short_url;
                public String schema_url;
                public String qq_app_info;
                public String weibo_app_web_view_url;
                public String weibo_app_web_view_short_url;
            }
        }
    }
}
