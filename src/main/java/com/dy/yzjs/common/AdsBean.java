/*
 * Serializable holder for one ad slot's name, file, target URL and go-type strings, read and
 * written through plain getters and setters with no checks.
 */
package com.dy.yzjs.common;

import java.io.Serializable;

/**
 * 广告位：点击后按 goType 跳转，adURL 是跳转的参数
 */
public class AdsBean implements Serializable {
    private String adName;
    private String adFile;
    /**
     * Holds whatever the server sent, and nothing here validates it as a URL. How it is used
     * depends on goType.
     */
    private String adURL;
    private String goType;

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdFile() {
        return adFile;
    }

    public void setAdFile(String adFile) {
        this.adFile = adFile;
    }

    public String getAdURL() {
        return adURL;
    }

    public void setAdURL(String adURL) {
        this.adURL = adURL;
    }

    public String getGoType() {
        return goType;
    }

    public void setGoType(String goType) {
        this.goType = goType;
    }
}
