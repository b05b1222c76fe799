/*
 * Shows one recharge option per row. The row holds the bonus coins prefixed with "+", the price
 * followed by the yuan sign and the coin amount. Taps on tv_give are reported through the
 * child-click listener.
 */
package com.dy.yzjs.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.CurrencyData;

public class ItemCurrencyAdapter extends BaseQuickAdapter<CurrencyData.ListBean, BaseViewHolder> {
    public ItemCurrencyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyData.ListBean item) {
        helper.setText(R.id.tv_free_coin,"+"+item.getGive_currency())
                .setText(R.id.tv_money,item.getMoney()+"元")
                .setText(R.id.tv_coin,item.getCurrency())
                .addOnClickListener(R.id.tv_give);
    }
}
