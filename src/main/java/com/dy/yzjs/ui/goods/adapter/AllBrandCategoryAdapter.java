/*
 * Renders the brand-category sidebar. The row whose catId equals the selected id gets main-color
 * text, a white background and a visible line marker; every other row gets gray text on the page
 * background.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.AllBrandData;

public class AllBrandCategoryAdapter extends BaseQuickAdapter<AllBrandData.InfoBean.CateBean, BaseViewHolder> {

    private String selectCatId = "";

    public AllBrandCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only stores the id, so rows keep their old look until the caller refreshes the adapter. An
     * item with a null catId would throw in convert.
     */
    public void setSelectCatId(String selectCatId) {
        this.selectCatId = selectCatId;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBrandData.InfoBean.CateBean s) {
        helper.setText(R.id.tv_category, s.catName)
                .setTextColor(R.id.tv_category, ContextCompat.getColor(mContext, s.catId.equals(selectCatId) ? R.color.main_color : R.color.font_ff66));
        helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, s.catId.equals(selectCatId) ? R.color.white : R.color.bg_color));
        helper.getView(R.id.view_line).setVisibility(s.catId.equals(selectCatId) ? View.VISIBLE : View.GONE);
    }
}
