/*
 * Holds a friend's profile plus the isTop, isBlack, isLook and isLookMy flag strings. The outer
 * and nested classes both implement Serializable, so the object graph can be serialized whole.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class FriendDetailData extends BaseData implements Serializable {

    public InfoBean info;

    public static class InfoBean implements Serializable{

        public String userId;
        public String userName;
        public String userPhoto;
        public String nickName;
        public String isTop;
        public String isBlack;
        public String isLook;
        public String isLookMy;
        public String userSex;
        public List<String>image;
    }
}
