/*
 * Describes the lucky-wheel page. The wheel's prize slots and a page of other users' wins sit
 * beside the current user's photo, score, coin balance and draw counters. InfoBean is given to
 * BaseData as its type argument rather than held in a field declared here. All counters and
 * balances arrive as strings and need parsing before comparison or display math.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 幸运转盘页：奖品（luckys）、分页的中奖记录（luckyLog）、我的宇宙币和抽奖次数
 */
public class LuckyWheelData extends BaseData<LuckyWheelData.InfoBean> implements Serializable {
    /**
     * One flat bean holds both user figures and two lists, so a single response fills the whole
     * wheel screen.
     */
    public static class InfoBean implements Serializable {
        public String page;
        public String userPhoto;
        public String userScore;
        public String luckyPigMoney;
        /**
         * Both day counters are strings, so parse them before comparing; Integer.parseInt throws
         * on an empty or non-numeric value.
         */
        public String luckyDayNum;
        public String canDayNum;
        public List<LuckysBean> luckys;
        public List<LuckyLogBean> luckyLog;

        public String getPage() {
            return page;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getUserScore() {
            return userScore;
        }

        public String getLuckyPigMoney() {
            return luckyPigMoney;
        }

        public String getLuckyDayNum() {
            return luckyDayNum;
        }

        public String getCanDayNum() {
            return canDayNum;
        }

        public List<LuckysBean> getLuckys() {
            return luckys;
        }

        public List<LuckyLogBean> getLuckyLog() {
            return luckyLog;
        }

        /**
         * One prize slot on the wheel: an id, a display title and an image address.
         */
        public static class LuckysBean implements Serializable {
            public String id;
            public String title;
            public String image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * One row of the public win feed, with who won, their photo, their rankId and the prize
         * title.
         */
        public static class LuckyLogBean implements Serializable {
            public String userName;
            public String userPhoto;
            public String rankId;
            public String title;

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getRankId() {
                return rankId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
