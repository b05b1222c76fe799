/*
 * Holds one page of shops under info; each ListBean has the shop's id, serial number, name, image,
 * followNum and goodsNum, all as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class FollowData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    public class ListBean {
        public String shopId;
        public String shopSn;
        public String shopName;
        public String shopImg;
        public String followNum;
        public String goodsNum;
    }
}
