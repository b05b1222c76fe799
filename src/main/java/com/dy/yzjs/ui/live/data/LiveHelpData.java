/*
 * Response that adds an info part with two strings, messages and liveInfo, to BaseData.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

public class LiveHelpData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String messages;
        public String liveInfo;
    }
}
