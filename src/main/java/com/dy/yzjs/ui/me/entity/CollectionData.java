/*
 * Holds one page of saved goods under info; each ListBean has the shop and goods ids, image,
 * serial number, name and two price strings.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class CollectionData extends BaseData implements Serializable {
    public InfoBean info;

    public class InfoBean {
        public List<ListBean> list;
        public String page;
    }

    public class ListBean {
        public String shopId;
        public String goodsId;
        public String goodsImg;
        public String goodsSn;
        public String goodsName;
        /**
         * marketPrice and shopPrice are both strings, so comparing them needs parsing first.
         */
        public String marketPrice;
        public String shopPrice;
    }
}
