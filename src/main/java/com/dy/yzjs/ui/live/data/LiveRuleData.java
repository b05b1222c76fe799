/*
 * Shop identity response; the fragment gives liveType 1 to a room whose userId equals a non-empty
 * info.userId.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

public class LiveRuleData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String userId;
        public String shopImg;
        public String shopName;
        public String shopId;
    }
}
