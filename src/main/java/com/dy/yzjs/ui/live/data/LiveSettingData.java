/*
 * Response with one live session's settings in info: liveId, start and end times, title and
 * background.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

public class LiveSettingData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String liveId;
        public String endTime;
        public String startTime;
        public String title;
        public String live_background;
    }
}
