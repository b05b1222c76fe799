/*
 * Holds contacts grouped into named sections; ShareListAdapter shows each section's name above its
 * member list.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class ContactBookData extends BaseData {

    public List<InfoBean> info;

    public static class InfoBean {

        public String name;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * Unlike the string fields, isSelect and isGroup are booleans, and both default to
             * false.
             */
            public boolean isSelect;
            public boolean isGroup;

            public String userId;
            public String userName;
            public String userPhoto;
            public String userPhone;
            public String nickName;
            public String PY;
            public String ifZ;
            public String isY;
        }
    }
}
