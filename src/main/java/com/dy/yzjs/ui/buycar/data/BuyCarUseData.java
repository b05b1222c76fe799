/*
 * Pairs one cart goods entry with its shop's id, name, image and discount text. It also carries
 * three UI flags: whether the shop is selected, whether the goods is selected and whether the shop
 * header is shown. The single constructor requires every value at once. Afterwards each field can
 * be read and replaced on its own, and the wrapped goods object is kept by reference.
 */
package com.dy.yzjs.ui.buycar.data;

public class BuyCarUseData {

    private BuyCarData.InfoBean.CartsBean.GoodsBean goodsBean;
    private String shopId;  //店铺ID
    private String shopName;    //店铺名称
    private String shopImg;    //店铺图片
    private String coupon;  //满减
    /**
     * Nothing here links shopSelected on one instance to shopSelected on another instance with the
     * same shopId; each instance holds its own copy of the flag.
     */
    private boolean shopSelected;
    private boolean goodSelected;
    /**
     * showShop only records whether the shop part should be displayed for this row, and the class
     * never derives it from shopId or any other field.
     */
    private boolean showShop;

    public BuyCarUseData(BuyCarData.InfoBean.CartsBean.GoodsBean goodsBean, String shopId, String shopName, String shopImg, String coupon
            , boolean shopSelected, boolean goodSelected, boolean showShop) {
        this.goodsBean = goodsBean;
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopImg = shopImg;
        this.coupon = coupon;
        this.shopSelected = shopSelected;
        this.goodSelected = goodSelected;
        this.showShop = showShop;
    }

    public boolean isShopSelected() {
        return shopSelected;
    }

    public void setShopSelected(boolean shopSelected) {
        this.shopSelected = shopSelected;
    }

    public boolean isGoodSelected() {
        return goodSelected;
    }

    public void setGoodSelected(boolean goodSelected) {
        this.goodSelected = goodSelected;
    }

    public boolean isShowShop() {
        return showShop;
    }

    public void setShowShop(boolean showShop) {
        this.showShop = showShop;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public BuyCarData.InfoBean.CartsBean.GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(BuyCarData.InfoBean.CartsBean.GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }
}
