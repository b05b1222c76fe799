/*
 * Fills each row of a guess-you-like goods list with its image, name, prices and member cash-back,
 * and shows two extra labels depending on global settings. Those labels read the cached app config
 * on every bind, so a config change shows up on rows as they are rebound.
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
import com.dy.yzjs.ui.goods.entity.GoodsIndexData;
import com.dy.yzjs.utils.AppDiskCache;

public class GuessLikeAdapter extends BaseQuickAdapter<GoodsIndexData.InfoBean.LikeGoodsBean, BaseViewHolder> {
    public GuessLikeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsIndexData.InfoBean.LikeGoodsBean item) {
        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_shop_price, item.shopPrice)
                .setText(R.id.tv_cash_money, "会员可返：¥" + item.cashMoney)
                .setText(R.id.tv_market_price, "¥" + item.marketPrice);
        // Both switches count as on only for the exact string "1", so null or any other value
        // hides the label.
        helper.getView(R.id.tv_cash).setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_coin).setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
        TextView mTextView = (TextView) helper.getView(R.id.tv_market_price);
        TextPaint paint = mTextView.getPaint(); //获取该TextView的画笔
        paint.setStrokeWidth(10);
        // Unlike OR-ing onto getFlags(), this replaces every existing paint flag on the view with
        // only these two.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  // 设置中划线并加清晰
    }
}
