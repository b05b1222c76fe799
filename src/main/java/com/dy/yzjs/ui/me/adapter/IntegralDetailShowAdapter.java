/*
 * Shows points-history rows with the time, the signed score coloured by direction, and the source
 * text.
 */
package com.dy.yzjs.ui.me.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ScoreBillData;

/**
 * <pre>
 *     desc   : 我的 - 积分明细页
 * </pre>
 */
public class IntegralDetailShowAdapter extends BaseQuickAdapter<ScoreBillData.ListBean, BaseViewHolder> {

    public IntegralDetailShowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBillData.ListBean item) {
        // A scoreType of "0" or "2" counts as a deduction and gets "-"; anything else, null
        // included, gets "+". For example, scoreType "2" with score "10" shows -10 in main_color,
        // while scoreType "1" shows +10 in _2b2c2e.
        String symbol = "0".equals(item.scoreType) || "2".equals(item.scoreType) ? "-" : "+";

        helper.setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_money, symbol + item.score)
                .setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, TextUtils.equals("-", symbol) ? R.color.main_color : R.color._2b2c2e))
                .setText(R.id.tv_status, item.dataSrc);
    }
}
