/*
 * Binds one home category cell by loading catImg into iv_category with Glide and showing catName
 * as its label. Appending "" means a null name is shown as the text "null" instead of passing null
 * to setText.
 */
package com.dy.yzjs.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.HomeCategoryData;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeCategoryData.InfoBean, BaseViewHolder> {

    public HomeCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryData.InfoBean item) {
        ImageView ivCategory = helper.getView(R.id.iv_category);
        Glide.with(mContext).load(item.catImg).into(ivCategory);
        helper.setText(R.id.tv_category, item.catName + "");

    }
}
