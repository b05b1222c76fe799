/*
 * Holds one page of live rooms under info; each ListBean has the live and shop ids, nickname, head
 * image, follower count and background.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class FollowLiveData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    public class ListBean {
        public String liveId;
        public String shopId;
        /**
         * is_live is a string flag, so a check on it compares text rather than a boolean.
         */
        public String is_live;
        public String live_nick;
        public String live_head;
        public String follow_sum;
        public String live_background;
    }
}
