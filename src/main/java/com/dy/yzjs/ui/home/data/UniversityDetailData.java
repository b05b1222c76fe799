/*
 * Detail model for one university item, held in a private info object reached through getInfo and
 * setInfo. InfoBean holds an id, a title, a cover image, market and shop prices, content, two cash
 * fields and a keyword list. Every accessor stores or returns the value as it is, with no
 * validation, so nulls and empty strings pass straight through.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class UniversityDetailData extends BaseData {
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
        private  String universityId;
        private String universityTitle;
        private String coverImg;
        /**
         * Prices are strings, so "99.00" and "99" differ as text; parse them before comparing or
         * computing.
         */
        private String marketPrice;
        private String shopPrice;
        private String universityContent;
        /**
         * cashMoney and cashScore are also strings and may be null when not set; parse them before
         * any arithmetic.
         */
        private String cashMoney;
        private String cashScore;
        /**
         * getUniversityKey returns this same list object, so a caller that edits it changes the
         * data held here.
         */
        private List<String> universityKey;


        public String getUniversityId() {
            return universityId;
        }

        public void setUniversityId(String universityId) {
            this.universityId = universityId;
        }

        public String getUniversityTitle() {
            return universityTitle;
        }

        public void setUniversityTitle(String universityTitle) {
            this.universityTitle = universityTitle;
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

        public String getUniversityContent() {
            return universityContent;
        }

        public void setUniversityContent(String universityContent) {
            this.universityContent = universityContent;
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

        public List<String> getUniversityKey() {
            return universityKey;
        }

        public void setUniversityKey(List<String> universityKey) {
            this.universityKey = universityKey;
        }
    }
}
