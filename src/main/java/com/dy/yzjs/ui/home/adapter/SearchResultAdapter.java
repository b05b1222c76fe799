/*
 * Fills each row of a goods search result: picture, name, price, a struck-through market price, a
 * member cash-back line shown only when cashMoney is non-empty, and two badges driven by cached
 * config flags.
 */
package com.dy.yzjs.ui.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.SearchGoodsListData;
import com.dy.yzjs.utils.AppDiskCache;

public class SearchResultAdapter extends BaseQuickAdapter<SearchGoodsListData.InfoBean.GoodsListBean, BaseViewHolder> {
    public SearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsListData.InfoBean.GoodsListBean item) {

        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));//商品图片

        // The cash-back view below gets its text even when it is hidden, so an empty cashMoney
        // still writes the prefix into a gone view.
        helper.setText(R.id.tv_goods_name, item.goodsName)//商品名称
                .setText(R.id.tv_shop_price, item.shopPrice)//商品价格
                .setText(R.id.tv_market_price, "¥" + item.marketPrice);//商品原价

        //返现
        helper.getView(R.id.tv_cash_return).setVisibility(TextUtils.isEmpty(item.cashMoney) ? View.GONE : View.VISIBLE);
        ((TextView) helper.getView(R.id.tv_cash_return)).setText("会员可返：¥" + item.cashMoney);

        // A badge shows only when its flag is exactly "1"; null or any other value hides it.
        helper.getView(R.id.tv_coin).setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_cash).setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);


        TextView tv = helper.getView(R.id.tv_market_price);
        tv.getPaint().setStrokeWidth(10);
        // setFlags replaces all paint flags with these two, so any flags set earlier are dropped.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

    }
}
