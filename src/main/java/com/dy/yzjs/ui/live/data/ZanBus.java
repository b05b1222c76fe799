/*
 * Event that carries a video id and an action type; both fields are public and are set in the
 * constructor.
 */
package com.dy.yzjs.ui.live.data;

/**
 * 点赞/取消点赞/分享某个视频后发出的事件：type 1 点赞、2 取消点赞、3 分享
 */
public class ZanBus {

    public int id;
    public int type;

    public ZanBus(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
