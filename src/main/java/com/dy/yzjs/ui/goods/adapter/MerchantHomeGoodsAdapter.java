/*
 * Binds a merchant's recommended goods into a two-column grid showing name, shop price,
 * struck-through market price and a square image. The strike-through is OR-ed onto the existing
 * paint flags, so binding the same row again leaves its other flags as they were.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.MerchantDetailData;

public class MerchantHomeGoodsAdapter extends BaseQuickAdapter<MerchantDetailData.InfoBean.RecomGoodsBean, BaseViewHolder> {
    public MerchantHomeGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetailData.InfoBean.RecomGoodsBean item) {
        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_shop_price, item.shopPrice)
                .setText(R.id.tv_market_price, item.marketPrice);
        ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(((TextView) helper.getView(R.id.tv_market_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));
        // Two columns after three 12dp gaps. At 1080px and density 3, (1080 - 108) / 2 = 486px,
        // and the same value sets both width and height.
        int width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(12) * 3) / 2;
        // New LinearLayout params carry no margins, so margins from the layout file do not survive
        // a bind.
        helper.getView(R.id.iv_goods).setLayoutParams(new LinearLayout.LayoutParams(width, width));
    }
}
