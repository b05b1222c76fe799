/*
 * Holds one page of a user's posts together with that user's header data: name, photo and
 * backImage. Post entries carry much the same fields that SquareListAdapter reads from
 * SquareListData, such as ass_type, is_click and the ass_video values. All of them are strings
 * except the image url list.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class FriendCircleDetailData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String page;
        public UserBean user;
        public List<ListBean> list;

        public static class UserBean {

            public String userId;
            public String userName;
            public String userPhoto;
            public String backImage;
        }

        public static class ListBean {

            public String ass_id;
            public String userId;
            public String userName;
            public String userPhoto;
            public String ass_content;
            public List<String> ass_image;
            public String ass_add_time;
            public String ass_dataFlag;
            public String ass_click;
            public String ass_uid;
            public String ass_comment;
            public String ass_type;
            public String is_click;
            public String ass_video;
            public String ass_video_image;
            public String ass_video_hw;
            public String ass_share_url;
        }
    }
}
