/*
 * Holds one page of money records: info has a page marker and a list of ListBean entries with
 * source, time, type, amount, remark and id, all as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class MoneyListData extends BaseData implements Serializable {

    /**
     * page : 0
     * list : [{"dataSrc":"string","createTime":"string","moneyType":"string","money":"string","remark":"string","id":"string"}]
     */

    public InfoBean info;

    /**
     * page stays a string even though the sample shows 0.
     */
    public class InfoBean {
        public String page;
        public List<ListBean> list;
    }

    public class ListBean {
        public String dataSrc;
        public String createTime;
        public String moneyType;
        public String money;
        public String remark;
        public String id;
    }
}
