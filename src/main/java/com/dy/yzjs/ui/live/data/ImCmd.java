package com.dy.yzjs.ui.live.data;

/**
 * Command codes are strings, so compare them with equals, not ==.
 */
public interface ImCmd {

    //进入房间
    String USER_JOIN_ROOM = "0";
    //退出房间
    String USER_EXIT_ROOM = "1";
    //当前房间人数
    String SEND_ROOM_COUNT = "2";
    //发送消息
    String SEND_MESSAGE = "3";
    //直播间点赞
    String LIVE_HEART = "4";
    //送礼物
    String SEND_GIFT = "5";
    //点赞
    String LIKE_CLICK = "6";
}
