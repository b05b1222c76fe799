package com.example.mybase.entity;

import java.io.Serializable;

/**
 * 打开网页/详情页时传递的数据（作为 Intent 的 "Data"）
 */
public class BaseWebViewData implements Serializable {

    public String title;
    public int type;
    public String content = "";
    public int flag;
    public int liveId;
    public int commerceId;
    public String areaId = "";
    public String sysCode = "";
    public String orderUid;
    public boolean isAddBody;
    public boolean largeSize;
    public int vId;
    public int bringId;

    public BaseWebViewData() {

    }

    /**
     * Any flag other than 1 or 2 still stores flag and sysCode, but leaves all four id fields at
     * zero.
     */
    public BaseWebViewData(int liveId, int commerceId, int flag, String sysCode) {
        this.flag = flag;
        this.sysCode = sysCode;
        // flag 1 fills vId/bringId, flag 2 fills liveId/commerceId
        if (flag == 1) {
            this.vId = liveId;
            this.bringId = commerceId;
        } else if (flag == 2) {
            this.liveId = liveId;
            this.commerceId = commerceId;
        }
    }

    /** A goods id, its goods type and the shop it belongs to (the shop is kept in sysCode). */
    public BaseWebViewData(String title, int type, String shopId) {
        this.title = title;
        this.type = type;
        this.sysCode = shopId;
    }

    public BaseWebViewData(String title, String html) {
        this.title = title;
        this.content = html;
    }

    public BaseWebViewData(String title, String html, String orderUid) {
        this.title = title;
        this.content = html;
        this.orderUid = orderUid;
    }
}
