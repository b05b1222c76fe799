/*
 * Response model for one page of videos, with a separate list of live rooms that reuses
 * VideoDetailData.LiveInfo; page and order are strings.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class VideoListData extends BaseData {

    public InfoBean info;

    public static class InfoBean implements Serializable{


        public String page;
        public String order;
        public List<VideoDetailData.LiveInfo> live;
        public List<VideoDetailData> list;
    }
}
