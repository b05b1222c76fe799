/*
 * Binds brand goods rows with name, shop price, struck-through market price, member cash-back text
 * and image, then makes the image square.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.BrandGoodsListData;

public class BrandGoodsListAdapter extends BaseQuickAdapter<BrandGoodsListData.InfoBean.GoodsListBean, BaseViewHolder> {

    public BrandGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandGoodsListData.InfoBean.GoodsListBean s) {
        helper.setText(R.id.tv_name, s.goodsName)
                .setText(R.id.tv_shop_price, s.shopPrice)
                .setText(R.id.tv_market_price, "¥" + s.marketPrice)
                .setText(R.id.tv_cash_return, "会员可返：¥" + s.cashMoney);
        TextView tvMarket = ((TextView) helper.getView(R.id.tv_market_price));
        // Strike-through is added to the paint's other flags.
        tvMarket.getPaint().setFlags(tvMarket.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


        // The "" suffix turns a null image URL into the string "null".
        Glide.with(mContext).load(s.goodsImg + "").into((ImageView) helper.getView(R.id.iv_goods));

        // Runs after layout so that getWidth returns the measured width, and the height is set
        // equal to it; a 500px-wide image becomes 500px tall.
        helper.getView(R.id.iv_goods).post(() -> {
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_goods).getLayoutParams();
            layoutParams.height = helper.getView(R.id.iv_goods).getWidth();
            helper.getView(R.id.iv_goods).setLayoutParams(layoutParams);
        });
    }
}
