/*
 * Holds one page of cash records; each ListBean keeps the amount, fee, status, time and remarks as
 * strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class CashBillData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    public class ListBean {
        public String money;
        /**
         * cashSatus is a string code; its meanings are not defined in this class.
         */
        public String cashSatus;
        public String feeMoney;
        public String createTime;
        public String cashRemarks;
    }
}
