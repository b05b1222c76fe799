/*
 * Response model holding three counts, evaNum, giveNum and replyNum, all as strings.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

public class VideoMsgData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String evaNum;
        public String giveNum;
        public String replyNum;
    }
}
