/*
 * Binds one hot goods item per row from the same score-goods data, showing the rounded image, name
 * and pigMoney price but no stock line.
 */
package com.dy.yzjs.ui.me.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ScoreGoodsData;
import com.makeramen.roundedimageview.RoundedImageView;

public class MePigMoneyHotGoodsAdapter extends BaseQuickAdapter<ScoreGoodsData.HotGoodsBean, BaseViewHolder> {
    public MePigMoneyHotGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreGoodsData.HotGoodsBean item) {
        // The cast requires iv_image in the row layout to be a RoundedImageView.
        Glide.with(mContext).load(item.image).into((RoundedImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_money, item.pigMoney);

    }
}
