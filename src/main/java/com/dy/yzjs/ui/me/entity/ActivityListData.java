/*
 * Holds one page of activity messages: info wraps a list of ListBean entries plus the page value,
 * all kept as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class ActivityListData extends BaseData implements Serializable {
    public InfoBean info;

    public static class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    public static class ListBean {
        public String id;
        public String msgTitle;
        public String msgContent;
        public String msgImage;
        /**
         * msgJson is a plain string; nothing in this class parses its contents.
         */
        public String msgJson;
        public String msgStatus;
        public String createTime;
    }
}
