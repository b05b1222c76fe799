/*
 * Holds a page of seckill entries, each with its seckill price, shop price and status, plus the
 * cart count and a list of time strings.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GoodsSecondKillData extends BaseData {

    /**
     * list : [{"seckillId":"128","seckillPrice":"2442.00","status":"0","goodsImg":"2018/09/21/aa_1537493465_Nhx9nVEj.png","goodsName":"啧啧测试测试","shopPrice":"3995.00","cashMoney":"6.5868"},{"seckillId":"129","seckillPrice":"2442.00","status":"0","goodsImg":"2018/09/21/aa_1537493465_Nhx9nVEj.png","goodsName":"我是第二个","shopPrice":"10.00","cashMoney":"0.0000"}]
     */

    public InfoBean info;

    public static class InfoBean {
        public String cartCount;
        public String page;
        public List<ListBean> list;
        /**
         * times is a plain list of strings with no further structure.
         */
        public List<String> times;

        public static class ListBean {

            public String seckillId;
            public String seckillPrice;
            /**
             * status is text, "0" in both sample entries; tipStatus, absent from the sample, is a
             * separate text field.
             */
            public String status;
            public String goodsImg;
            public String goodsName;
            public String shopPrice;
            public String cashMoney;
            public String tipStatus;

        }
    }
}
