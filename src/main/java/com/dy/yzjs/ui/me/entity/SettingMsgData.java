/*
 * Wraps a single string flag, read from info, for the message sending setting.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class SettingMsgData extends BaseData implements Serializable {

    public InfoBean info;

    public static class InfoBean {

        public String sendSmsStatus;//是否使用模板短信(0.不用 1.使用) 余额等于0，或者小于短信价格就使用短信
    }
}
