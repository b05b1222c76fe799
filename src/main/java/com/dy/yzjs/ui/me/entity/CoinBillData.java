/*
 * Holds one page of score records; each ListBean keeps the score, its type, a fee, a source and a
 * time as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class CoinBillData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    public class ListBean {
        public String score;
        public String scoreType;
        public String fee;
        public String dataSrc;
        public String createTime;
    }
}
