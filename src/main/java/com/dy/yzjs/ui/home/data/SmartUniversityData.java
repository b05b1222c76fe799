/*
 * Holds one page of university listings with the same shape as the health listings. Each row has
 * an id, title, keyword tags, cover image and three price strings, all filled by Gson from the
 * JSON. Prices must be parsed before any calculation.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表：page 是总页数
 */
public class SmartUniversityData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String page;
        public List<ListBean> list;

        public String getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public String universityId;
            public String universityTitle;
            /**
             * A list of tag strings per item; Gson leaves it null when the key is absent.
             */
            public List<String> universityKey;
            public String coverImg;
            public String cashMoney;
            public String shopPrice;
            public String marketPrice;

            public String getUniversityId() {
                return universityId;
            }

            public String getUniversityTitle() {
                return universityTitle;
            }

            public List<String> getUniversityKey() {
                return universityKey;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getCashMoney() {
                return cashMoney;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public String getMarketPrice() {
                return marketPrice;
            }
        }
    }
}
