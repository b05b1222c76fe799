/*
 * Models the brand-street response. info carries the banner ads, one page of brands, the category
 * tabs and the page marker. Each list element maps to a nested holder whose public field names
 * match the sample keys, and any field left unset keeps its Java default.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

/**
 * 品牌街页面
 */
public class AllBrandData extends BaseData {

    /**
     * banner : [{"adFile":"","adName":"","adURL":"","goType":""}]
     * brandsPage : 0
     * brandsList : [{"brandId":"","brandName":"","brandImg":""}]
     * cate : [{"catId":"","catName":"","isSelected":false}]
     */

    public InfoBean info;


    public static class InfoBean {
        /**
         * Kept as a String even though the sample above shows the number 0.
         */
        public String brandsPage;
        public List<BannerBean> banner;
        public List<BrandsListBean> brandsList;
        public List<CateBean> cate;

        public static class BannerBean {

            public String adFile;
            public String adName;
            public String adURL;
            public String goType;

        }

        public static class BrandsListBean {

            public String brandId;
            public String brandName;

            public String brandImg;

        }

        public static class CateBean {

            public String catId;
            public String catName;
            public boolean isSelected;

        }

    }
}
