/*
 * Holds the detail of one news item. WelfareNewDetailActivity shows its title, its add_time read
 * as seconds, and its content as HTML.
 */
package com.dy.yzjs.ui.welfare.entity;

import com.dy.yzjs.common.BaseData;

public class WelfareNewInfoData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        public String dataFlag;

        public String id;
        public String title;
        public String image;
        public String add_time;
        public String content;
    }
}
