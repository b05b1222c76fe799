/*
 * Holds one page of items under info; each ListBean has an id, title, price, status, cover image,
 * time, code and order number, all as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class HealthyListData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    public class ListBean {
        public String healthyId;
        public String healthyTitle;
        public String shopPrice;
        public String status;
        public String coverImg;
        public String createTime;
        public String code;
        public String orderNo;
    }
}
