/*
 * One gift entry. Every field except select is a String that comes from the reply, while select is
 * a local flag that setSelect changes.
 */
package com.dy.yzjs.ui.live.data;

import java.io.Serializable;

/**
 * 直播间的一个礼物；file_path 是礼物动画（svga）的地址，select 只在本地标记选中
 */
public class GiftData implements Serializable {
    public String id;
    public String title;
    public String image;
    public String money;
    public String file_path;
    /**
     * Starts false on every new instance, so no gift is selected until setSelect marks one.
     */
    public boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }

    public String getFile_path() {
        return file_path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
