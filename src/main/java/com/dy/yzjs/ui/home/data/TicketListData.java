/*
 * Holds the service tickets offered by one brand. Each entry carries display text, a cover image,
 * prices in money and in score, warranty, validity and content strings. One boolean lets a screen
 * track which entries the user has picked. Parsing fills the strings, and only selected is changed
 * afterwards.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 智慧生活某品牌的服务券列表；selected 只在本地标记选中的券
 */
public class TicketListData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean implements Serializable {
            public String id;
            public String title;
            public String coverImg;
            public String shopPrice;
            public String marketPrice;
            public String cashMoney;
            public String cashScore;
            public String warranty;
            public String validity;
            public String content;
            /**
             * Not expected in the JSON, so it stays at Java's default false until setSelected is
             * called. Being a plain field, it is kept when the bean is serialized.
             */
            public boolean selected;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getCashMoney() {
                return cashMoney;
            }

            public String getCashScore() {
                return cashScore;
            }

            public String getWarranty() {
                return warranty;
            }

            public String getValidity() {
                return validity;
            }

            public String getContent() {
                return content;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Changes only this entry; clearing other selections for single-choice behaviour is
             * left to the caller.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
