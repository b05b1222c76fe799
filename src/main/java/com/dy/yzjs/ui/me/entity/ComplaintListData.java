/*
 * Holds one page of complaints, paged by current_page, last_page, total and per_page; each
 * DataBean joins the complaint with its order, goods and shop details.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class ComplaintListData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public String current_page;
        public String last_page;
        public String total;
        public String per_page;
        public List<DataBean> data;
    }

    /**
     * Non-static inner class, so building a DataBean in code needs an enclosing ComplaintListData
     * instance, as with InfoBean.
     */
    public class DataBean {
        public String complainId;
        public String complainTime;
        public String complainContent;
        public String complainStatus;
        public String orderId;
        public String goodsImg;
        public String goodsPrice;
        public String goodsName;
        public String goodsSpecNames;
        public String orderCode;
        public String orderCodeTitle;
        public String shopName;
        public String orderNo;
        public String shopId;
    }
}
