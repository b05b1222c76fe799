/*
 * Holds a group's member count, an ifZ flag and a flat member list, each member with id, photo,
 * nickname and its own ifZ.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GroupMemberListData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String userCount;
        public String ifZ;
        public List<UserListBean> userList;

        public static class UserListBean {

            public String userId;
            public String userPhoto;
            public String nickName;
            public String ifZ;
        }
    }
}
