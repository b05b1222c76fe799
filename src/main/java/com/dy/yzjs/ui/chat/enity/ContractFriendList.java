/*
 * Models the contact-list reply: BaseData carries status and message, and info holds one InfoBean
 * per initial letter. Each InfoBean holds the users under that letter as ListBean entries. Every
 * field is a string or a list of the nested types, readable through getters, and only the contact
 * name can be set.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录里已注册的用户，按首字母（chart）分组；is_friend "1" 为已是好友
 */
public class ContractFriendList extends BaseData implements Serializable {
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
            public String userPhoto;
            public String contact_name;
            public String contact_phone;
            public String is_friend;

            public String getUserId() {
                return userId;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getContact_name() {
                return contact_name;
            }

            /**
             * The only setter in this reply, so a caller can replace the name shown for a contact
             * after the data arrives.
             */
            public void setContact_name(String contact_name) {
                this.contact_name = contact_name;
            }

            public String getContact_phone() {
                return contact_phone;
            }

            public String getIs_friend() {
                return is_friend;
            }
        }
    }
}
