/*
 * Wraps a single score string in info, alongside the fields inherited from BaseData.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class SignData extends BaseData implements Serializable {


    public InfoBean info;

    public class InfoBean {

        public String score;
    }
}
