/*
 * Shop search response. info has a shopsPage string and a list of shops, each with an id, name,
 * image, company and a list of accreds strings.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class SearchShopData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        public String shopsPage;
        public List<ShopsListBean> shopsList;

        public static class ShopsListBean {
            public String shopId;
            public String shopName;
            public String shopImg;
            public String shopCompany;
            public List<String> accreds;
        }
    }
}
