/*
 * Shows one smart-life voucher per row: brand image and name, title, count, validity, current
 * price, and the official price struck through for comparison.
 */
package com.dy.yzjs.ui.me.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.SmartLifeListData;
import com.makeramen.roundedimageview.RoundedImageView;

public class MeSmartLifeAdapter extends BaseQuickAdapter<SmartLifeListData.InfoBean.ListBean, BaseViewHolder> {
    public MeSmartLifeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartLifeListData.InfoBean.ListBean item) {
        // The count reads as "×N", and the validity follows a fixed "valid until" label.
        helper.setText(R.id.tv_money, item.getShopPrice())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_shop_name, item.getBrandName())
                .setText(R.id.tv_num, "×" + item.getNum())
                .setText(R.id.tv_time, "有效期至：" + item.getValidity());

        Glide.with(mContext).load(item.getBrandImg()).into((RoundedImageView) helper.getView(R.id.iv_photo));

        // Every row in this adapter gets the strike-through flag and it is never removed, so
        // recycled rows always keep it.
        TextView textView = helper.getView(R.id.tv_market_price);
        textView.setText("官方价¥" + item.getMarketPrice());
        // Strike-through is added to the paint's other flags.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
    }
}
