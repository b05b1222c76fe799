/*
 * Shows one redeemable goods item per row: its rounded image, its name, the remaining stock in a
 * "剩余N件" sentence and its pigMoney price.
 */
package com.dy.yzjs.ui.me.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ScoreGoodsData;
import com.makeramen.roundedimageview.RoundedImageView;

public class MePigMoneyGoodsListAdapter extends BaseQuickAdapter<ScoreGoodsData.GoodsListBean, BaseViewHolder> {
    public MePigMoneyGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreGoodsData.GoodsListBean item) {
        Glide.with(mContext).load(item.image).into((RoundedImageView) helper.getView(R.id.iv_image));

        // With stock "5" the line reads "剩余5件"; pigMoney is shown as given, with no currency sign.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_stock, "剩余" + item.stock + "件")
                .setText(R.id.tv_money, item.pigMoney);

    }
}
