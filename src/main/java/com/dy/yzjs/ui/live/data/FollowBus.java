/*
 * Carries a userId and an int type; the constructor takes userId first and replaces the
 * empty-string default.
 */
package com.dy.yzjs.ui.live.data;

public class FollowBus {

    public int type;
    public String userId="";

    public FollowBus(String userId, int type) {
        this.type = type;
        this.userId = userId;
    }
}
