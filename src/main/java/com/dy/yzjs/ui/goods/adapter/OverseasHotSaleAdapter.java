/*
 * Binds each overseas hot-sale item's name, price and image into a row.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.OverseasData;

public class OverseasHotSaleAdapter extends BaseQuickAdapter<OverseasData.InfoBean.HotGoodsBean, BaseViewHolder> {
    public OverseasHotSaleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverseasData.InfoBean.HotGoodsBean item) {
        // The price uses the full-width ￥ sign, not the ¥ used in the other adapters here.
        helper.setText(R.id.tv_name, item.goodsName).setText(R.id.tv_price, "￥" + item.shopPrice);
        // The "" prefix makes the argument a String even when goodsImg is null, which becomes the
        // text "null".
        Glide.with(mContext).load("" + item.goodsImg).into((ImageView) helper.getView(R.id.iv_hot_sale));
    }
}
