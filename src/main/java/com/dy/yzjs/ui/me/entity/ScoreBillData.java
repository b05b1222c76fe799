/*
 * Holds a paged score bill response: info has a page value and a list of entries giving score,
 * source, creation time, remarks and a score type, all as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class ScoreBillData extends BaseData implements Serializable {


    public InfoBean info;

    public class InfoBean {

        public String page;//分页码
        public List<ListBean> list;
    }

    public class ListBean {

        public String score;//积分
        public String dataSrc;//数据来源
        public String createTime;
        public String dataRemarks;
        public String scoreType;
    }
}
