/*
 * Models the reply for one order's detail screen. It includes the order, payment and shop fields,
 * the after-sale refund fields, the service period fields, the goods and the shipped packages. It
 * extends BaseData<InfoBean>, so the info payload's type comes from the type argument rather than
 * from a field declared here. Server values are kept as Strings, except image (Object) and the two
 * lists. GoodsBean also holds four client-side fields that the review flow fills in. ExpressBean
 * inherits the order-list package type, so its structure is defined once in OrderListData.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情，也带售后（退款）信息；image 没有时为空串，故用 Object
 */
public class OrderInfoData extends BaseData<OrderInfoData.InfoBean> implements Serializable {
    /**
     * Reached through BaseData's info, typed by the generic argument above.
     */
    public static class InfoBean implements Serializable {
        public String orderId;
        public String orderNo;
        public String orderStatus;
        public String shopId;
        public String shopName;
        public String shopImg;
        public String userName;
        public String userPhone;
        public String userAddress;
        public String createTime;
        public String payTime;
        public String deliveryTime;
        public String receiveTime;
        /**
         * endPayTime and endReceiveTime are strings exactly as sent. Any countdown built on them
         * must parse them first.
         */
        public String endPayTime;
        public String endReceiveTime;
        public String isPay;
        public String payType;
        public String payFrom;
        /**
         * Money amounts arrive as strings. Any sum or difference, for example realTotalMoney minus
         * deliverMoney, needs both values parsed first.
         */
        public String realTotalMoney;
        public String deliverMoney;
        public String couponMoney;
        public String scoreMoney;
        public String gift_money;
        public String card_id;
        public String orderRemarks;
        public String isAppraise;
        public String complainId;
        public String refundId;
        public String refundStatus;
        public String isGoods;
        /**
         * The refund amount, kept as a string like the other amounts.
         */
        public String backMoney;
        public String refundReson;
        public String refundOtherReson;
        public String refundCreateTime;
        public String shopRejectReason;
        public String orf_expressName;
        public String orf_expressNo;
        /**
         * Held as Object because the value is an empty string when there is no image. Check its
         * runtime type before casting.
         */
        public Object image;
        /**
         * The only field in InfoBean that also has a setter, so a screen can change it after
         * loading. The other fields can still be written directly, since they are public.
         */
        public String serviceType;
        public String serviceStartTime;
        public String serviceEndTime;
        public String shopAddress;
        public String shopTel;
        public String shopkeeper;
        /**
         * Each entry carries the server's product fields plus the local review fields.
         */
        public List<GoodsBean> goods;
        /**
         * Typed as the nested ExpressBean subclass, so these packages share one type with the
         * order-list packages.
         */
        public List<ExpressBean> express;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getEndPayTime() {
            return endPayTime;
        }

        public String getEndReceiveTime() {
            return endReceiveTime;
        }

        public String getIsPay() {
            return isPay;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayFrom() {
            return payFrom;
        }

        public String getRealTotalMoney() {
            return realTotalMoney;
        }

        public String getDeliverMoney() {
            return deliverMoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getScoreMoney() {
            return scoreMoney;
        }

        public String getGift_money() {
            return gift_money;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getOrderRemarks() {
            return orderRemarks;
        }

        public String getIsAppraise() {
            return isAppraise;
        }

        public String getComplainId() {
            return complainId;
        }

        public String getRefundId() {
            return refundId;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getIsGoods() {
            return isGoods;
        }

        public String getBackMoney() {
            return backMoney;
        }

        public String getRefundReson() {
            return refundReson;
        }

        public String getRefundOtherReson() {
            return refundOtherReson;
        }

        public String getRefundCreateTime() {
            return refundCreateTime;
        }

        public String getShopRejectReason() {
            return shopRejectReason;
        }

        public String getOrf_expressName() {
            return orf_expressName;
        }

        public String getOrf_expressNo() {
            return orf_expressNo;
        }

        public Object getImage() {
            return image;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopTel() {
            return shopTel;
        }

        public String getShopkeeper() {
            return shopkeeper;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * One product line of the order. The server fields come first. After them come score,
         * evalutaionInfo, itemPosition and imgPathList, which only the client writes.
         */
        public static class GoodsBean implements Serializable {
            public String id;
            public String goodsId;
            public String goodsSpecId;
            public String goodsName;
            public String goodsImg;
            public String goodsNum;
            public String goodsPrice;
            public String goodsSpecNames;
            public String isBoutique;
            public String isExclusive;
            public String isOverseas;
            /**
             * 以下四项只在本地评价时填写；评价内容可不填，提交时按空串发出
             */
            public String score;
            /**
             * Starts as an empty string, unlike score, which has no initializer and stays null
             * until setScore runs.
             */
            public String evalutaionInfo = "";
            /**
             * An int field, so it reads 0 until setItemPosition is called. Two products that were
             * never set would both report 0.
             */
            public int itemPosition;
            /**
             * Created up front, so callers can add image paths without a null check, even on an
             * object that was deserialized.
             */
            public List<String> imgPathList = new ArrayList<>();

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsSpecId() {
                return goodsSpecId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsSpecNames() {
                return goodsSpecNames;
            }

            public String getIsBoutique() {
                return isBoutique;
            }

            public String getIsExclusive() {
                return isExclusive;
            }

            public String getIsOverseas() {
                return isOverseas;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getEvalutaionInfo() {
                return evalutaionInfo;
            }

            public void setEvalutaionInfo(String evalutaionInfo) {
                this.evalutaionInfo = evalutaionInfo;
            }

            public int getItemPosition() {
                return itemPosition;
            }

            public void setItemPosition(int itemPosition) {
                this.itemPosition = itemPosition;
            }

            /**
             * Returns the field itself, not a copy. Adding to or removing from the result changes
             * this product's images directly.
             */
            public List<String> getImgPathList() {
                return imgPathList;
            }
        }

        /**
         * 和订单列表的包裹同一结构；继承它，好让包裹列表原样交给 ExpressListActivity
         */
        public static class ExpressBean extends OrderListData.InfoBean.DataBean.ExpressBean {
        }
    }
}
