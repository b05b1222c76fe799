/*
 * Mutable holder tying together a video page's player, its view, the address and the page index.
 */
package com.tencent.qcloud.xiaoshipin.play;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 一个视频页的播放器：播放地址、播放器、渲染的 View、页序号，以及是否已开始播放
 */
public class PlayerInfo {
    public TXVodPlayer vodPlayer;
    public String playURL;
    public TXCloudVideoView playerView;
    public boolean isBegin;
    public int pos;
}
