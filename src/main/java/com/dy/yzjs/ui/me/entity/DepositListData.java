/*
 * Gson response model for a paged deposit record list. info carries a detail text and a data block
 * with a count, a page value and rows of time, money, reason, status and sxMoney, all held as
 * strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DepositListData extends BaseData implements Serializable {

    public InfoBean info;

    public static class InfoBean {
        public String detail;

        public DataBean data;

        public static class DataBean {
            public String count;

            public String page;

            public List<ListBean> list;

            public static class ListBean {
                public String addtime;

                public String money;

                public String reason;

                /**
                 * The JSON key status is read into statusX, so code that reads a row must use
                 * statusX.
                 */
                @SerializedName(value = "status")
                public String statusX;

                public String sxMoney;

            }
        }
    }
}
