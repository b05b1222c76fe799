/*
 * Binds points-mall product tiles. Glide loads the item image into a rounded image view, and the
 * name, the stock as 剩余N件 and the price as 积分 N are set from the bean; for example, stock "5"
 * shows 剩余5件.
 */
package com.dy.yzjs.ui.me.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.IntegralData;
import com.makeramen.roundedimageview.RoundedImageView;

public class IntegralAdapter extends BaseQuickAdapter<IntegralData.IntegralBean, BaseViewHolder> {

    public IntegralAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralData.IntegralBean item) {

        Glide.with(mContext).load(item.image).into((RoundedImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name,item.name)
                .setText(R.id.tv_stock, "剩余"+item.stock+"件")
                .setText(R.id.tv_money,"积分 "+item.pigMoney);
    }
}
