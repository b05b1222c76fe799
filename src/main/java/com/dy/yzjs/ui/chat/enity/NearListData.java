/*
 * Models one page of the nearby-people reply: BaseData carries status and message, and info holds
 * the page count and that page's users. Every value is a string, the count and distance included,
 * so callers must parse pagenum before comparing it with a page index.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 附近的人（分页，pagenum 是总页数）；userSex "2" 为女
 */
public class NearListData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String pagenum;
        public List<ListBean> list;

        public String getPagenum() {
            return pagenum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public String userId;
            public String userName;
            public String userPhoto;
            public String userSex;
            /**
             * Kept as the server's string; nothing here parses it or attaches a unit to it.
             */
            public String distance;
            public String is_friend;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getDistance() {
                return distance;
            }

            public String getIs_friend() {
                return is_friend;
            }
        }
    }
}
