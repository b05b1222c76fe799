/*
 * Binds a featured shop's recommended-goods row: name, ¥-prefixed shop price, struck-through
 * market price and image. The image is then resized to a square sized so that three fit across the
 * screen.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;

public class BoutiqueShopMainPushAdapter extends BaseQuickAdapter<BoutiqueShopData.InfoBean.RecomGoodsBean, BaseViewHolder> {

    public BoutiqueShopMainPushAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoutiqueShopData.InfoBean.RecomGoodsBean s) {
        helper.setText(R.id.tv_name, s.goodsName)
                .setText(R.id.tv_shop_price, "¥" + s.shopPrice)
                .setText(R.id.tv_market_price, "¥" + s.marketPrice);
        TextView tvMarket = ((TextView) helper.getView(R.id.tv_market_price));
        tvMarket.getPaint().setFlags(tvMarket.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


        Glide.with(mContext).load(s.goodsImg + "").into((ImageView) helper.getView(R.id.iv_goods));

        // Posted so that the layout params exist once the view is attached. The side length is the
        // screen width minus a 12dp margin on each side and two 8dp gaps, divided by 3. At 1080px
        // wide and density 3: (1080 - 72 - 48) / 3 = 320px.
        helper.getView(R.id.iv_goods).post(() -> {
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_goods).getLayoutParams();
            layoutParams.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(12) * 2 - ConvertUtils.dp2px(8) * 2) / 3;
            layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(12) * 2 - ConvertUtils.dp2px(8) * 2) / 3;
            helper.getView(R.id.iv_goods).setLayoutParams(layoutParams);
        });
    }
}
