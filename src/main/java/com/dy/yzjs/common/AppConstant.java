/*
 * Process-wide mutable statics shared by all screens: the home response's config and ranks, the
 * service contact details, and three separate groups of selected area. Nothing here initialises or
 * synchronises them, so each is null (or 0 for Live_SDKAppID) until some screen assigns it.
 */
package com.dy.yzjs.common;

import com.dy.yzjs.ui.home.data.HomeData;

import java.util.List;

/**
 * 运行期共用的数据：首页配置、定位和选中的地区
 */
public class AppConstant {

    /**
     * 直播（TRTC）应用 ID
     */
    public static int Live_SDKAppID;

    /**
     * 首页接口下发的配置
     */
    public static HomeData.InfoBean.MarkupBean markUpBean;
    public static HomeData.InfoBean.ConfigBean configBean;
    public static List<HomeData.InfoBean.UserRanks> userRanks;
    public static String serviceTel;
    public static String serviceWx;
    public static String weiImage;
    public static String advisorInfo;

    /**
     * 定位或选择的省市区及地区 ID
     */
    public static String mProvince;
    public static String mCity;
    public static String mDistrict;
    public static String areaId;

    /**
     * 选中的收货地址的地区
     */
    public static String addAreaId;
    public static String addAreaName;

    /**
     * 同城/一镇一品选中的地区
     */
    public static String townId;
    public static String townArea;
}
