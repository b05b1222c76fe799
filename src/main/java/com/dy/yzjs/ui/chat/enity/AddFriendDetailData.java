/*
 * Holds one user's profile, several flag strings and an image list under info. The outer and
 * nested classes both implement Serializable, so the whole object can be serialized together.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class AddFriendDetailData extends BaseData implements Serializable {

    public InfoBean info;

    public static class InfoBean implements Serializable{

        public String userId;
        public String userName;
        public String userPhoto;
        public String userSex;
        public String isB;
        public String isF;
        public String isFB;
        public String isBlack;
        public String isBlackB;
        public List<String> image;
    }
}
