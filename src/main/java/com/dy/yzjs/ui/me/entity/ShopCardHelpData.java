/*
 * Wraps a single help text string, returned in info.info.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

public class ShopCardHelpData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        public String info;
    }
}
