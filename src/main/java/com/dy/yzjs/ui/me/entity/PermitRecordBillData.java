/*
 * Response model for a quota bill: info gives the all-time and today totals, a page value and the
 * list of ListBean entries.
 */
package com.dy.yzjs.ui.me.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class PermitRecordBillData extends BaseData implements Serializable {

    public InfoBean info;


    public class InfoBean {
        public String all_money;//累计获得
        public String today_money;//今日获得

        public String page;//分页数量
        public List<ListBean> list;
    }

    /**
     * ListBean sits beside InfoBean rather than inside it, and is used only by InfoBean.list.
     */
    public class ListBean {
        public String money;  //额度

        /**
         * state and source are both strings, so compare them against strings such as "0" or "buy",
         * not against ints.
         */
        public String state;   //状态，0：消费    1：收入
        public String id;  //id

        public String user_id;//充值用户id
        public String target_id;//充值APIid
        public String source; //数据来源	: balance--充值	;   buy--消费
        public String create_time;//时间
        public String source_text;//描述
    }
}
