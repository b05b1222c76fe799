/*
 * Holds spec selection state. list carries named groups whose options have isSelected flags, and
 * resultList carries combinations with price, stock and itemIds. Unlike the response classes it
 * does not extend BaseData.
 */
package com.dy.yzjs.ui.goods.entity;

import java.util.List;

public class SpecData {

    public List<ItemBean> list;
    public List<SelectResult> resultList;

    public static class SelectResult {

        public String productNo;
        public String marketPrice;
        public String specStock;
        public String specPrice;
        public String isDefault;
        public String id;
        public String itemIds;
        public String spurchase;
        public String cashScore;
        public String itemImg;
    }

    public static class ItemBean {
        /**
         * The isSelected flags are the only non-String fields, on both the group and each option,
         * and they default to false until set.
         */
        public boolean isSelected;
        public String name;
        public List<ListBean> list;

        public static class ListBean {
            public boolean isSelected;
            public String itemId;
            public String catName;
            public String itemName;
            public String isAllowImg;
            public String catId;
            public String itemImg;
            public String specStock;
        }
    }
}
