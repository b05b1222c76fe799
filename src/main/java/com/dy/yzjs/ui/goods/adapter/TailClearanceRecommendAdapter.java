/*
 * Binds recommended clearance goods: name, shop price, struck-through market price, cash-back
 * amount, shop name and image. It also shows or hides the coin and cash badges from flags in the
 * cached app config.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.TailClearanceData;
import com.dy.yzjs.utils.AppDiskCache;

/**
 * 尾货清仓推荐商品
 */
public class TailClearanceRecommendAdapter extends BaseQuickAdapter<TailClearanceData.GoodsListBean, BaseViewHolder> {

    public TailClearanceRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TailClearanceData.GoodsListBean item) {
        // Shop price is shown as given, without the yuan prefix the other amounts get. item.shops
        // must be non-null or binding fails.
        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_shop_price, item.shopPrice)
                .setText(R.id.tv_market_price, "¥" + item.marketPrice)
                .setText(R.id.tv_return_money, "¥" + item.cashMoney)
                .setText(R.id.tv_shop_name, item.shops.shopName);

        TextView market = helper.getView(R.id.tv_market_price);
        TextPaint paint = market.getPaint();
        // Strike-through is added to the paint's other flags.
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));
        // Each badge shows only when its config flag is exactly "1". Calling equals on the literal
        // means a null flag hides the badge rather than throwing.
        helper.getView(R.id.tv_coin).setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_cash).setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
    }
}
