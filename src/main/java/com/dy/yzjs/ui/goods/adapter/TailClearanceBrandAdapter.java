/*
 * Binds brand logos and names in circular images. The last position is always replaced by a fixed
 * "more brands" tile.
 */
package com.dy.yzjs.ui.goods.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.entity.TailClearanceData;

/**
 * 尾货清仓品牌
 */
public class TailClearanceBrandAdapter extends BaseQuickAdapter<TailClearanceData.BrandsBean, BaseViewHolder> {

    public TailClearanceBrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TailClearanceData.BrandsBean item) {
        // The final row ignores its item's data. With 5 brands, position 4 satisfies 4 + 1 == 5
        // and shows the more-brands icon. A single-item list therefore shows only that tile.
        if (helper.getAdapterPosition() + 1 == getData().size()) {
            helper.setText(R.id.tv_name, "更多品牌");
            Glide.with(mContext).load(R.mipmap.ic_morepinp).into((CircleImageView) helper.getView(R.id.iv_logo));
        } else {
            helper.setText(R.id.tv_name, "" + item.brandName);
            // A failed or "null" logo URL falls back to the default image.
            Glide.with(mContext).load("" + item.brandImg).error(R.mipmap.default_head).into((CircleImageView) helper.getView(R.id.iv_logo));
        }
    }
}
