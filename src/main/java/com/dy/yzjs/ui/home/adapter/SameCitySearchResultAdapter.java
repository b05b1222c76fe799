/*
 * Binds BoutiqueShopData goods into search result rows: an image via Glide, the name, shop price,
 * a struck-through market price, an optional member cash-back label and purchase tags filled by
 * ViewUtils.setView2.
 */
package com.dy.yzjs.ui.home.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;

public class SameCitySearchResultAdapter extends BaseQuickAdapter<BoutiqueShopData.InfoBean.GoodsListBean, BaseViewHolder> {
    public SameCitySearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BoutiqueShopData.InfoBean.GoodsListBean item) {
        Glide.with(mContext).load(item.goodsImg).into((ImageView) holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_shop_price, item.shopPrice)
                .setText(R.id.tv_market_price, "¥" + item.marketPrice);
        // A null or empty cashMoney makes the label INVISIBLE, which keeps its layout space; its
        // text is still set on the next line and would read "null" for a null value.
        holder.getView(R.id.tv_cash_return).setVisibility(TextUtils.isEmpty(item.cashMoney) ? View.INVISIBLE : View.VISIBLE);
        ((TextView) holder.getView(R.id.tv_cash_return)).setText("会员可返：¥" + item.cashMoney);
        FlexboxLayout boxLayout = holder.getView(R.id.boxLayout);
        ViewUtils.setView2(mContext, boxLayout, item.purchase);
        TextPaint paint = ((TextView) holder.getView(R.id.tv_market_price)).getPaint();
        paint.setStrokeWidth(10);
        // Strike-through is combined with ANTI_ALIAS_FLAG because setFlags replaces the paint's
        // whole flag set rather than adding to it.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}
