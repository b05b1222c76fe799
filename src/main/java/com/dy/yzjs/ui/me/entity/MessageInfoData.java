/*
 * Carries one message's title, content and creation time as strings under info.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class MessageInfoData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public String msgTitle;
        public String msgContent;
        public String createTime;
    }
}
