/*
 * Carries one article with its category name, title, text, cover image, visitor count and creation
 * time, all as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class BusinessSchoolInfoData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public String catName;
        public String articleTitle;
        public String coverImg;
        public String articleDesc;
        public String articleContent;
        /**
         * visitorNum is a string, so it must be parsed before any arithmetic.
         */
        public String visitorNum;
        public String createTime;
    }
}
