/*
 * Response model for a paged list of comments, each with author fields, content and a levelCount.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class VideoCommonData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public int page;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public String userId;
            public String userName;
            public String userPhoto;
            public String content;
            public String svatime;
            public int levelCount;
            /**
             * This field reuses ListBean, so each reply can hold its own levelList and the replies
             * can nest to any depth.
             */
            public List<ListBean> levelList;
        }
    }
}
