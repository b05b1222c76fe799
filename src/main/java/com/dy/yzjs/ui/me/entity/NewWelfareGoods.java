/*
 * Response model whose info is a bare list of goods rows rather than an object. Each row carries
 * ids, names, prices and sale counts.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class NewWelfareGoods extends BaseData implements Serializable {

    public List<InfoBean> info;

    public static class InfoBean {
        public String goodsId;
        public String goodsImg;
        public String goodsName;
        public String goodsSn;
        public String marketPrice;
        public String saleNum;
        /**
         * sellOutStatus is the only int field; every other value in a row is a String.
         */
        public int sellOutStatus;
        public String shopId;
        public String shopPrice;
    }
}
