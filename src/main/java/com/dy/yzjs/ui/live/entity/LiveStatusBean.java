/*
 * Response model for a live session: liveId with its start and end times, all strings, in a
 * Serializable InfoBean.
 */
package com.dy.yzjs.ui.live.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class LiveStatusBean extends BaseData {

    public InfoBean info;

    public static class InfoBean implements Serializable {

        public String liveId;
        public String startTime;
        public String endTime;

    }
}
