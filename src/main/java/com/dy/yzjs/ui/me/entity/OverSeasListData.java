package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class OverSeasListData extends BaseData {


    /**
     * country : {"notBillMoney":"string","billMoney":"string","useBillMoney":"string","dayBillMoney":"string"}
     * benefitContent : string
     * goodsList : [{"marketPrice":"string","benefitMoney":"string","countryName":"string","goodsImg":"string","shopPrice":"string","goodsName":"string","orderUid":"string","goodsSn":"string","saleNum":"string","goodsId":0,"cashMoney":"string","countryId":"string"}]
     * goodsPage : string
     * banner : [{"adName":"string","adURL":"string","goType":0,"adFile":"string"}]
     */

    public InfoBean info;

    public static class InfoBean {
        /**
         * notBillMoney : string
         * billMoney : string
         * useBillMoney : string
         * dayBillMoney : string
         */

        public CountryBean country;

        public String benefitContent;
        public String goodsPage;
        /**
         * marketPrice : string
         * benefitMoney : string
         * countryName : string
         * goodsImg : string
         * shopPrice : string
         * goodsName : string
         * orderUid : string
         * goodsSn : string
         * saleNum : string
         * goodsId : 0
         * cashMoney : string
         * countryId : string
         */

        public List<GoodsListBean> goodsList;
        /**
         * adName : string
         * adURL : string
         * goType : 0
         * adFile : string
         */

        public List<BannerBean> banner;

        /**
         * Amounts arrive as strings; parse with a decimal type before arithmetic, since a value
         * like "12.50" fails integer parsing.
         */
        public static class CountryBean {
            public String notBillMoney;// 未完成的订单
            public String billMoney;// 总的关税
            public String useBillMoney;// 已经使用的关税
            public String dayBillMoney;// 当月关税上限

        }

        /**
         * Only this class is Serializable here; being static, its instances serialize without any
         * enclosing object.
         */
        public static class GoodsListBean implements Serializable {  // 跨市商品
            public String marketPrice;//市场价
            public String benefitMoney;//用户收益
            public String countryName;//国家名字
            public String goodsImg;//图片地址
            public String shopPrice;//商城价
            public String goodsName;//商品名字
            public String orderUid;//订单唯一标识
            public String goodsSn;//商品编号SN
            public String saleNum;//销售数量
            /**
             * A String here although the sample shows the number 0; compare as text or parse
             * first.
             */
            public String goodsId;//商品Id
            public String cashMoney;//代理价
            public String countryId;//国家id
        }

        public static class BannerBean {

            public String adName;
            public String adURL;
            /**
             * String although the sample shows 0, so a check against the number 0 needs parsing
             * first.
             */
            public String goType;
            public String adFile;

        }
    }
}
