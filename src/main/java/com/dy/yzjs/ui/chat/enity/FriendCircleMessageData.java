/*
 * Holds one page of message entries. Each entry combines ass_uid_name and userPhoto with a post's
 * type, content, comment, video fields and image list, plus type, news_type and is_look strings.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class FriendCircleMessageData extends BaseData{

    public InfoBean info;

    public static class InfoBean {

        public String page;
        public List<ListBean> list;

        public static class ListBean {

            public String ass_id;
            public String type;
            public String news_type;
            public String is_look;
            public String userPhoto;
            public String ass_uid_name;
            public String ass_add_time;
            public String ass_type;
            public String ass_content;
            public String ass_comment;
            public String ass_video;
            public String ass_video_hw;
            public String ass_video_image;
            public List<String> ass_image;
            public String id;
        }
    }
}
