/*
 * Holds one page of messages under info; each ListBean has an id, title, content, msgStatus and
 * creation time as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class MessageServerData extends BaseData implements Serializable {
    public InfoBean info;

    public static class InfoBean {
        public String page;
        public List<ListBean> list;
    }

    public static class ListBean {
        public String id;
        public String msgTitle;
        public String msgContent;
        public String msgStatus;
        public String createTime;
    }
}
