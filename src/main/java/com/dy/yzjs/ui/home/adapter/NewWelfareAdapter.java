/*
 * Binds NewWelfareGoods entries into rows with a square picture loaded through ImageLoaderUtils,
 * the name, current price, a struck-through market price, and a sold-out badge shown or hidden per
 * item.
 */
package com.dy.yzjs.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.NewWelfareGoods;
import com.dy.yzjs.utils.ImageLoaderUtils;

public class NewWelfareAdapter extends BaseQuickAdapter<NewWelfareGoods.InfoBean, BaseViewHolder> {
    public NewWelfareAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, NewWelfareGoods.InfoBean item) {
        ImageView iv_good_picture = holder.getView(R.id.iv_good_picture);
        // Screen width minus 36dp is halved for each side of the square picture; at 1080px and 3x
        // density that is (1080 - 108) / 2 = 486px.
        int width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(36f);
        ViewGroup.LayoutParams layoutParams = iv_good_picture.getLayoutParams();
        layoutParams.width = width / 2;
        layoutParams.height = width / 2;
        iv_good_picture.setLayoutParams(layoutParams);
        ImageLoaderUtils.loadImage(mContext, "" + item.goodsImg, iv_good_picture);

        holder.setText(R.id.tv_good_describe, "" + item.goodsName)
                .setText(R.id.tv_good_price, "" + item.shopPrice)
                .setText(R.id.tv_good_oldprice, "" + "¥" + item.marketPrice);
        TextView tv_good_oldprice = holder.getView(R.id.tv_good_oldprice);
        tv_good_oldprice.getPaint().setFlags(tv_good_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only a sellOutStatus of exactly 0 hides the sold-out badge, and any other value shows
        // it; both branches set visibility because a recycled holder keeps the previous row's
        // state.
        if (item.sellOutStatus == 0) {
            holder.getView(R.id.iv_saled).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_saled).setVisibility(View.VISIBLE);
        }
    }

}
