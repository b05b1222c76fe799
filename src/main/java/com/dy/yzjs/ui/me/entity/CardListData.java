/*
 * Holds one page of bank cards under info; each ListBean has only the id, bank name, account
 * number and logo.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class CardListData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean implements Serializable{
        public List<ListBean> list;
        public String page;
    }

    public class ListBean implements Serializable{
        public String id;
        public String bankName;
        public String accNo;
        public String bankLogo;
    }
}
