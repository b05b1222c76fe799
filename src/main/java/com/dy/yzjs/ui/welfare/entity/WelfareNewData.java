/*
 * Holds one page of news list results. WelfareNewsAdapter renders each ListBean and reads add_time
 * as seconds.
 */
package com.dy.yzjs.ui.welfare.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class WelfareNewData extends BaseData {


    public InfoBean info;

    public static class InfoBean {
        /**
         * The page value is stored as a String, just as it was received.
         */
        public String page;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String image;
            public String add_time;
        }
    }
}
