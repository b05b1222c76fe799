/*
 * Lists points-ledger entries with a signed amount, coloured by direction, alongside the time and
 * the source description.
 */
package com.dy.yzjs.ui.me.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ScoreBillData;

public class PigMoneyBillAdapter extends BaseQuickAdapter<ScoreBillData.ListBean, BaseViewHolder> {

    public PigMoneyBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBillData.ListBean item) {
        String pre = "";
        // Score types "0" and "2" count as deductions and every other type as an addition. For
        // example, type "2" with score 30 shows "-30" in the main colour, and type "1" shows "+30"
        // in dark grey.
        if ("0".equals(item.scoreType) || "2".equals(item.scoreType)) {
            pre = "-";
        } else {
            pre = "+";
        }
        helper.setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_money, pre + item.score)
                .setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, TextUtils.equals("-", pre) ? R.color.main_color : R.color._2b2c2e))
                .setText(R.id.tv_status, item.dataSrc);
    }
}
