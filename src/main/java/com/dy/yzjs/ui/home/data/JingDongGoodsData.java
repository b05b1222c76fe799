/*
 * Paged goods response in which each item nests its images, shop, price and coupons in sub-objects
 * instead of flat fields. Reaching a picture means walking several levels, for example
 * imageInfo.imageList.get(0).url, and any level can be null or empty.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class JingDongGoodsData extends BaseData {


    public InfoBean info;

    public static class InfoBean {
        public String page;
        public List<ListBean> list;

        public static class ListBean {
            public String skuId;
            public String skuName;
            public String materialUrl;
            public String brandName;
            public String isHot;
            public ImageInfoBean imageInfo;
            public ShopInfoBean shopInfo;
            public PriceInfoBean priceInfo;
            /**
             * The coupon type is named CouponInfo, while the other nested types end in Bean.
             */
            public CouponInfo couponInfo;

            public static class ImageInfoBean {
                public List<ImageListBean> imageList;

                public static class ImageListBean {
                    public String url;
                }
            }

            public static class ShopInfoBean {
               public String shopId;
               public String  shopName;
            }

            public static class PriceInfoBean {
                /**
                 * price is a single string; this model has no separate original or coupon price.
                 */
                public String price;
            }


            public static class CouponInfo {
                public List<CouponListBean> couponList;

                public static class CouponListBean {
                    /**
                     * Each coupon entry carries only a link string.
                     */
                    public String link;
                }
            }
        }
    }
}
