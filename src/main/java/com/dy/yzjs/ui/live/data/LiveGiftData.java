/*
 * Wraps the gift list reply: info holds a single list in which each element is a GiftData.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间礼物列表
 */
public class LiveGiftData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public List<GiftData> list;

        public List<GiftData> getList() {
            return list;
        }
    }
}
