/*
 * Binds wallet transaction rows: time, amount and fee come through as text, state picks the
 * direction label, and the remarks line is shown only when it has content.
 */
package com.dy.yzjs.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.pay.bean.UserTransactionBean;

public class MeWalletBillAdapter extends BaseQuickAdapter<UserTransactionBean.ListBean, BaseViewHolder> {

    public MeWalletBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTransactionBean.ListBean item) {

        helper.setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_money, item.amount)
                .setText(R.id.tv_fee_money, "手续费：" + item.fee);

        // state "1" is labelled 提现; every other value, "0" or not, is labelled 收入. A null state
        // throws on equals.
        if (item.state.equals("1")) {
            helper.setText(R.id.tv_status, "提现");
        } else if(item.state.equals("0")){
            helper.setText(R.id.tv_status, "收入");
        }else {
            helper.setText(R.id.tv_status, "收入");
        }
        // An empty remarks string hides the line, and any other text is written and shown. A null
        // remarks throws on isEmpty.
        if(!item.remarks.isEmpty()){
            helper.setText(R.id.tv_illus,item.remarks);
            helper.setGone(R.id.tv_illus,true);
        }else {
            helper.setGone(R.id.tv_illus,false);
        }
    }
}
