/*
 * Binds each accreditation's name and icon into a cell, loading the icon with Glide.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.AccredsBean;

public class GoodsDetailServiceAdapter extends BaseQuickAdapter<AccredsBean, BaseViewHolder> {

    public GoodsDetailServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccredsBean s) {
        helper.setText(R.id.tv_name, s.accredName);

        Glide.with(mContext).load(s.accredImg).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
