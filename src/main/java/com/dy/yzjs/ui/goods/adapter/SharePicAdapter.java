/*
 * Binds each image URL string to a share picture cell. SharePagerAdapter uses it for the gallery
 * strip on share cards.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;

public class SharePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SharePicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(""+item).into(iv_img);
    }
}
