/*
 * Carries one saved address under info, with every value kept as a string, including the default
 * flag and the area ids.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class AddressInfotData extends BaseData implements Serializable {
    public InfoBean info;

    public static class InfoBean {
        public String addressId;
        public String userName;
        public String userPhone;
        public String areaId;
        public String userAddress;
        /**
         * isDefault is a string flag, so checks on it compare text rather than a boolean.
         */
        public String isDefault;
        public String areaIdPath;
        public String city;
    }
}
