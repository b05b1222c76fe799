/*
 * Holds one record of contact and company text under info; it has no logic of its own.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class AboutUsData extends BaseData implements Serializable {
    public InfoBean info;

    /**
     * Non-static inner class, so creating one in code needs an enclosing AboutUsData instance.
     */
    public class InfoBean {

        public String companyName;
        public String serviceTel;
        public String serviceQQ;
        public String serviceWx;
        public String serviceWb;
        public String serviceTime;
        public String companyUrl;
        public String copyRight;
    }
}
