/*
 * Response model that wraps a single VideoDetailData in info.list.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

public class VideoInfoData extends BaseData{

    public InfoBean info;

    public static class InfoBean {

        public VideoDetailData list;
    }
}
