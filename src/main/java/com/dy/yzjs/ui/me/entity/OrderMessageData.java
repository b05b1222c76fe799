/*
 * Holds one page of order messages: info has a page marker and ListBean items with title, content,
 * status, JSON text, image, time and id.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class OrderMessageData extends BaseData implements Serializable {

    /**
     * page : 0
     * list : [{"msgTitle":"string","msgContent":"string","msgStatus":"string","msgJson":"string","image":"string","createTime":"string","id":"string"}]
     */

    public InfoBean info;

    public class InfoBean {
        public String page;
        public List<ListBean> list;
    }

    public class ListBean {
        public String msgTitle;
        public String msgContent;
        public String msgStatus;
        /**
         * msgJson is kept as a raw string, so any structure inside it must be parsed separately.
         */
        public String msgJson;
        public String image;
        public String createTime;
        public String id;
    }
}
