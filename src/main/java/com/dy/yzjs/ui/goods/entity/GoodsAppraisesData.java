/*
 * Maps one page of goods appraisals: paging fields, summary counts such as goodNum and picNum, and
 * the appraisal records in data.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GoodsAppraisesData extends BaseData {

    public InfoBean info;
    public static class InfoBean {
        public String badNum;
        public String bestNum;
        /**
         * Paging values are text; compare current_page with last_page after parsing to tell
         * whether another page exists.
         */
        public String current_page;
        public String goodNum;
        public String last_page;
        public String per_page;
        public String picNum;
        public String sum;
        public String total;
        public List<DataBean> data;

        public static class DataBean {

            public String shopId;
            public String orderId;
            public String goodsScore;
            public String serviceScore;
            public String timeScore;
            public String avgScore;
            public String content;
            public String shopReply;
            /**
             * images is typed Object, so check its runtime type before reading it as a string or a
             * list.
             */
            public Object images;
            public String replyTime;
            public String createTime;
            public String goodsSpecNames;
            public String id;
            public String rankId;
            public String rankName;
            public String rankImg;
            public String userName;
            public String userPhoto;
            public String shopName;
            public String userTotalScore;
        }
    }

}
