/*
 * Response model for banners: BaseData fields plus info.banner, each entry holding an ad's link,
 * name, file and goType as raw strings.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class BannerData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        public List<BannerBean> banner;

        public static class BannerBean {
            public String adURL;
            public String adName;
            public String adFile;
            public String goType;
        }
    }
}
