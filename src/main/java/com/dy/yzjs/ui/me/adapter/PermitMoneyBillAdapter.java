/*
 * Renders bill rows with the time, an amount signed and coloured by direction, and the source
 * text.
 */
package com.dy.yzjs.ui.me.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.PermitRecordBillData;

/**
 * <pre>
 *     desc   : 我的 - 账单流水adapter
 * </pre>
 */
public class PermitMoneyBillAdapter extends BaseQuickAdapter<PermitRecordBillData.ListBean, BaseViewHolder> {

    public PermitMoneyBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermitRecordBillData.ListBean item) {
        // state "1" counts as an outflow and shows "-" in _2b2c2e; any other state, null included,
        // shows "+" in main_color. For example, state "1" with money "20" shows -20.
        String symbol = "1".equals(item.state) ? "-" : "+";

        helper.setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_money, symbol + item.money)
                .setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, TextUtils.equals("-", symbol) ? R.color._2b2c2e : R.color.main_color))
                .setText(R.id.tv_status, item.source_text);
    }
}
