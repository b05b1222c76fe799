/*
 * Response whose info lists home categories, each with an id, a display name and an image address,
 * all as strings.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class HomeCategoryData extends BaseData{


    public List<InfoBean> info;

    public static class InfoBean {
        public String catId;
        public String catName;
        public String catImg;

    }
}
