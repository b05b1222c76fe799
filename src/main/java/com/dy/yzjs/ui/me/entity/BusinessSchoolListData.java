/*
 * Holds one page of article summaries under info; each ListBean carries an articleId, a title, a
 * visitor count, a creation time and a cover image.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class BusinessSchoolListData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    public class ListBean {
        public String articleId;
        public String articleTitle;
        public String visitorNum;
        public String createTime;
        public String coverImg;
    }
}
