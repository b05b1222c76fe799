/*
 * Binds each GoodListData to a product row. It loads the product image, shows the name and shop
 * price as given, and shows the market price struck through as the old price.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.GoodListData;

public class FreshGoodsAdapter extends BaseQuickAdapter<GoodListData, BaseViewHolder> {


    public FreshGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListData item) {
        ImageView logo = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.goodsImg).into(logo);
        helper.setText(R.id.tv_name,item.goodsName)
                .setText(R.id.tv_shop_price,item.shopPrice)
                .setText(R.id.tv_market_price,"¥"+item.marketPrice);
        TextView textView = helper.getView(R.id.tv_market_price);
        // Strike-through is added to the paint's other flags. It runs on every bind because row
        // views are recycled.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
