/*
 * Paged transaction response. info gives the page count and one page of entries, each holding
 * time, amount, fee, state and remarks as strings.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包交易记录（分页，page 是总页数）；state "1"/"0" 是交易状态
 */
public class UserTransactionBean extends BaseData<UserTransactionBean.InfoBean> implements Serializable {

    public static class InfoBean implements Serializable {
        /**
         * Kept as text, so a caller comparing it with a page index must parse it first.
         */
        public String page;
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {
        public String create_time;
        public String amount;
        public String fee;
        public String state;
        public String remarks;
    }
}
