/*
 * Holds one page of reviews, paged by current_page, last_page, total and per_page; each DataBean
 * pairs the review text and shop reply with the goods and order it concerns.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class EvaluatedListData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public String current_page;
        public String last_page;
        public String total;
        public String per_page;
        public List<DataBean> data;
    }

    public class DataBean {
        public String orderNo;
        public String goodsId;
        public String goodsPrice;
        public String goodsSpecNames;
        public String shopName;
        public String content;
        public String createTime;
        public String replyTime;
        public String shopReply;
        /**
         * The three score fields are strings, so an average such as (5+4+3)/3 = 4 needs each value
         * parsed first.
         */
        public String timeScore;
        public String goodsScore;
        public String serviceScore;
        public String userName;
        public String goodsImg;
        public String images;
        public String goodsName;
    }
}
