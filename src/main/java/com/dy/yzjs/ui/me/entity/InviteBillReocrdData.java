/*
 * Paged response model: info holds a count, a page value and a list of ListBean order rows, with
 * every field, including prices and quantities, typed as String.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class InviteBillReocrdData extends BaseData implements Serializable {


    public InfoBean info;


    public static class InfoBean {


        public String count;
        public String page;
        public List<ListBean> list;


        /**
         * Each row describes one order line. Numeric fields such as goodsPrice and goodsNum are
         * strings and need parsing before any arithmetic.
         */
        public static class ListBean {
            public String goodsImg;//商品图片
            public String orderStatus;//订单状态
            public String goodsName;//商品名称
            public String goodsPrice;//商品金额
            public String orderNo;//订单号
            public String payTime;//时间
            public String goodsNum;//商品数量
        }


    }
}
