/*
 * Holds a paged list of messages; each entry has an id, title, content, creation time and a status
 * string, and info.page carries the page value.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class SystemMessageData extends BaseData implements Serializable {

    public InfoBean info;

    public class InfoBean {

        public String page;
        public List<ListBean> list;
    }

    public class ListBean {

        public String id;
        public String msgTitle;
        public String msgContent;
        public String createTime;
        public String msgStatus;//消息状态
    }
}
