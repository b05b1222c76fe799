/*
 * Models the overseas mall page, all under info: banner ads, a page of goods, recommended goods,
 * category tabs, cart count, hot goods and brands. Goods entries carry country data in two ways.
 * List goods hold it in an untyped country field, while recommended goods hold only a countryId.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 境外商城
 */
public class OverseasData extends BaseData {

    /**
     * info : {"banner":[{"adFile":"","adName":"","adURL":"","goType":""}],"goodsPage":"","goodsList":[{"goodsId":"","goodsName":"","goodsSn":"","goodsImg":"","marketPrice":"","shopPrice":"","cashMoney":"","country":""}],"recomGoods":[{"goodsId":"","goodsName":"","goodsSn":"","goodsImg":"","marketPrice":"","shopPrice":"","cashMoney":"","country":""}],"cate":[{"catId":"","catName":""}],"cartCount":"","hotGoods":[{"goodsId":"","goodsName":"","goodsSn":"","goodsImg":"","shopPrice":""}],"brands":[{"brandId":"","brandName":"","brandImg":""}]}
     */

    public InfoBean info;

    public static class InfoBean {
        public String cartCount;
        public List<BannerBean> banner;
        public List<GoodsListBean> goodsList;
        /**
         * goodsPage is text; the sample gives an empty string.
         */
        public String goodsPage;
        public List<RecomGoodsBean> recomGoods;
        public List<CateBean> cate;
        public List<HotGoodsBean> hotGoods;
        public List<BrandsBean> brands;

        public static class BannerBean {

            public String adFile;
            public String adName;
            public String adURL;
            public String goType;

        }

        public static class GoodsListBean {
            /**
             * goodsId : 2562
             * goodsName : zidong76
             * goodsSn : 12622571
             * goodsImg : 2018/06/12/thumb_1528794116_w5zMI2MxES.jpg
             * marketPrice : 45.00
             * shopPrice : 32.00
             * {"countryImg":"2018/05/31/1527758302_IacHyey7IP.png","countryName":"荷兰"}
             */

            public String goodsName;
            public String shopPrice;
            public String cashMoney;
            public String goodsId;
            public String goodsSn;
            public String goodsImg;
            public String marketPrice;
            /**
             * country is typed Object; the sample comment shows an object with countryImg and
             * countryName, the same keys as CountryBeanX, so converting it means checking the
             * runtime type first.
             */
            public Object country;
            public static class CountryBeanX {

                public String countryName;
                public String countryImg;

            }


        }

        /**
         * Implements Serializable, as does its nested CountryBean, so instances can pass through
         * Java serialization.
         */
        public static class RecomGoodsBean implements Serializable {

            public String goodsName;
            public String goodsSn;
            public String goodsImg;
            public String marketPrice;
            public String shopPrice;
            public String cashMoney;
            /**
             * Only the country id is kept here, not the country name or image.
             */
            public String countryId;
            public String goodsId;

            public static class CountryBean implements Serializable {
                public String countryName;
                public String countryImg;

            }

        }

        public static class CateBean {

            public String catId;
            public String catName;

        }

        /**
         * Hot goods omit marketPrice and cashMoney, so only shopPrice is available for them.
         */
        public static class HotGoodsBean {

            public String goodsName;
            public String goodsSn;
            public String goodsImg;
            public String shopPrice;
            public String goodsId;

        }

        /**
         * Brand entries use the brand-street list shape: id, name and image.
         */
        public static class BrandsBean {

            public String brandId;
            public String brandName;
            public String brandImg;

        }
    }
}
