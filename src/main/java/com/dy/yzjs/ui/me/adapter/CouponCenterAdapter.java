/*
 * Binds coupon-center rows. convert themes the receive and use buttons in the main color, loads
 * the shop image, and fills title, shop restriction, expiry, amount and minimum-spend text. It
 * then picks the background and the visible button from the item's status.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.CouponCenterListData;
import com.example.mybase.utils.DrawableUtil;

public class CouponCenterAdapter extends BaseQuickAdapter<CouponCenterListData.InfoBean, BaseViewHolder> {
    public CouponCenterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponCenterListData.InfoBean goodsView) {
        TextView tvUse = holder.getView(R.id.tv_use);
        RelativeLayout rlAll = holder.getView(R.id.rl_all);

        DrawableUtil.setTextSolidTheme(holder.getView(R.id.tv_receive), 1, 10, ContextCompat.getColor(mContext, R.color.main_color));
        DrawableUtil.setTextStrokeTheme(tvUse, 1, 10, ContextCompat.getColor(mContext, R.color.main_color));

        Glide.with(mContext).load(goodsView.shopImg).into((ImageView) holder.getView(R.id.iv_image));

        holder.setText(R.id.tv_type, goodsView.couponTitle)
                .setText(R.id.tv_name, "仅限" + goodsView.shopName)
                .setText(R.id.tv_time, "有效期至:" + goodsView.endDate)
                .setText(R.id.tv_money, "¥" + goodsView.couponMoney)
                .setText(R.id.tv_remark, "满" + goodsView.minOrderMoney + "元可用");


        // Status "1" shows the colored background with only the use button; any other value shows
        // the white background with only the receive button. Both branches set every view, so a
        // recycled row keeps none of the last row's state. Because equals is called on status,
        // status must be non-null.
        if (goodsView.status.equals("1")) {
            rlAll.setBackgroundResource(R.mipmap.youseyhq_bg);
            holder.setGone(R.id.tv_use, true);
            holder.setGone(R.id.tv_receive, false);
        } else {
            rlAll.setBackgroundResource(R.mipmap.whiteyhq_bg);
            holder.setGone(R.id.tv_use, false);
            holder.setGone(R.id.tv_receive, true);
        }

        // Both ids are registered on every bind, so the child-click handler has to tell them apart
        // by view id.
        holder.addOnClickListener(R.id.tv_use)
                .addOnClickListener(R.id.tv_receive);
    }
}
