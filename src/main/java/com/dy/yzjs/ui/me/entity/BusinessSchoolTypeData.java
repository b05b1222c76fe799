/*
 * Holds the article categories as a list directly under info, with no page value; each entry is a
 * catId and a catName.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class BusinessSchoolTypeData extends BaseData implements Serializable {
    public List<InfoBean> info;

    public class InfoBean {
        public String catId;
        public String catName;
    }
}
