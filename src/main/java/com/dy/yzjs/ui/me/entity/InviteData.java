/*
 * Carries invite details as strings under a single info record: counts, a code, a URL and text.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class InviteData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public String inviteNum;
        public String userTotalScore;
        public String sysCode;
        public String inviteUrl;
        public String inviteInfo;
    }
}
