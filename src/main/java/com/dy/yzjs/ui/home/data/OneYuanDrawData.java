/*
 * Feeds the one-yuan raffle home screen from one response. info holds the page count, a rule text,
 * banner ads, short win announcements and a page of raffle items. Each item row is a compact
 * subset of the detail bean, linked by raffleId, with price, rate, remaining places and end time
 * as strings. Nothing here interprets values; screens parse the numbers and choose navigation from
 * the banner fields.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 一元抽奖首页：轮播、中奖播报（msg）、规则和分页的抽奖商品
 */
public class OneYuanDrawData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String page;
        /**
         * The rule text is a single string passed through as received; any formatting in it is the
         * server's.
         */
        public String raffleRule;
        public List<BannerBean> banner;
        public List<MsgBean> msg;
        public List<ListBean> list;

        public String getPage() {
            return page;
        }

        public String getRaffleRule() {
            return raffleRule;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<MsgBean> getMsg() {
            return msg;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class BannerBean implements Serializable {
            public String adFile;
            public String adName;
            public String adURL;
            /**
             * goType and adURL are stored untouched, and deciding where a tapped banner leads is
             * left to the caller.
             */
            public String goType;

            public String getAdFile() {
                return adFile;
            }

            public String getAdName() {
                return adName;
            }

            public String getAdURL() {
                return adURL;
            }

            public String getGoType() {
                return goType;
            }
        }

        /**
         * One announcement line pairs a user name with the goods they won; both are plain strings.
         */
        public static class MsgBean implements Serializable {
            public String userName;
            public String goodsName;

            public String getUserName() {
                return userName;
            }

            public String getGoodsName() {
                return goodsName;
            }
        }

        public static class ListBean implements Serializable {
            public String raffleId;
            public String goodsName;
            public String goodsImg;
            public String rafflePrice;
            /**
             * rate is a string, so parse it before using it as a number, for example to fill a
             * progress bar.
             */
            public String rate;
            public String residualNum;
            public String endTime;

            public String getRaffleId() {
                return raffleId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getRafflePrice() {
                return rafflePrice;
            }

            public String getRate() {
                return rate;
            }

            public String getResidualNum() {
                return residualNum;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
