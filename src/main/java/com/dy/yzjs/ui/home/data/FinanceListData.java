/*
 * Response whose info is a list of entries, each holding a title, an image, a url and a url_type
 * string that comes paired with that url.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class FinanceListData extends BaseData{


    public List<InfoBean> info;

    public static class InfoBean {
        public String title;
        public String url;
        public String url_type;
        public String image;
    }
}
