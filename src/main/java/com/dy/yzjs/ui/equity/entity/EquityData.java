/*
 * Models the member benefits page: the user's current rank and sales total, one entry per rank
 * with its price, benefit rates and upgrade progress, and a list of recommended goods. All values
 * are strings, as they come from the server.
 */
package com.dy.yzjs.ui.equity.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 会员权益页：我的等级、各等级（ranks，upgrade 是升级进度，可能为空串故用 Object）和推荐商品
 */
public class EquityData extends BaseData implements Serializable {
    public InfoBean info;

    public static class InfoBean implements Serializable {
        public String rankId;
        public String rankName;
        public String userName;
        public String userPhoto;
        public String salesMoney;
        /**
         * One entry per rank. rankId can be compared with the user's rankId on InfoBean.
         */
        public List<RanksBean> ranks;
        public List<GoodsListBean> goodsList;

        public static class RanksBean implements Serializable {
            public String rankId;
            public String rankName;
            public String payMoney;
            /**
             * Kept as the raw string value; nothing here interprets it.
             */
            public String isApply;
            public String bonusMonth;
            public String inviteRate;
            public String cashRate;
            public String link_phone;
            public Object upgrade;

            /**
             * The shape of upgrade when it arrives as an object. Each progress value has a _total
             * counterpart to compare against.
             */
            public static class UpgradeBean implements Serializable {
                public String shopMoney;
                public String shopMoney_total;
                public String intvalNum;
                public String intvalNum_total;
                public String groupNum;
                public String groupNum_total;
            }
        }

        /**
         * Recommended goods shown under the ranks, with the selling price and the market price.
         */
        public static class GoodsListBean implements Serializable {
            public String goodsId;
            public String goodsName;
            public String goodsImg;
            public String shopPrice;
            public String marketPrice;
        }
    }
}
