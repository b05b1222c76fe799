/*
 * Carries a single count string under info.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

public class ApplyCountData extends BaseData{

    public InfoBean info;

    public static class InfoBean {

        public String count;
    }
}
