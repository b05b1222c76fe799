/*
 * Binds each category entry to a grid or list row, loading its image URL into the logo view with
 * Glide and writing its name below.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.CategoryData;

public class CategoryItemAdapter extends BaseQuickAdapter<CategoryData.InfoBean.CategoryBean.ListBean, BaseViewHolder> {

    public CategoryItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryData.InfoBean.CategoryBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_logo);
        Glide.with(mContext).load(item.catImg).into(imageView);
        // Concatenating with an empty string turns a null catName into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.tv_name,""+item.catName);
    }
}
