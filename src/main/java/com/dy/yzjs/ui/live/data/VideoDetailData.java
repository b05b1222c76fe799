/*
 * Serializable record for one video: ids, title, cover and play URLs, uploader fields, counters,
 * optional live-room fields and attached goods. VideoInfoData and VideoListData embed it, and
 * VideoListData reuses its LiveInfo.
 */
package com.dy.yzjs.ui.live.data;

import java.io.Serializable;
import java.util.List;

public class VideoDetailData implements Serializable{

    public int id;
    public String title;
    public String coverURL;
    public String videoURL;
    public String userId;
    public String userName;
    public String userPhoto;
    public String playNum;
    public String star_level;
    public int shareNum;
    public int give;
    public int collect;
    public int evaNum;
    public String addres;
    public String isLive;
    public String liveId;
    public String online_num;
    public String live_nick;
    public String live_head;
    public String live_background;
    public String videoURLCache;
    public String goodsId;
    public int UID;
    public int status;
    public LiveInfo liveList;
    public int fansNum;
    /**
     * AuthFragment reads this flag, and only the value 1 turns its download switch on.
     */
    public int download;
    public List<VideoGoodsData> goodsList;
    public int fllow;

    /**
     * Non-static inner class, so Java serialization also writes the enclosing VideoDetailData; its
     * userId is an int, while the outer userId is a String.
     */
    public class LiveInfo implements Serializable {
        public String liveId;
        public int userId;
        public String userName;
        public String title;
        public String userPhoto;
        public String star_level;
        public String shopName;
        public String live_background;
        public String live_nick;
        public String live_head;
        public String online_num;
    }
}
