/*
 * Builds a message payload that pairs the cached login's name and avatar with a cmd/msg data
 * object.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.utils.AppDiskCache;

public class CustomMsgData  {
    public String userName;
    public String userAvatar;
    public DataBean data;

    public CustomMsgData(String cmd, String msg) {
        // Without a cached login the constructor returns early, leaving userName, userAvatar and
        // data all null.
        if (AppDiskCache.getLogin()==null)return;
        this.userName = AppDiskCache.getLogin().userName;
        this.userAvatar = AppDiskCache.getLogin().userAvatar;
        this.data = new DataBean(cmd, msg);
    }

    public static class DataBean {
        /**
         * cmd : 1
         * msg : hello
         */

        public String cmd;
        public String msg;

        public DataBean(String cmd, String msg) {
            this.cmd = cmd;
            this.msg = msg;
        }
    }
}
