/*
 * Lists the user's bank cards, each with its bank logo, bank name and a masked card number.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.CardListData;

public class MineBankListAdapter extends BaseQuickAdapter<CardListData.ListBean, BaseViewHolder> {
    public MineBankListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListData.ListBean item) {
        Glide.with(mContext).load(item.bankLogo).into((ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_bank_name, item.bankName);

        // Only the last four digits are shown after a fixed mask, so "123456789" reads "**** ****
        // **** 6789"; a number of four or fewer characters is shown whole after the mask, and
        // accNo must not be null.
        if (item.accNo.length() > 4) {
            helper.setText(R.id.tv_card_number, "**** **** **** " + item.accNo.substring(item.accNo.length() - 4));
        } else {
            helper.setText(R.id.tv_card_number, "**** **** **** " + item.accNo);
        }
    }
}
