/*
 * Response model for a paged list of messages, each naming its author, text, related video URLs
 * and an int realnameStatus.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class VideoMsgListData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public int page;
        public List<ListBean> list;

        public static class ListBean {

            /**
             * pId is a string while eid and vid are ints; both times arrive as strings.
             */
            public String pId;
            public int eid;
            public int vid;
            public String userId;
            public String userName;
            public String userPhoto;
            public String content;
            public String videoURL;
            public String coverURL;
            public String svatime;
            public String create_time;
            public int realnameStatus;
        }
    }
}
