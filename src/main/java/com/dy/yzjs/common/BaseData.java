/*
 * Generic response envelope whose public status, message and info fields are read through getters.
 */
package com.dy.yzjs.common;

import java.io.Serializable;

/**
 * 接口返回的外层：status 为 "9999" 表示成功，否则 message 是错误提示；info 是数据。
 * 子类常重新声明自己的 info。
 */
public class BaseData<T> implements Serializable {
    public String status;
    public String message;
    public T info;

    public BaseData() {
    }

    /**
     * Sets status and message and leaves info null. The no-argument constructor leaves all three
     * null.
     */
    public BaseData(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getInfo() {
        return info;
    }
}
