/*
 * Response model for the category screen: info.category holds top-level categories, each with an
 * ad image, icon, name, id, a goodsId and a nested list of subcategories.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class CategoryData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        public List<CategoryBean> category;

        public static class CategoryBean {
            public String adImg;
            public String catImg;
            public String catName;
            public String catId;
            public String goodsId;
            /**
             * Subcategories go one level deep; ListBean carries only a name, id and image and has
             * no list of its own.
             */
            public List<ListBean> list;

            public static class ListBean {
                /**
                 * catName : 耳夹/耳钉
                 * catId : 923
                 * catImg : U/9eugwu8oC9Pk15368739356455F9A1A2FFFEC1988826871308CB26D8625.jpg
                 */

                public String catName;
                public String catId;
                public String catImg;
            }
        }
    }
}
