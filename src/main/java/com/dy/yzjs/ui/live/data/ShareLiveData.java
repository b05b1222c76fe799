/*
 * Wraps one string in info.data; InfoBean is a non-static inner class tied to its enclosing
 * instance.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

public class ShareLiveData extends BaseData {

    public InfoBean info;

    public class InfoBean {

        public String data;
    }
}
