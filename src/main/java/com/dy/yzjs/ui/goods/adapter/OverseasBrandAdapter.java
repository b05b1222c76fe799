/*
 * Binds each overseas brand's name, and its logo into a round image, for a brand list.
 */
package com.dy.yzjs.ui.goods.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.entity.OverseasData;

public class OverseasBrandAdapter extends BaseQuickAdapter<OverseasData.InfoBean.BrandsBean, BaseViewHolder> {
    public OverseasBrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverseasData.InfoBean.BrandsBean item) {
        helper.setText(R.id.tv_brand_name, item.brandName);
        // Prefixing with "" turns a null brandImg into the text "null" rather than passing null to
        // Glide.
        Glide.with(mContext).load("" + item.brandImg).into((CircleImageView) helper.getView(R.id.iv_brand_logo));
    }
}
