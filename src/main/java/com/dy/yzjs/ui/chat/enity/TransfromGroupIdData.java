/*
 * Carries a single groupsId string under info.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

public class TransfromGroupIdData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String groupsId;
    }
}
