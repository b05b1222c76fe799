/*
 * Shows favourited goods as a cropped image, the name, and the shop and market prices, each
 * prefixed with ¥, e.g. shopPrice "9.90" gives ¥9.90.
 */
package com.dy.yzjs.ui.me.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.CollectionData;

/**
 * 收藏 商品
 */
public class CollectionGoodsAdapter extends BaseQuickAdapter<CollectionData.ListBean, BaseViewHolder> {
    public CollectionGoodsAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionData.ListBean item) {

        Glide.with(mContext).load(item.goodsImg).apply(new RequestOptions().centerCrop())
                .into((ImageView) helper.getView(R.id.iv_image));
        // The market price is then struck through by OR-ing the strike-through flag into its
        // paint, which keeps the paint's other flags. Every row wants the line, so recycling never
        // has to clear it.
        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_shop_price, "¥" + item.shopPrice)
                .setText(R.id.tv_market_price, "¥" + item.marketPrice);
        ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(((TextView) helper.getView(R.id.tv_market_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
