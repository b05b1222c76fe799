/*
 * Response model whose info part carries three string flags: isResign, tradeStatus and
 * businesType, each stored exactly as given. PayInfoBean holds only alipay_token_id and is
 * declared alongside, but no field of this class refers to it.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class BusinessConfirmBean extends BaseData implements Serializable {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }


    /**
     * Separate nested type; it can only be reached through its own instances, not through this
     * bean's info.
     */
    public static class PayInfoBean {

        private String alipay_token_id;

        public String getAlipay_token_id() {
            return alipay_token_id;
        }

        public void setAlipay_token_id(String alipay_token_id) {
            this.alipay_token_id = alipay_token_id;
        }
    }

    public static class InfoBean {
        /**
         * All three are plain strings as received; nothing here checks them or gives them allowed
         * values.
         */
        private String isResign;
        private String tradeStatus;
        private String businesType;

        public String getIsResign() {
            return isResign;
        }

        public void setIsResign(String isResign) {
            this.isResign = isResign;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public String getBusinesType() {
            return businesType;
        }

        public void setBusinesType(String businesType) {
            this.businesType = businesType;
        }
    }
}
