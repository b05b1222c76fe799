/*
 * Binds one red packet per row on the gray background, showing its amount, a start-to-end date
 * range and its source.
 */
package com.dy.yzjs.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.RedMoneyData;

public class MeOldRedMoneyAdapter extends BaseQuickAdapter<RedMoneyData.ListBean, BaseViewHolder> {
    public MeOldRedMoneyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedMoneyData.ListBean item) {
        helper.setBackgroundRes(R.id.iv_packet_bak, R.mipmap.hongbao_bggray);

        // Each timestamp is cut to its first ten characters, so a value in yyyy-MM-dd HH:mm:ss
        // form keeps only yyyy-MM-dd; both strings must be at least ten characters long.
        helper.setText(R.id.tv_money, item.money)
                .setText(R.id.tv_time, item.startTime.substring(0, 10) + "-" + item.endDate.substring(0, 10))
                .setText(R.id.tv_data_src, item.dataSrc);
    }
}
