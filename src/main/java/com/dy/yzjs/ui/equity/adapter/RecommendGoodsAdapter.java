/*
 * Fills rows for the recommended goods of EquityData with the name, shop price, struck-through
 * market price and image. It also styles the buy button and the tag, and hides the divider under
 * the last row. The constructor takes only a layout, so the items are supplied to the adapter
 * afterwards.
 */
package com.dy.yzjs.ui.equity.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.equity.entity.EquityData;
import com.example.mybase.utils.DrawableUtil;

/**
 * 会员权益-推荐商品
 */
public class RecommendGoodsAdapter extends BaseQuickAdapter<EquityData.InfoBean.GoodsListBean, BaseViewHolder> {
    public RecommendGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquityData.InfoBean.GoodsListBean item) {
        //分割线, 最后一项隐藏
        helper.getView(R.id.view_line).setVisibility(helper.getAdapterPosition() + 1 == getData().size() ? View.GONE : View.VISIBLE);
        //购买按钮
        DrawableUtil.setTextStrokeTheme(helper.getView(R.id.tv_buy_now), 0,
                ConvertUtils.dp2px(2),
                ContextCompat.getColor(mContext, R.color.white),
                ContextCompat.getColor(mContext, R.color.main_color));
        //原价
        TextView tv_market_price = helper.getView(R.id.tv_market_price);
        // Strike-through is added to the paint's other flags. It runs on every bind
        // because rows are recycled.
        tv_market_price.getPaint().setFlags(tv_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //标签
        DrawableUtil.setTextStrokeTheme(helper.getView(R.id.tv_tag), ConvertUtils.dp2px(1),
                ConvertUtils.dp2px(9),
                ContextCompat.getColor(mContext, R.color._e07a3e),
                ContextCompat.getColor(mContext, R.color.white));

        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_shop_price, item.shopPrice)
                .setText(R.id.tv_market_price, item.marketPrice);
        // Glide.with(mContext) ties the image request to that context, and the image view is cast
        // because getView returns a generic View type.
        Glide.with(mContext).load("" + item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));
    }
}
