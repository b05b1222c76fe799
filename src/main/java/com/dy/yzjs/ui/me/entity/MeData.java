/*
 * Gathers the account summary under one InfoBean: balances, counts, status flags, profile fields,
 * advisor entries and a friend list. Nearly every value is a String; v3_status is an int and
 * nextRank is an Object. AdvisorInfo and FriendListBean are static and nested inside InfoBean,
 * while NextRankBean is a non-static inner class of MeData itself.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class MeData extends BaseData implements Serializable {
    public InfoBean info;

    public static class InfoBean {
        public String ID;
        public String userName;
        public String userMoney;
        public String msgNum;
        public String couponNum;
        public String goodsNum;
        public String userScore;
        public String permit_money;
        public String userPhone;
        public String rankId;
        public String shopId;
        public String inviteNum;
        public String realnameStatus;
        public String user_Id;
        public String lockMoney;
        public String sendSmsStatus;
        public String waitPay;
        public String backBondMoney;
        public String payPwd;
        public String coupon_count;
        public String recommendMoney;
        public String wxOpenId;
        public String rankNum;
        public String bondMoney;
        public String shopsNum;
        public String redMoney;
        public String qrcode_image;
        public String waitDelivery;
        public String waitcomment;
        public String userPhoto;
        public String advisor;
        public String userSex;
        public String advisorImage;
        public String delivered;
        public String waitservice;
        public String backMoney;
        public String saleMoney;
        public String cityMoney;
        public String loginSecret;
        public String brithday;
        public String is_show_friend;
        public String cartNum;
        /**
         * Eight separate String fields are declared on this one line; two of them also have
         * getters below.
         */
        public String permitExchangeScore, company_cn, also_money, bz_money, d_money, ys_money, is_ys_open, yz_money;
        /**
         * An int, so a new instance holds 0 rather than null.
         */
        public int v3_status;

        /**
         * Returns the field as stored, with no parsing or default, so null stays null.
         */
        public String getYs_money() {
            return ys_money;
        }

        public String getYz_money() {
            return yz_money;
        }

        /**
         * Typed Object, not NextRankBean, so callers must check the runtime type before casting.
         */
        public Object nextRank;
        public List<AdvisorInfo> advisorInfo;
        public List<FriendListBean> friendList;


        public static class AdvisorInfo {
            public String advisorImage;
            public String advisorInfo;
            public String desc;
            public String userPhone;
            public String userPhoto;
            public String nick;
        }

        public static class FriendListBean {
            public String ass_id;
            /**
             * ass_image is a list of strings per entry, so one entry may carry several images or
             * none.
             */
            public List<String> ass_image;
        }
    }

    public class NextRankBean {
        public String rankId;
        public String rankName;
    }
}
