/*
 * Response model whose info part gathers a user's identity and bank account details: real name,
 * phone, ID card number and its validity, photo references, account number, bank name and several
 * area and bank ids. Each field is a plain getter and setter pair that stores what it is given,
 * with no checks or conversion, so every id and number stays a string. The area and branch_area
 * fields are raw Lists whose element type is not fixed here.
 */
package com.dy.yzjs.pay.bean;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class IdentityInfoBean extends BaseData implements Serializable {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        private String branchAreaId;
        /**
         * Raw List, so its elements come back as Object and each caller must cast them.
         */
        private List branch_area;
        private String bankId;
        private String accAreaId;
        private String bankName;
        private List area;
        private String trueName;
        private String userId;
        private String userPhone;
        private String id_card_validity;
        private String idcard;
        /**
         * The ID photos and the card photos are four separate strings; nothing here links one pair
         * to the other or fills one from another.
         */
        private String IDPhoto1;
        private String IDPhoto2;
        /**
         * Stored in full as received; any masking for display has to happen where it is shown.
         */
        private String accNo;
        private String addres;
        private String card_photo_1;
        private String card_photo_2;

        public String getBranchAreaId() {
            return branchAreaId;
        }

        public void setBranchAreaId(String branchAreaId) {
            this.branchAreaId = branchAreaId;
        }

        public List getBranch_area() {
            return branch_area;
        }

        public void setBranch_area(List branch_area) {
            this.branch_area = branch_area;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getAccAreaId() {
            return accAreaId;
        }

        public void setAccAreaId(String accAreaId) {
            this.accAreaId = accAreaId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Returns the stored List instance itself, so changes made through the returned list are
         * visible in this bean.
         */
        public List getArea() {
            return area;
        }

        public void setArea(List area) {
            this.area = area;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getId_card_validity() {
            return id_card_validity;
        }

        public void setId_card_validity(String id_card_validity) {
            this.id_card_validity = id_card_validity;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIDPhoto1() {
            return IDPhoto1;
        }

        public void setIDPhoto1(String IDPhoto1) {
            this.IDPhoto1 = IDPhoto1;
        }

        public String getIDPhoto2() {
            return IDPhoto2;
        }

        public void setIDPhoto2(String IDPhoto2) {
            this.IDPhoto2 = IDPhoto2;
        }

        public String getAccNo() {
            return accNo;
        }

        public void setAccNo(String accNo) {
            this.accNo = accNo;
        }

        public String getAddres() {
            return addres;
        }

        public void setAddres(String addres) {
            this.addres = addres;
        }

        /**
         * Like every getter here, returns null until the matching setter or deserialisation fills
         * the field.
         */
        public String getCard_photo_1() {
            return card_photo_1;
        }

        public void setCard_photo_1(String card_photo_1) {
            this.card_photo_1 = card_photo_1;
        }

        public String getCard_photo_2() {
            return card_photo_2;
        }

        /**
         * Stores whatever is passed, including null or an empty string, with no validation.
         */
        public void setCard_photo_2(String card_photo_2) {
            this.card_photo_2 = card_photo_2;
        }
    }
}
