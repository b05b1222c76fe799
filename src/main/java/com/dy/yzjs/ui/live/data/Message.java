/*
 * One chat line: sender name, message text and an isAuth flag, all set by the constructor.
 */
package com.dy.yzjs.ui.live.data;

public class Message {
    public String name;
    public String msg;

    public boolean isAuth;

    public Message(boolean isAuth, String name, String msg) {
        this.isAuth = isAuth;
        this.name = name;
        this.msg = msg;
    }
}
