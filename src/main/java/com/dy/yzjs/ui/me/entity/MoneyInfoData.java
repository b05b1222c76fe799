package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class MoneyInfoData extends BaseData implements Serializable {

    /**
     * dataSrc : string
     * createTime : string
     * moneyType : string
     * money : string
     * tradeNo : string
     * remark : string
     */

    public InfoBean info;

    /**
     * Non-static inner class, so every InfoBean needs an enclosing MoneyInfoData instance to be
     * constructed.
     */
    public class InfoBean {
        public String dataSrc;
        public String createTime;
        public String moneyType;
        public String money;
        public String tradeNo;
        public String remark;
    }
}
