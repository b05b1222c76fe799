/*
 * Response model for a paged list of users, each with an int UID, a string userId, a name, a
 * photo, a fan count and an int status.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class FollowListData extends BaseData {
    public InfoBean info;

    public static class InfoBean {

        public int page;
        public List<ListBean> list;

        public static class ListBean {

            public int UID;
            public String userId;
            public String userName;
            public int fansNum;
            public String userPhoto;
            public int status;
        }
    }
}
