/*
 * Binds withdrawal records with time, amount and fee, and maps cashSatus to a status label.
 */
package com.dy.yzjs.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.CashBillData;

public class MeCashBillAdapter extends BaseQuickAdapter<CashBillData.ListBean, BaseViewHolder> {

    public MeCashBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashBillData.ListBean item) {


        helper.setText(R.id.tv_time,item.createTime)
                .setText(R.id.tv_money,item.money)
                .setText(R.id.tv_fee_money,"手续费："+item.feeMoney);

        // A cashSatus of "1" shows success, "0" shows pending, and any other value shows failure.
        // The field must be non-null because equals is called on it.
        if (item.cashSatus.equals("1")){
           helper.setText(R.id.tv_status,"提现成功");
        }else if (item.cashSatus.equals("0")){
            helper.setText(R.id.tv_status,"待处理");
        }else {
            helper.setText(R.id.tv_status,"提现失败");
        }


    }
}
