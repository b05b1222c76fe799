/*
 * Holds one page of likes on a post; SquareGoodAdapter shows each entry's userName, userPhoto and
 * ass_add_time.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class SquareGoodData extends BaseData{

    public InfoBean info;

    public static class InfoBean {

        public String page;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String ass_id;
            public String ass_uid;
            public String userName;
            public String userPhoto;
            public String ass_add_time;
        }
    }
}
