/*
 * Holds one page of banks under info, each entry with an id, a name and a logo string.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class BankListData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing BankListData instance.
     */
    public class ListBean {
        public String bankId;
        public String bankName;
        public String bankLogo;
    }
}
