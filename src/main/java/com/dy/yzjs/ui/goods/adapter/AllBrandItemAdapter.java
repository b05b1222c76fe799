/*
 * Binds each brand's name and logo into a row, loading the logo with Glide into a circular image
 * view.
 */
package com.dy.yzjs.ui.goods.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.entity.AllBrandData;

public class AllBrandItemAdapter extends BaseQuickAdapter<AllBrandData.InfoBean.BrandsListBean, BaseViewHolder> {

    public AllBrandItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBrandData.InfoBean.BrandsListBean s) {
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        helper.setText(R.id.tv_name, s.brandName + "");

        Glide.with(mContext).load(s.brandImg + "").into((CircleImageView) helper.getView(R.id.iv_logo));
    }
}
