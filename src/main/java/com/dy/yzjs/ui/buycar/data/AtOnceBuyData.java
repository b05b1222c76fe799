package com.dy.yzjs.ui.buycar.data;

import com.dy.yzjs.common.BaseData;

//立即购买参数
public class AtOnceBuyData extends BaseData {

    /**
     * Fields start as "" rather than null, so a getter returns null only if a setter was given
     * null.
     */
    private String orderType = "";  //订单类型
    private String goodID = ""; //商品ID
    private String goodSpec = "";   //商品规格详细
    /**
     * The quantity is kept as text like the other fields; nothing here checks that it is numeric
     * or positive.
     */
    private String goodNum = "";    //商品数量
    private String grouponOrderId = "";
    private String liveId = "";
    private String orderUid = "";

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
}
