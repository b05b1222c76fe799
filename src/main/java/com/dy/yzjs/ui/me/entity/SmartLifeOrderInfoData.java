/*
 * Holds one order detail in info: title, brand name and image, content text, validity, market and
 * shop prices, quantity, order number and creation time, all strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class SmartLifeOrderInfoData extends BaseData implements Serializable {


    public InfoBean info;

    public class InfoBean {

        public String id;
        public String title;
        public String brandImg;
        public String brandName;
        public String content;
        public String validity;
        public String marketPrice;//市场价
        public String shopPrice;//商城价
        public String num;
        public String orderNo;//订单号
        public String createTime;
    }
}
