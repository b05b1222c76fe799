/*
 * Stand-in for the app's addition to TUIKit, LiveShareData: a live room or video card shared into
 * a chat, sent as the JSON of these fields.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.bean;

import java.io.Serializable;

public class LiveShareData implements Serializable {
    public String live_background;
    public String live_head;
    public String liveId;
    public String shopId;
    public String shopName;
    public String star_level;
    public String share_url;
}
