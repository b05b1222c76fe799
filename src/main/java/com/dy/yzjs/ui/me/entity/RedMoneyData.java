/*
 * Holds a money record response whose info carries a page value and a list of entries, each with
 * id, amount, source and time strings, all kept as text.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class RedMoneyData extends BaseData implements Serializable {

    public InfoBean info;

    public class InfoBean {

        public String page;
        public List<ListBean> list;
    }

    public class ListBean {

        public String id;
        public String money;
        public String dataSrc;//数据来源
        public String createTime;
        public String endDate;
        public String startTime;
    }
}
