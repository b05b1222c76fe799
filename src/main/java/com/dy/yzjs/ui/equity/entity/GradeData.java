/*
 * Plain response model that adds a single info payload to BaseData. Every value is kept as a
 * String, including amounts, counts and ids, so callers must parse them before doing arithmetic or
 * comparisons.
 */
package com.dy.yzjs.ui.equity.entity;

import com.dy.yzjs.common.BaseData;

public class GradeData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        public String orderMoney;
        public String orderNum;
        public String orderNumv2;
        public String orderNumv3;
        public String orderNum_pay;
        public String userName;
        public String userPhoto;
        public String userNum;
        public String userNumv1;
        public String userNumv2;
        public String userNumv3;
        public String userNum_pay;
        public String link_phone;
        public String fymoney;
        public String userMoney;
        public String userMoney_xj;
        public String money;
        public String jlmoney;
        public String rankId_level;
        public String vipDetail;
        public String payStatus;
        public RankV3Bean rankV3;
        public RankListBean rankList;

        /**
         * Has the same three fields as RankListBean but is a separate type, so an instance of one
         * cannot be assigned to the other.
         */
        public static class RankV3Bean {
            public String payMoney;
            public String rankId;
            public String rankName;
        }

        /**
         * A single nested object rather than a list, despite its name.
         */
        public static class RankListBean {
            public String payMoney;
            public String rankId;
            public String rankName;
        }
    }
}
