/*
 * Holds a paged list of users, each with id, name, photo and phone, inside the info field of a
 * BaseData response.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class AddFriendData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String page;
        public List<ListBean> list;

        public static class ListBean {

            public String userId;
            public String userName;
            public String userPhoto;
            public String userPhone;
        }
    }
}
