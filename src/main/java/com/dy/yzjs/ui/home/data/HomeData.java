/*
 * Model for the home screen response. info bundles config switches, a user summary, banners,
 * categories, life entries, liked and recommended goods, finance links, service contacts, user
 * ranks, ads, markup limits and a flash-sale block. The nested beans only hold public fields. Only
 * MarkupBean and ConfigBean declare Serializable, so they can be serialized on their own.
 * YouLikeAdapter reads an isOpenScorePay switch from AppConstant.configBean.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class HomeData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        public ConfigBean config;
        public UserInfoBean userInfo;
        public List<BannerBean> banner;
        public List<CategoryBean> category;
        /**
         * msgNum is a string and must be parsed before it is used as a count.
         */
        public String msgNum;
        public List<LifeBean> life;
        public List<LikeGoodsBean> likeGoods;
        public List<RecomGoodsBean> recomGoods;
        public List<FinanceListBean> financeList;
        public String redMoneyTime;
        public String mallLogo;
        public String serviceTel;
        public String serviceWx;
        public String weiImage;
        public String advisorInfo;
        public List<UserRanks> user_ranks;
        public AdsBean ads;
        /**
         * ads1 to ads4 are typed Object, unlike ads, so reading them needs a check of the runtime
         * type before any cast or conversion.
         */
        public Object ads1;
        public Object ads2;
        public Object ads3;
        public Object ads4;
        public MarkupBean markup;
        public ActBean act;

        public static class RecomGoodsBean {
            public String goodsId;
            public String goodsSn;
            public String goodsName;
            public String goodsImg;
            public String marketPrice;
            public String shopPrice;
        }



        /**
         * Each rank carries three separate image strings, userrankImg1, userrankImg2 and
         * userrankImg.
         */
        public static class UserRanks {
            public String rankName;
            public String rankId;
            public String userrankImg1;
            public String userrankImg2;
            public String userrankImg;
        }

        public static class Ads4Bean {
            public String adURL;
            public String adFile;
            public String adName;
            public String goType;
        }

        public static class Ads3Bean {
            public String adURL;
            public String adFile;
            public String adName;
            public String goType;
        }

        public static class Ads2Bean {
            public String adURL;
            public String adFile;
            public String adName;
            public String goType;
        }

        public static class Ads1Bean {
            public String adURL;
            public String adFile;
            public String adName;
            public String goType;
        }

        public static class AdsBean {
            public String adURL;
            public String adFile;
            public String adName;
            public String goType;
        }

        /**
         * The markup values are strings stored as received. Nothing here keeps minMarkup at or
         * below maxMarkup, so a caller that relies on that order must check it after parsing.
         */
        public static class MarkupBean implements Serializable {
            public String maxMarkup;
            public List<String> selectmaxMarkup;
            public String minMarkup;
        }

        /**
         * Each switch is a string. YouLikeAdapter treats isOpenScorePay as on only when it equals
         * "1", so any other value counts as off there.
         */
        public static class ConfigBean implements  Serializable{
            public String signScoreSwitch;
            public String isOpenSeckill;
            public String couponName;
            public String isOrderScore;
            public String isOpenScorePay;
        }

        public static class LikeGoodsBean {
            public String goodsId;
            public String goodsSn;
            public String goodsName;
            public String goodsImg;
            public String marketPrice;
            public String shopPrice;
            public String saleNum;//销量
            public String isSeckill;//是否秒杀
            public String isGroupons;//是否拼团
            public String cashMoney;
        }

        public static class ActBean {
            /**
             * end_time is kept as an unparsed string.
             */
            public String end_time;
            /**
             * This isOpenSeckill is a separate field from the one in ConfigBean, and the two may
             * hold different values.
             */
            public String isOpenSeckill;
            public List<GoodsBean> goods;

            public static class GoodsBean {
                public String seckillId;
                public String seckillPrice;
                public String orderNum;
                public String goodsName;
                public String goodsImg;
                public String shopPrice;
                public String seckillNum;
            }
        }

        /**
         * Banners, life entries and every ad bean share the same four fields: adURL, adFile,
         * adName and goType.
         */
        public static class BannerBean {
            public String adURL;
            public String adFile;
            public String adName;
            public String goType;
        }

        public static class CategoryBean {
            public String catId;
            public String catName;
        }

        public static class FinanceListBean {
            public String title;
            public String url;
            public String url_type;
            public String image;
        }

        public static class LifeBean {
            public String adURL;
            public String adFile;
            public String adName;
            public String goType;
        }

        public static class UserInfoBean {
            public String rankId;
            public String rankName;
            public String userName;
            public String loginSecret;
            public String userPhoto;
        }
    }
}
