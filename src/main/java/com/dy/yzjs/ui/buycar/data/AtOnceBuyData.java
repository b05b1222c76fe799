/*
 * Holds the parameters for an immediate-purchase order. The order type, goods id, spec, quantity,
 * group-buy order id, live id and order uid are strings with getters and setters. Several int
 * identifiers and a system code can only be set, and xinStatus is a public flag. Callers fill the
 * object through the setters before passing it on, and nothing in the class validates or combines
 * the values.
 */
package com.dy.yzjs.ui.buycar.data;

import com.dy.yzjs.common.BaseData;

//立即购买参数
public class AtOnceBuyData extends BaseData {

    /**
     * The string fields start as empty strings rather than null, so each getter returns a non-null
     * value until a setter is given null.
     */
    private String orderType = "";  //订单类型
    private String goodID = ""; //商品ID
    private String goodSpec = "";   //商品规格详细
    private String goodNum = "";    //商品数量
    private String grouponOrderId = "";
    private String liveId = "";
    private String orderUid = "";
    // 合伙人/新人商品页下单时另带的：商品类别、直播、视频、带货、商会、推广码，以及是否新人价
    private int goodsType, liveid, videoId, bringId, commerceId;
    private String sysCode = "";
    public int xinStatus;

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getGoodID() {
        return goodID;
    }

    public void setGoodID(String goodID) {
        this.goodID = goodID;
    }

    public String getGoodSpec() {
        return goodSpec;
    }

    public void setGoodSpec(String goodSpec) {
        this.goodSpec = goodSpec;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getGrouponOrderId() {
        return grouponOrderId;
    }

    public void setGrouponOrderId(String grouponOrderId) {
        this.grouponOrderId = grouponOrderId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setLiveid(int liveid) {
        this.liveid = liveid;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setBringId(int bringId) {
        this.bringId = bringId;
    }

    public void setCommerceId(int commerceId) {
        this.commerceId = commerceId;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }
}
