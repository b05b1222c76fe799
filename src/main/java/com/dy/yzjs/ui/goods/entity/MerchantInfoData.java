/*
 * Holds a shop's profile: image, category text, name, service hours, phone, area, address, shopQQ,
 * creation time and the accreds list.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

/**
 * 总店店铺详情
 * <p>
 */
public class MerchantInfoData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        /**
         * shopImg : 2018/06/11/1528690181_FgZ8ROiTUJ.jpg
         * catshops : 大大扭捏捏
         * shopName : 6111
         * serviceEndTime : 17:00
         * shopTel :
         * serviceStartTime : 09:00
         * area : 安徽省安庆市天长市
         * address : 6999
         * shopQQ : null
         * accreds : [{"accredName":"ECAF认证","accredDesc":"图片文案内容图片文案内容图片文案内容图片文案内容图片文案内容","accredImg":"2018/08/20/1534751460_8HCEZhdUEz.jpg"}]
         * createTime : 2018-08-17 14:49:22
         */

        public String shopImg;
        public String catshops;
        public String shopName;
        /**
         * Service hours are "HH:mm" text in the sample ("09:00" to "17:00"); compare them only
         * after parsing.
         */
        public String serviceEndTime;
        public String shopTel;
        public String serviceStartTime;
        public String area;
        public String address;
        /**
         * The sample shows null for shopQQ, so readers must handle a null value.
         */
        public String shopQQ;
        public String createTime;
        public List<AccredsBean> accreds;

        /**
         * A local copy of the accreds shape, not the package-level AccredsBean, so values are not
         * interchangeable between them.
         */
        public static class AccredsBean {
            /**
             * accredName : ECAF认证
             * accredDesc : 图片文案内容图片文案内容图片文案内容图片文案内容图片文案内容
             * accredImg : 2018/08/20/1534751460_8HCEZhdUEz.jpg
             */

            public String accredName;
            public String accredDesc;
            public String accredImg;
        }
    }





}
