/*
 * Holds one group's details, the current user's own settings for it under userInfo, and its member
 * list; every value arrives as a string.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupInfoData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String id;
        public String GroupId;
        public String userId;
        public String nickName;
        public String image;
        public String Type;
        /**
         * The JSON key "status" is mapped onto statusX through Gson's SerializedName, so renaming
         * this field does not change which key fills it.
         */
        @SerializedName("status")
        public String statusX;
        public String dataFlag;
        public String userCount;
        public String add_time;
        public String ifZ;
        public UserInfoBean userInfo;
        public String isUse;
        public List<UserListBean> userList;

        public static class UserInfoBean {

            public String nickName;
            public String isTop;
        }

        public static class UserListBean {

            public String userId;
            public String userPhoto;
            public String nickName;
            public String ifZ;
        }
    }
}
