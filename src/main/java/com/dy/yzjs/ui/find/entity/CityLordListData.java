/*
 * Models the city lord response: the user's total lord income, plus one row per city with the
 * lord's name, avatar and amount.
 */
package com.dy.yzjs.ui.find.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 城市领主：我的领主收益（cityMoney）和各城市的领主
 */
public class CityLordListData extends BaseData implements Serializable {
    public InfoBean info;

    public static class InfoBean implements Serializable {
        public String cityMoney;
        public List<ListBean> list;
    }

    /**
     * The amount is shown as is; it is not formatted.
     */
    public static class ListBean implements Serializable {
        public String areaName;
        public String userName;
        public String userPhoto;
        public String money;
    }
}
