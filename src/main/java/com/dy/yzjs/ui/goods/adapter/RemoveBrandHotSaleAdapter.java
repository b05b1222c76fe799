/*
 * Binds each hot-selling goods item to a row, showing its name, a yuan-prefixed price and its
 * image loaded by Glide. Prefixing the image with "" turns a null goodsImg into the string "null"
 * rather than passing null to Glide.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.RemoveBrandGoodsData;

/**
 * @Description : 爆款
 */
public class RemoveBrandHotSaleAdapter extends BaseQuickAdapter<RemoveBrandGoodsData.InfoBean.HotGoodsBean, BaseViewHolder> {

    public RemoveBrandHotSaleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemoveBrandGoodsData.InfoBean.HotGoodsBean item) {
        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_price, "¥" + item.shopPrice);
        Glide.with(mContext).load("" + item.goodsImg).into((ImageView) helper.getView(R.id.iv_hot_sale));
    }
}
