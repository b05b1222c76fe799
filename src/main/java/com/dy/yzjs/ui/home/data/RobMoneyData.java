/*
 * Wraps the amount won by one grab of a red packet, read from info.money as a string.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

/**
 * 抢红包的结果：抢到的金额
 */
public class RobMoneyData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String money;

        public String getMoney() {
            return money;
        }
    }
}
