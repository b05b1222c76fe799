/*
 * Serializable user login details; token, phone and pass start as empty strings, while the other
 * fields start null until assigned.
 */
package com.dy.yzjs.ui.password.entity;

import java.io.Serializable;

public class LoginInfoBean implements Serializable {

    public  String token ="";
    public  String phone ="";
    public  String pass ="";
    public String loginSecret;
    public String ID;
    public String realnameStatus;
    public String rankId;
    public String userName;
    public String userAvatar;
    public String inviteUrl;
    public String qrcodeImage;
    public String ImId;
    public String UserSig;
    public String sysCode;

}
