/*
 * Binds each image URL string to a spec picture cell by loading it with Glide into iv_goods.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;

public class GoodsSpecPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsSpecPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(""+item).into(iv_goods);
    }
}
