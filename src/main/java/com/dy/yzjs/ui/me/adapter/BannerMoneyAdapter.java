/*
 * Binds withdrawal-amount options as chips: each CashArrayBean shows its amount with a 元 suffix
 * and is drawn highlighted or plain according to its isSelect flag. The adapter only reads
 * isSelect and registers the chip for child clicks, so any change of selection is left to the
 * click listener.
 */
package com.dy.yzjs.ui.me.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.CashInfoData;

public class BannerMoneyAdapter extends BaseQuickAdapter<CashInfoData.CashArrayBean, BaseViewHolder> {

    private Context context;

    public BannerMoneyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashInfoData.CashArrayBean item) {

        helper.setText(R.id.tv_money, item.moneyContent + "元");
        TextView textView = helper.getView(R.id.tv_money);
        // Both branches set text colour and background, because a recycled row would otherwise
        // keep the previous item's styling.
        if (item.isSelect) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_main_color_4);
        } else {
            textView.setBackgroundResource(R.drawable.shape_000_color_4);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // Registers tv_money with the library's child-click dispatch, so a tap reports this row's
        // position to the item-child click listener.
        helper.addOnClickListener(R.id.tv_money);
    }
}
