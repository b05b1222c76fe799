/*
 * Binds each category's name and image into a cell, loading the image with Glide into a circular
 * view.
 */
package com.dy.yzjs.ui.goods.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.home.data.HomeCategoryData;

public class AllCategoryItemAdapter extends BaseQuickAdapter<HomeCategoryData.InfoBean, BaseViewHolder> {

    public AllCategoryItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryData.InfoBean s) {
        helper.setText(R.id.tv_name, s.catName + "");

        // The "" suffix turns a null URL into the string "null", so Glide receives that text
        // rather than a null model.
        Glide.with(mContext).load(s.catImg + "").into((CircleImageView) helper.getView(R.id.iv_logo));
    }
}
