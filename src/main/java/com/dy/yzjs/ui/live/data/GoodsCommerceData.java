/*
 * Response model for a paged list of goods, each with its prices, counts, sale and anchor amounts
 * as strings plus three boolean flags. InfoBean and ListBean are Serializable, so a loaded page
 * can be serialized whole; any field added to them must also be Serializable.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class GoodsCommerceData extends BaseData {

    public InfoBean info;

    public static class InfoBean implements Serializable{

        public String page;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String commerceId;
            public String goodsId;
            public String commercePrice;
            public String scalePrice;
            public String commerceNum;
            public String orderNum;
            public String shopId;
            public String goodsImg;
            public String goodsName;
            public String saleNum;
            public boolean isSet;
            public String anchorMoney;
            public boolean isAnchor;
            public boolean isSelect;
        }
    }
}
