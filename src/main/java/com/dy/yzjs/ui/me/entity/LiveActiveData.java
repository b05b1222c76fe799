/*
 * Holds one page of live sessions, each with times, counts, money totals and a background image;
 * the class is not Serializable.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class LiveActiveData extends BaseData {
    public InfoBean info;

    public static class InfoBean {

        public List<ListBean> list;
        public String page;

        public static class ListBean {
            public String liveId;
            public String title;
            public String startTime;
            public String endTime;
            public String follow_num;
            public String goods_num;
            public String gift_money;
            public String goods_money;
            public String up_follow;
            public String comment_num;
            public String live_background;
            /**
             * isOpen is the one boolean field and starts false on each new instance until code
             * sets it.
             */
            public boolean isOpen;
        }
    }
}
