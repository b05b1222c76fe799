/*
 * Wraps a reply whose payload is a single status string inside info, alongside BaseData's own
 * status and message.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 只带一个状态的返回，如是否好友：info.status "1" 为是
 */
public class StatusData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String status;

        public String getStatus() {
            return status;
        }
    }
}
