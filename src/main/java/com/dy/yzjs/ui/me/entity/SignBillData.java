/*
 * Holds a paged sign-in history: info has a page value and a list of entries with id, date,
 * pigMoney amount and creation time, all as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class SignBillData extends BaseData implements Serializable {

    public InfoBean info;

    public static class InfoBean {

        public String page;//分页
        public List<ListBean> list;
    }

    public static class ListBean {

        public String id;
        public String date;
        public String pigMoney;
        public String createTime;//时间
    }
}
