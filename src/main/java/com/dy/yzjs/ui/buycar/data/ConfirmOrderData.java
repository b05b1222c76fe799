/*
 * Order-preview response. info carries the address and next-rank values untyped, the goods grouped
 * by shop, the red packets and shop cards on offer, the score deduction and the totals, with every
 * amount as a string. Some fields are mutable, so the buyer's choices can be kept on these same
 * objects: each shop's note and coupon value, and the selected flags on coupons, red packets and
 * shop cards.
 */
package com.dy.yzjs.ui.buycar.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单预览：收货地址（address/nextRank 没有时为空串，故用 Object）、按店铺分的商品（carts）、
 * 可用红包（redmoney）和购物卡（shopcard_list）、宇宙币抵扣和合计
 */
public class ConfirmOrderData extends BaseData implements Serializable {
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
         * Typed Object, so a caller tests its runtime type with instanceof before treating it as
         * an address.
         */
        public Object address;
        /**
         * Typed Object like address and needs the same type check before use.
         */
        public Object nextRank;
        /**
         * One entry per shop, each with its own totals, coupon list, goods and buyer note.
         */
        public List<CartsBean> carts;
        /**
         * Null when the response has no such key. Each entry's select flag starts false.
         */
        public List<RedmoneyBean> redmoney;
        /**
         * Shop cards have no accessors of their own. Callers read and write their public fields
         * directly.
         */
        public List<ShopCardListBean> shopcard_list;
        public String payScore;
        public String payScoreMoney;
        public String cardGiftMoney;
        public String goodsTotalNum;
        /**
         * Computed by the server. Choosing a coupon, red packet or shop card on these objects does
         * not recompute it.
         */
        public String orderTotalMoney;

        public Object getAddress() {
            return address;
        }

        public Object getNextRank() {
            return nextRank;
        }

        public List<CartsBean> getCarts() {
            return carts;
        }

        public List<RedmoneyBean> getRedmoney() {
            return redmoney;
        }

        public List<ShopCardListBean> getShopcard_list() {
            return shopcard_list;
        }

        public String getPayScore() {
            return payScore;
        }

        public String getPayScoreMoney() {
            return payScoreMoney;
        }

        public String getCardGiftMoney() {
            return cardGiftMoney;
        }

        public String getGoodsTotalNum() {
            return goodsTotalNum;
        }

        public String getOrderTotalMoney() {
            return orderTotalMoney;
        }

        public static class CartsBean implements Serializable {
            public String shopId;
            public String shopName;
            public String shopImg;
            public String totalMoney;
            public String deliverMoney;
            /**
             * A string flag, not a boolean, so its value is compared as text.
             */
            public String isFreeShipping;
            /**
             * Named coupon but holds a list of CouponsBean, one per coupon the shop offers.
             */
            public List<CouponsBean> coupon;
            public List<GoodsBean> goods;
            /**
             * Initialised to an empty string, so a new object holds "" rather than null until
             * setSayToShop runs.
             */
            public String sayToShop = "";
            /**
             * No default, so it stays null until setCouponValue runs or the response supplies it.
             */
            public String couponValue;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public String getDeliverMoney() {
                return deliverMoney;
            }

            public String getIsFreeShipping() {
                return isFreeShipping;
            }

            public List<CouponsBean> getCoupon() {
                return coupon;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public String getSayToShop() {
                return sayToShop;
            }

            /**
             * Replaces the note as given. Passing null drops the empty-string default.
             */
            public void setSayToShop(String sayToShop) {
                this.sayToShop = sayToShop;
            }

            public String getCouponValue() {
                return couponValue;
            }

            /**
             * Stores the value as text with no check against the coupon list.
             */
            public void setCouponValue(String couponValue) {
                this.couponValue = couponValue;
            }

            public static class CouponsBean implements Serializable {
                public String id;
                public String money;
                public String orderMoney;
                /**
                 * Not transient, so unlike ReasonBean.selected it is kept when the bean is
                 * serialized and passed between screens.
                 */
                public boolean selected;

                public String getId() {
                    return id;
                }

                public String getMoney() {
                    return money;
                }

                public String getOrderMoney() {
                    return orderMoney;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }

            /**
             * Display fields only. There is no goods or cart id on a preview line.
             */
            public static class GoodsBean implements Serializable {
                public String goodsName;
                public String goodsImg;
                public String specNamesVal;
                public String specPrice;
                public String cartNum;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getSpecNamesVal() {
                    return specNamesVal;
                }

                public String getSpecPrice() {
                    return specPrice;
                }

                public String getCartNum() {
                    return cartNum;
                }
            }
        }

        public static class RedmoneyBean implements Serializable {
            public String id;
            public String money;
            public String redMoney_limit;
            /**
             * Defaults to false and is changed only by setSelect or by the parsed response.
             */
            public boolean select;

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getRedMoney_limit() {
                return redMoney_limit;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Both amounts are strings, and the class has no getters, so callers use the public
         * fields.
         */
        public static class ShopCardListBean implements Serializable {
            public String id;
            public String card_money;
            public String surplus_money;
            /**
             * A boolean field named isSelect with no accessor, read and written directly. It
             * starts false.
             */
            public boolean isSelect;
        }
    }
}
