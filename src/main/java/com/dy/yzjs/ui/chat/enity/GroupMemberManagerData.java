/*
 * Holds a group's userCount and ifZ, with its members split into named sections. Here userList
 * holds sections, not users, and each section lists entries with id, photo, nickname, PY and ifZ.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GroupMemberManagerData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String userCount;
        public String ifZ;
        public List<UserListBean> userList;

        public static class UserListBean {

            public String name;
            public List<ListBean> list;

            public static class ListBean {

                public String userId;
                public String userPhoto;
                public String nickName;
                public String PY;
                public String ifZ;
            }
        }
    }
}
