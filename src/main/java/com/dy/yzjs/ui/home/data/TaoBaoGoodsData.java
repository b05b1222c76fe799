/*
 * Paged goods response whose list is typed Object, so its structure is left open and callers must
 * inspect or convert it before use.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

public class TaoBaoGoodsData extends BaseData {

    public InfoBean info;

    public static class InfoBean {
        public String page;
        /**
         * list is declared as Object, not as a list of ListBean, so mapping its items onto
         * ListBean is the caller's job.
         */
        public Object list;
        public String item_url;


        public static class ListBean {
            public String num_iid;
            public String title;
            /**
             * pict_url and shop_title are also typed Object, so each needs a runtime type check
             * before use.
             */
            public Object pict_url;
            public Object shop_title;
            public String reserve_price;
            public String zk_final_price;
            public String coupon_amount;
            public String coupon_share_url;
            public String url;
        }
    }
}
