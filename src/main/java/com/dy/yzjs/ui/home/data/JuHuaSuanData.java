/*
 * Paged response whose list items carry a title, an item_id, a picture address, an act_price and a
 * wap_url, all stored as strings under their snake-case names.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class JuHuaSuanData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        public String page;
        public List<ListBean> list;

        public static class ListBean {
            public String title;
            public String item_id;
            public String pic_url_for_w_l;
            public String act_price;
            public String wap_url;
        }
    }
}
