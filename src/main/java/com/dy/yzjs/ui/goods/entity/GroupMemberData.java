/*
 * Describes one group: a user name, member count and end time, plus a member list of photos, each
 * with an isCommander text flag.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GroupMemberData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        public String userName;
        public String userNum;
        public String endTime;
        public List<ListBean> list;

        public static class ListBean {

            public String isCommander;
            public String userPhoto;

        }
    }
}
