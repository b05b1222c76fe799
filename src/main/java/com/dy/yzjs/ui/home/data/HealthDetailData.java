/*
 * Detail model for one health item, held in a private info object reached through getInfo and
 * setInfo. InfoBean holds an id, a title, a cover image, market and shop prices, content, two cash
 * fields and a keyword list. Every accessor stores or returns the value as it is, with no
 * validation, so nulls and empty strings pass straight through.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class HealthDetailData extends BaseData {
    /**
     * Stays null until setInfo is called, so callers must check it before reading any field.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String healthyId;
       private String  healthyTitle;
        private  String coverImg;
        /**
         * Prices are strings, so "99.00" and "99" differ as text; parse them before comparing or
         * computing.
         */
        private String marketPrice;
        private String shopPrice;
        private String healthyContent;
        /**
         * cashMoney and cashScore are also strings and may be null when not set; parse them before
         * any arithmetic.
         */
        private String cashMoney;
        private String cashScore;
        /**
         * getHealthyKey returns this same list object, so a caller that edits it changes the data
         * held here.
         */
        private List<String> healthyKey;


        public String getHealthyId() {
            return healthyId;
        }

        public void setHealthyId(String healthyId) {
            this.healthyId = healthyId;
        }

        public String getHealthyTitle() {
            return healthyTitle;
        }

        public void setHealthyTitle(String healthyTitle) {
            this.healthyTitle = healthyTitle;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getHealthyContent() {
            return healthyContent;
        }

        public void setHealthyContent(String healthyContent) {
            this.healthyContent = healthyContent;
        }

        public String getCashMoney() {
            return cashMoney;
        }

        public void setCashMoney(String cashMoney) {
            this.cashMoney = cashMoney;
        }

        public String getCashScore() {
            return cashScore;
        }

        public void setCashScore(String cashScore) {
            this.cashScore = cashScore;
        }

        public List<String> getHealthyKey() {
            return healthyKey;
        }

        public void setHealthyKey(List<String> healthyKey) {
            this.healthyKey = healthyKey;
        }
    }
}
