/*
 * Describes the coin red-packet screen: the current round's packet, when the next round starts,
 * and a page of grab records. The current packet has an amount, an end time and a status. Each
 * record names the user and the amount, plus a limit value. All values are strings.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 宇宙币红包页：本轮红包（redMoney）、下一轮时间和分页的抢到记录
 */
public class PigRedPacketData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String page;
        public String nextTime;
        public RedMoneyBean redMoney;
        public List<ListBean> list;

        public String getPage() {
            return page;
        }

        public String getNextTime() {
            return nextTime;
        }

        public RedMoneyBean getRedMoney() {
            return redMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class RedMoneyBean implements Serializable {
            public String money;
            public String endTime;
            /**
             * Mapped from the JSON key status; keep the annotation value matching the response if
             * the field is renamed.
             */
            @SerializedName("status")
            public String statusX;

            public String getMoney() {
                return money;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStatusX() {
                return statusX;
            }
        }

        public static class ListBean implements Serializable {
            public String userName;
            public String userPhoto;
            public String rankId;
            public String money;
            public String redMoney_limit;

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getRankId() {
                return rankId;
            }

            public String getMoney() {
                return money;
            }

            public String getRedMoney_limit() {
                return redMoney_limit;
            }
        }
    }
}
