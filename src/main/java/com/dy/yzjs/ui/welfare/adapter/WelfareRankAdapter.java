/*
 * Binds the rows of the top-ten ranking. Each row is numbered from its adapter position, and row
 * backgrounds alternate between two colors.
 */
package com.dy.yzjs.ui.welfare.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.welfare.entity.WelfareMapData;

public class WelfareRankAdapter extends BaseQuickAdapter<WelfareMapData.InfoBean.Top10Bean, BaseViewHolder> {

    public WelfareRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareMapData.InfoBean.Top10Bean item) {
        // The rank is the position plus one, so the first row shows 1.
        helper.setText(R.id.tv_rank, (helper.getAdapterPosition() + 1) + "")
                .setText(R.id.tv_city, item.name + "")
                .setText(R.id.tv_money, item.value + "")
        ;
        // Even positions are white and odd positions use the other color, so position 0 is white
        // and position 1 is color_FFF2E9.
        helper.getConvertView().setBackgroundColor(ContextCompat.getColor(mContext,
                helper.getAdapterPosition() % 2 == 0 ? R.color.white : R.color.color_FFF2E9));
    }
}
