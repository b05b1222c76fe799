/*
 * Holds one page of saved addresses: info pairs a list of ListBean entries with the page value.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class AddressListData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing AddressListData instance.
     */
    public class ListBean implements Serializable{
        public String addressId;
        public String userName;
        public String userPhone;
        public String areaId;
        public String userAddress;
        public String isDefault;
        public String city;
    }
}
