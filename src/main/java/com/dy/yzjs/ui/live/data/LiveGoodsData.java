/*
 * Reply for a page of goods: info holds goods_num and the goods list, and each item has an id,
 * name, image and three prices. The prices are Strings, so any sum must be parsed first; for
 * example, a shopPrice of "10.00" and a social_price of "2.50" add up to 12.50.
 */
package com.dy.yzjs.ui.live.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间的商品（分页）；直播价 = shopPrice + social_price
 */
public class LiveGoodsData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        public String goods_num;
        public List<ListBean> list;

        public String getGoods_num() {
            return goods_num;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * ListBean sits directly inside LiveGoodsData, beside InfoBean rather than inside it.
     */
    public static class ListBean implements Serializable {
        public String goodsId;
        public String goodsName;
        public String goodsImg;
        public String shopPrice;
        public String social_price;
        public String marketPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public String getSocial_price() {
            return social_price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }
    }
}
