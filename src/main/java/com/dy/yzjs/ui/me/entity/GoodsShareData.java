/*
 * Describes one profile with summary figures and one page of its goods: info holds profile and
 * total strings, and liveList holds goodsPage together with a list of GoodsListBean items. Every
 * level nests as a static class, so any of them can be built without an outer instance; the class
 * is not Serializable.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GoodsShareData extends BaseData {
    public InfoBean info;

    public static class InfoBean {
        public String userId;
        public String live_nick;
        public String gift_money;
        public String fen_count;
        public String live_background;
        public String goods_money;
        public String up_goods;
        public String all_goods;
        public String follow_count;
        public String is_shop;
        public String star_level;
        public String live_head;
        public String rankId;
        public String realnameStatus;
        public String directId;
        public LiveListBean liveList;

        public static class LiveListBean {
            public String goodsPage;
            public List<GoodsListBean> goodsList;

            public static class GoodsListBean {
                public String goodsId;
                public String goodsName;
                public String goodsImg;
                public String goodsSn;
                public String marketPrice;
                public String shopPrice;
                public String isGroupons;
                public String saleNum;
                public String isSeckill;
                public String is_up;
                /**
                 * addPrice is the only int here, so a new instance starts at 0 rather than null,
                 * and 0 cannot be told apart from an unset value.
                 */
                public int addPrice;
                public String cashMoney;
                public String is_social;
                /**
                 * social_price and shopBasePrice are strings, to be parsed by callers before any
                 * price arithmetic.
                 */
                public String social_price;
                public String shopBasePrice;
                public String social_is_top;
            }
        }
    }

}
