/*
 * Shows each sign-in record as its time and the pigMoney it earned with a plus sign, e.g. pigMoney
 * "5" appears as "+5".
 */
package com.dy.yzjs.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.SignBillData;

/**
 * 签到记录
 */
public class CheckRecordAdapter extends BaseQuickAdapter<SignBillData.ListBean, BaseViewHolder> {
    public CheckRecordAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBillData.ListBean item) {

        helper.setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_pig_money, "+" + item.pigMoney);
    }
}
