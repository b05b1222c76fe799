/*
 * Lists open groupon orders page by page, each with a user name and photo, an end time and a
 * member count.
 */
package com.dy.yzjs.ui.goods.entity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GroupListData extends BaseData {

    /**
     * page : 1
     * list : [{"grouponOrderId":"50","userName":"","userPhoto":"","endTime":"16小时14分","userNum":"1"}]
     */

    public InfoBean info;

    public static class InfoBean {
        public String page;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * grouponOrderId : 50
             * userName :
             * userPhoto :
             * endTime : 16小时14分
             * userNum : 1
             */

            public String grouponOrderId;
            public String userName;
            public String userPhoto;
            /**
             * endTime is preformatted hours-and-minutes text in the sample, not a timestamp, so it
             * cannot be compared directly.
             */
            public String endTime;
            public String userNum;
        }
    }
}
