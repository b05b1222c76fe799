/*
 * Holds a list of InfoBean entries directly under info, each pairing a catName with a wechat
 * string.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class MeJoinData extends BaseData implements Serializable {
    public List<InfoBean> info;

    public class InfoBean {

        public String catName;
        public String wechat;
    }
}
