/*
 * Carries one bank card record: bank name, account number, area ids and path, target id and bank
 * logo, all as strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class CardInfoData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public String id;
        public String bankName;
        public String accNo;
        public String accAreaId;
        public String accTargetId;
        public String accAreaIdPath;
        public String bankLogo;
    }
}
