/*
 * Login response carrying a LoginInfoBean; it is built empty, from a bean, or from a status and
 * message passed to BaseData.
 */
package com.dy.yzjs.ui.password.entity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class LoginData extends BaseData implements Serializable {
    public LoginInfoBean info;

    public LoginData() {
    }

    public LoginData(LoginInfoBean info) {
        this.info = info;
    }

    public LoginData(String status, String message) {
        super(status, message);
    }

}
