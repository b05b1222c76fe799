/*
 * Cart response: info holds the total money and a list of shops, each with its goods. Every value,
 * including amounts, counts and the check flag, is a string, so arithmetic needs a parse. Four
 * goods fields have setters so the parsed objects can be updated in place, and the rest have only
 * getters.
 */
package com.dy.yzjs.ui.buycar.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车：按店铺分组的商品；isCheck "1" 为已勾选
 */
public class BuyCarData extends BaseData implements Serializable {
    /**
     * Shadows BaseData's raw info field. A BaseData-typed reference reads that field, not this
     * one.
     */
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        /**
         * Computed by the server. Changing cartNum or isCheck locally does not update it.
         */
        public String goodsTotalMoney;
        /**
         * Null when the response has no carts key, so loops must check it first.
         */
        public List<CartsBean> carts;

        public String getGoodsTotalMoney() {
            return goodsTotalMoney;
        }

        public List<CartsBean> getCarts() {
            return carts;
        }

        public static class CartsBean implements Serializable {
            public String shopId;
            public String shopName;
            public String shopImg;
            /**
             * A single string per shop, unlike the coupon list in the order preview.
             */
            public String coupon;
            public List<GoodsBean> goods;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getCoupon() {
                return coupon;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean implements Serializable {
                public String cartId;
                public String goodsId;
                public String goodsName;
                public String goodsImg;
                /**
                 * Unit price for the chosen spec. A line total is this times cartNum after parsing
                 * both, e.g. "9.90" and "2" give 19.80.
                 */
                public String specPrice;
                public String cartNum;
                public String goodsSpecId;
                public String specNamesVal;
                public String isCheck;

                public String getCartId() {
                    return cartId;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getSpecPrice() {
                    return specPrice;
                }

                public String getCartNum() {
                    return cartNum;
                }

                /**
                 * Changes only this object. Neither the server's cart nor goodsTotalMoney follows.
                 */
                public void setCartNum(String cartNum) {
                    this.cartNum = cartNum;
                }

                public String getGoodsSpecId() {
                    return goodsSpecId;
                }

                /**
                 * Spec id and spec text have separate setters, so a spec change must update both
                 * to keep them consistent.
                 */
                public void setGoodsSpecId(String goodsSpecId) {
                    this.goodsSpecId = goodsSpecId;
                }

                public String getSpecNamesVal() {
                    return specNamesVal;
                }

                public void setSpecNamesVal(String specNamesVal) {
                    this.specNamesVal = specNamesVal;
                }

                public String getIsCheck() {
                    return isCheck;
                }

                /**
                 * Takes the string form, so checking a line means writing "1", not a boolean.
                 */
                public void setIsCheck(String isCheck) {
                    this.isCheck = isCheck;
                }
            }
        }
    }
}
