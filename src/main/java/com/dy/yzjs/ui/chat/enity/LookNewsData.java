/*
 * Carries a count string and a time string under info.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

public class LookNewsData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String count;
        public String time;
    }
}
