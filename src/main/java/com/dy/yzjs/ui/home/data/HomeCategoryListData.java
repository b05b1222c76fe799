/*
 * Response for one category page. info carries a goodsPage string, a list of sub-categories and a
 * list of goods with ids, name, image, prices, sale count and a category id path.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class HomeCategoryListData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        public String goodsPage;
        public List<CategoryBean> category;
        public List<ListBean> list;

        public static class CategoryBean {
            public String catId;
            public String catName;
            public String catImg;
        }

        public static class ListBean {
            public String goodsId;
            public String goodsSn;
            public String goodsName;
            public String goodsImg;
            public String marketPrice;
            public String saleNum;
            /**
             * goodsCatIdPath keeps the item's whole category path as one string; splitting it is
             * left to callers.
             */
            public String goodsCatIdPath;
            public String shopPrice;
        }
    }
}
