/*
 * Holds one page of users, each with id, photo, name, phone, a content string and an isUse flag.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class NewFriendListData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String page;
        public List<ListBean> list;

        public static class ListBean {

            public String userId;
            public String userPhoto;
            public String userName;
            public String userPhone;
            public String content;
            public String isUse;
        }
    }
}
