/*
 * Models the team-member reply with the same letter grouping as the contact list: info holds one
 * InfoBean per initial, each with its ListBean members. The field names differ from the contact
 * list, with user_name and userPhone here, so the two replies cannot be swapped for each other.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 我的团队成员，按首字母（chart）分组；is_friend "1" 为已是好友
 */
public class TeamFriendList extends BaseData implements Serializable {
    public List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String chart;
        public List<ListBean> list;

        public String getChart() {
            return chart;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public String userId;
            public String user_name;
            public String userPhone;
            public String userPhoto;
            /**
             * A string, so any check against it must use string equality.
             */
            public String is_friend;

            public String getUserId() {
                return userId;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getIs_friend() {
                return is_friend;
            }
        }
    }
}
