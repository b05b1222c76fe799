/*
 * Binds goods entries from BoutiqueShopData into rows with a square picture sized from the screen
 * width, the goods name, current price, a struck-through market price and a row of purchase tags
 * filled by ViewUtils.setView.
 */
package com.dy.yzjs.ui.home.adapter;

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
import com.dy.yzjs.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;

public class HomeSameCityCategoryListAdapter extends BaseQuickAdapter<BoutiqueShopData.InfoBean.GoodsListBean, BaseViewHolder> {
    public HomeSameCityCategoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BoutiqueShopData.InfoBean.GoodsListBean item) {
        ImageView iv_good_picture = holder.getView(R.id.iv_good_picture);
        // Usable width is the screen minus 30dp, and half of it becomes each side of the square
        // picture; e.g. 1080px at 3x density gives (1080 - 90) / 2 = 495px.
        int width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(30f);
        ViewGroup.LayoutParams layoutParams = iv_good_picture.getLayoutParams();
        layoutParams.width = width / 2;
        layoutParams.height = width / 2;
        iv_good_picture.setLayoutParams(layoutParams);
        // The empty-string prefix turns a null goodsImg into the text "null" before it reaches
        // Glide.
        Glide.with(mContext).load("" + item.goodsImg).into(iv_good_picture);

        holder.setText(R.id.tv_good_describe, "" + item.goodsName)
                .setText(R.id.tv_good_price, "" + item.shopPrice);
        TextView tv_good_oldprice = holder.getView(R.id.tv_good_oldprice);
        tv_good_oldprice.setText("¥" + item.marketPrice);
        // Strike-through is added to the paint's other flags.
        tv_good_oldprice.getPaint().setFlags(tv_good_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        FlexboxLayout boxLayout = holder.getView(R.id.boxLayout);
        ViewUtils.setView(mContext,boxLayout,item.purchase);
    }

}
