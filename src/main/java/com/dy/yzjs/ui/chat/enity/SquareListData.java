/*
 * Holds one page of square posts for SquareListAdapter, which reads every flag and count here as
 * strings.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class SquareListData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String page;
        public List<ListBean> list;

        public static class ListBean {

            public String ass_id;
            public String userId;
            public String userName;
            public String userPhoto;
            public String ass_content;
            public String ass_all;
            public String ass_add_time;
            public String ass_dataFlag;
            public String ass_click;
            /**
             * SquareListAdapter offers delete only when this equals userId.
             */
            public String ass_uid;
            public String ass_comment;
            /**
             * A value of "2" shows the ass_image grid and "5" the video built from the ass_video
             * fields; null is treated like any other unmatched value.
             */
            public String ass_type;
            public String is_click;
            public String ass_video;
            public String ass_video_image;
            public String ass_video_hw;
            public String ass_share_url;
            public List<String> ass_image;
        }
    }
}
