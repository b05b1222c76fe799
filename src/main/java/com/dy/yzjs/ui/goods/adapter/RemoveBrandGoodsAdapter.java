/*
 * Binds brand sale goods into rows with image, name, shop and struck-through market prices, member
 * cash-back, a filled status label, and two labels shown depending on global settings. Every bind
 * rewrites the same views, so recycled rows need no reset.
 */
package com.dy.yzjs.ui.goods.adapter;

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
import com.dy.yzjs.ui.goods.entity.RemoveBrandGoodsData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.utils.DrawableUtil;

public class RemoveBrandGoodsAdapter extends BaseQuickAdapter<RemoveBrandGoodsData.InfoBean.GoodsListBean, BaseViewHolder> {
    public RemoveBrandGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemoveBrandGoodsData.InfoBean.GoodsListBean item) {
        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));
        // The market price gets a ¥ prefix, while the shop price is set as given.
        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_shop_price, item.shopPrice)
                .setText(R.id.tv_market_price, "¥" + item.marketPrice)
                .setText(R.id.tv_cash_return, "会员可返现:  ¥" + item.cashMoney);
        ((TextView) helper.getView(R.id.tv_market_price)).getPaint().setFlags(((TextView) helper.getView(R.id.tv_market_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        DrawableUtil.setTextSolidTheme(helper.getView(R.id.tv_status), 0, ConvertUtils.dp2px(2),
                ContextCompat.getColor(mContext, R.color.main_color));
        // Each label shows only when its cached config value is exactly "1": tv_coin follows
        // isOpenScorePay and tv_cash follows isOrderScore.
        helper.getView(R.id.tv_coin).setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_cash).setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);

    }
}
