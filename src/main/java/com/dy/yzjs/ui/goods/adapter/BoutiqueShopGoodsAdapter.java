/*
 * Binds a featured shop's goods rows: image, name, shop price, struck-through market price and
 * member cash-back text. Two tags are shown or hidden by flags in the app's cached configuration,
 * and the status label gets a solid main-color background.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.utils.DrawableUtil;

public class BoutiqueShopGoodsAdapter extends BaseQuickAdapter<BoutiqueShopData.InfoBean.GoodsListBean, BaseViewHolder> {

    public BoutiqueShopGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoutiqueShopData.InfoBean.GoodsListBean s) {
        Glide.with(mContext).load(s.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));


        // The shop price is set without the ¥ prefix that the market-price and cash-back texts
        // carry.
        helper.setText(R.id.tv_name, s.goodsName)
                .setText(R.id.tv_shop_price, s.shopPrice)
                .setText(R.id.tv_market_price, "¥" + s.marketPrice)
                .setText(R.id.tv_cash_return, "会员可返现:  ¥" + s.cashMoney);

        // Each tag is visible only when its config flag is exactly "1"; any other value, including
        // null, hides it.
        helper.getView(R.id.tv_coin).setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_cash).setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);


        TextView tvMarket = ((TextView) helper.getView(R.id.tv_market_price));
        // Strike-through is added to the paint's other flags.
        tvMarket.getPaint().setFlags(tvMarket.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


        // 2dp is converted to pixels for the device density (6px at density 3) and passed to the
        // status label's solid-color background.
        int preSize = ConvertUtils.dp2px(2);


        DrawableUtil.setTextSolidTheme(helper.getView(R.id.tv_status), GradientDrawable.RECTANGLE, preSize, ContextCompat.getColor(mContext, R.color.main_color));
    }
}
