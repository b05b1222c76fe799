/*
 * Shows transaction rows like the wallet bill list: time, amount, fee with a 手续费 prefix and a
 * state label. It has no remarks line.
 */
package com.dy.yzjs.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.pay.bean.UserTransactionBean;

/**
 * <pre>
 *     desc   : 我的 - 流水
 * </pre>
 */
public class MeYzfhAdapter extends BaseQuickAdapter<UserTransactionBean.ListBean, BaseViewHolder> {

    public MeYzfhAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTransactionBean.ListBean item) {
        helper.setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_money, item.amount)
                .setText(R.id.tv_fee_money, "手续费：" + item.fee);

        // Only state "1" yields 提现. Both "0" and any other value yield 收入.
        if (item.state.equals("1")) {
            helper.setText(R.id.tv_status, "提现");
        } else if(item.state.equals("0")){
            helper.setText(R.id.tv_status, "收入");
        }else {
            helper.setText(R.id.tv_status, "收入");
        }
    }
}
