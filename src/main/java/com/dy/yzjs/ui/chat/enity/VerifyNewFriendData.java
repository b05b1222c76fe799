/*
 * Holds one user's profile, a content string, an isUse flag and an image url list under info.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.util.List;

public class VerifyNewFriendData extends BaseData{

    public InfoBean info;

    public static class InfoBean {

        public String userId;
        public String userName;
        public String userPhoto;
        public String userSex;
        public String content;
        public String isUse;
        public List<String> image;
    }
}
