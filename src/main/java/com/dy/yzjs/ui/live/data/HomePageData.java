/*
 * Response model for a user's home page. info.list is a single record, not a collection, and holds
 * profile data, fan and follow counts, live-room fields and shop fields. Both nested types are
 * Serializable, so the record can be serialized whole.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class HomePageData extends BaseData {


    public InfoBean info;

    public static class InfoBean implements Serializable {

        public ListBean list;

        public static class ListBean implements Serializable {
            public String star_level;

            public int UID;
            public String userId;
            public String userName;
            public String sign;
            public String userPhoto;
            public int status;
            public int fans;
            public int follow;
            public String worksCount;
            public String icon;
            public String liveId;
            public String live_background;
            public String live_head;
            public String likeCount;
            /**
             * is_shop and isLive are strings, not booleans, so any check on them must compare
             * text.
             */
            public String is_shop;
            public String shopName;
            public String shopId;
            public String shopImg;
            public String isLive;

            public int userType;
            public int realnameStatus;
            public int give;
        }
    }
}
