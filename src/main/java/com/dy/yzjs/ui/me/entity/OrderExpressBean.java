/*
 * Serializable shipment record: express company code and name, tracking number, ids, and the goods
 * sent under it.
 */
package com.dy.yzjs.ui.me.entity;

import java.io.Serializable;
import java.util.List;

public class OrderExpressBean implements Serializable {


    public List<ExpressGoodsBean> express_goods;

    public String id;
    public String expressCode;
    public String expressName;
    public String expressNo;
    public String orderGoodsId;

    /**
     * The item class is Serializable too, so the whole bean, goods list included, can be
     * serialized.
     */
    public static class ExpressGoodsBean implements Serializable {

        public String goodsImg;
        public String goodsName;

    }


}
