/*
 * Paged list response: info carries live_set, a page value and rows, and each row describes one
 * live room with its shop, host, counts, times and a preview list of goods.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveListData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String live_set;
        /**
         * Kept as text; LiveRecomFragment parses it with Integer.parseInt, so a non-numeric value
         * throws there.
         */
        public String page;
        public List<ListBean> list;

        public static class ListBean {

            public String online_num;
            /**
             * Parsed as an int when a row is clicked, as is userId.
             */
            public String star_level;
            public String live_background;
            public String title;
            public String shopId;
            public String endTime;
            public String live_head;
            public String sum;
            public String startTime;
            public String follow_sum;
            /**
             * Gson reads the JSON key status into statusX, which the field name alone would not
             * match.
             */
            @SerializedName("status")
            public String statusX;
            public String liveId;
            public String liveUrl;
            public String shopImg;
            public String is_live;
            public String userId;
            public String live_nick;
            public String shopName;
            public String isLive;

            public String dataFlag;
            public List<GoodsListBean> goodsList;

            public static class GoodsListBean {
                public String shopPrice;
                public String goodsImg;
            }
        }
    }
}
