/*
 * Binds a shop's coupons into a list showing the amount and the minimum order, and switches the
 * row's status badge and background on the coupon's status. Each branch sets both views, so
 * recycled rows don't keep an old state.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;

public class MerchantOfferAdapter extends BaseQuickAdapter<MerchantShopCouponData.InfoBean, BaseViewHolder> {
    public MerchantOfferAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantShopCouponData.InfoBean item) {
        helper.setText(R.id.tv_coupon_money, item.couponMoney)
                .setText(R.id.tv_min_order_money, "满" + item.minOrderMoney + "元立减");
        // statusX is read without a null check, so a missing status throws NullPointerException.
        // Only "1" shows iv_status and picks the b7b7b7 shape.
        if (item.statusX.equals("1")) {
            helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_bg).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_offer_3dp_b7b7b7));
        } else {
            helper.getView(R.id.iv_status).setVisibility(View.GONE);
            helper.getView(R.id.layout_bg).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_offer_3dp_e07a3e));
        }
    }
}
