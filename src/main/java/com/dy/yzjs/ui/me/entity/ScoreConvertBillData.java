/*
 * Holds a paged list of score conversion records; each entry names the goods, its image and
 * pigMoney price, and tracks delivery through express number, carrier and a status code.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class ScoreConvertBillData extends BaseData implements Serializable {


    public InfoBean info;

    public static class InfoBean {

        public String page;//分页码
        public List<ListBean> list;
    }

    public static class ListBean {

        public String name;
        public String image;
        public String pigMoney;
        public String goodsId;//商品id
        public String expressNo;//快递单号
        public String expressName;//物流
        public String status;//状态(0.待审核 1.已发放 2.审核失败)
    }
}
