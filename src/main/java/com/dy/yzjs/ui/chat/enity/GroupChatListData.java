/*
 * Holds group chats in named sections, and info is a list of those sections. Each entry has id,
 * GroupId, nickName, image and PY.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class GroupChatListData extends BaseData {

    public List<InfoBean> info;

    public static class InfoBean {

        public String name;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String GroupId;
            public String nickName;
            public String image;
            public String PY;
        }
    }
}
