/*
 * Binds each image URL string to one grid item by loading it with Glide into the item's iv_img
 * view; the layout passed to the constructor must contain that id.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;

/**
 * 资料页上朋友圈一栏的图片
 */
public class FriendCircleImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendCircleImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_img));
    }
}
