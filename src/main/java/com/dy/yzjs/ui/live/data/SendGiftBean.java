/*
 * Mutable holder for one sent gift: who sent it (name and photo) and which gift it is (name, image
 * name and file path). Each field has a plain getter and setter with no checks, so any field left
 * unset stays null.
 */
package com.dy.yzjs.ui.live.data;

import java.io.Serializable;

/**
 * 直播间里送出的礼物，转成 JSON 作为聊天消息发出
 */
public class SendGiftBean implements Serializable {
    public String userName;
    public String userPhoto;
    public String giftName;
    public String giftImageName;
    public String filePath;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImageName() {
        return giftImageName;
    }

    public void setGiftImageName(String giftImageName) {
        this.giftImageName = giftImageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
