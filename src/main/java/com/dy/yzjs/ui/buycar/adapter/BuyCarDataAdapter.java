/*
 * Binds each BuyCarUseData entry to one cart row: a goods line with a shop header that is shown
 * only when the entry's isShowShop flag is set. Selection state is read from the entry and drawn
 * as checked or unchecked icons, and the adapter never changes it. Taps on the check areas,
 * quantity buttons, coupon button, spec text and shop layout are registered as child clicks, so
 * the screen that owns the adapter handles them.
 */
package com.dy.yzjs.ui.buycar.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.buycar.data.BuyCarUseData;

import java.util.List;

public class BuyCarDataAdapter extends BaseQuickAdapter<BuyCarUseData, BaseViewHolder> {

    public BuyCarDataAdapter(int layoutResId, List<BuyCarUseData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCarUseData item) {

        // Rows are recycled, so both branches must set the header visibility. setGone with false
        // collapses the header to GONE so it takes no space.
        if (item.isShowShop()) {
            helper.setGone(R.id.buycar_shop_info, true)
                    .setText(R.id.tv_shop_name, item.getShopName());

            Glide.with(mContext).load(item.getShopImg()).into((ImageView) helper.getView(R.id.iv_shop_image));

            // getCoupon must be non-null. Only the exact string "1" shows the coupon button; any
            // other value hides it.
            if (item.getCoupon().equals("1")) {
                helper.setGone(R.id.tv_shop_ticket, true);
            } else {
                helper.setGone(R.id.tv_shop_ticket, false);
            }

            if (item.isShopSelected()) {
                ((ImageView) helper.getView(R.id.iv_shop_select)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_yixz));
            } else {
                ((ImageView) helper.getView(R.id.iv_shop_select)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_weixz));
            }
        } else {
            helper.setGone(R.id.buycar_shop_info, false);
        }

        if (item.isGoodSelected()) {
            ((ImageView) helper.getView(R.id.iv_good_select)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_yixz));
        } else {
            ((ImageView) helper.getView(R.id.iv_good_select)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_weixz));
        }

        Glide.with(mContext).load(item.getGoodsBean().getGoodsImg()).into((ImageView) helper.getView(R.id.iv_good_image));
        helper.setText(R.id.tv_good_name, item.getGoodsBean().getGoodsName())
                .setText(R.id.tv_good_price, item.getGoodsBean().getSpecPrice());

        // setVisible(false) makes the spec row INVISIBLE rather than GONE, so the row keeps its
        // height when a goods item has no spec text.
        if (TextUtils.isEmpty(item.getGoodsBean().getSpecNamesVal())) {
            helper.setVisible(R.id.lin_good_attribute, false);
        } else {
            helper.setVisible(R.id.lin_good_attribute, true);
        }

        helper.setText(R.id.tv_good_number, item.getGoodsBean().getCartNum())
                .setText(R.id.tv_good_attribute, item.getGoodsBean().getSpecNamesVal());

        helper.addOnClickListener(R.id.lin_shop_select, R.id.lin_good_select
                , R.id.tv_goodnum_decrease, R.id.tv_goodnum_increase, R.id.tv_shop_ticket, R.id.tv_good_attribute, R.id.layout_shop);


    }


}
