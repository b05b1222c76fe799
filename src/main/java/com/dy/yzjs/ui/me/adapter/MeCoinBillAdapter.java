/*
 * Binds score withdrawal records with the same layout and status mapping as cash bills, reading
 * score, fee and scoreType instead.
 */
package com.dy.yzjs.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.CoinBillData;

public class MeCoinBillAdapter extends BaseQuickAdapter<CoinBillData.ListBean, BaseViewHolder> {

    public MeCoinBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinBillData.ListBean item) {


        helper.setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_money, item.score)
                .setText(R.id.tv_fee_money, "手续费：" + item.fee);

        // A scoreType of "1" shows success, "0" shows pending, and any other value shows failure.
        // scoreType must be non-null because equals is called on it.
        if (item.scoreType.equals("1")) {
            helper.setText(R.id.tv_status, "提现成功");
        } else if (item.scoreType.equals("0")) {
            helper.setText(R.id.tv_status, "待处理");
        } else {
            helper.setText(R.id.tv_status, "提现失败");
        }


    }
}
