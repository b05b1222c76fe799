/*
 * Holds users grouped into named sections, each user with id, name, photo, phone, nickname and PY;
 * here info is a list of sections, not a single object.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class BlackListData extends BaseData {

    public List<InfoBean> info;

    public static class InfoBean {

        public String name;
        public List<ListBean> list;

        public static class ListBean {

            public String userId;
            public String userName;
            public String userPhoto;
            public String userPhone;
            public String nickName;
            public String PY;
        }
    }
}
