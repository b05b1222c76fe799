/*
 * Binds a category's name and image into a cell, loading the image with Glide.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.GoodsIndexData;

public class GoodsCatsAdapter extends BaseQuickAdapter<GoodsIndexData.InfoBean.GoodsCatsLimit5, BaseViewHolder> {

    public GoodsCatsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsIndexData.InfoBean.GoodsCatsLimit5 s) {
        helper.setText(R.id.tv_name, s.catName);

        Glide.with(mContext).load(s.catImg).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
