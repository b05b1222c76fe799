/*
 * Binds each bound bank card to a row, showing the issuing bank and a masked card number that
 * keeps only the last four characters.
 */
package com.dy.yzjs.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.pay.bean.UserBindingCardListBean;

public class MineBankListAdapter extends BaseQuickAdapter<UserBindingCardListBean.InfoBean, BaseViewHolder> {
    public MineBankListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBindingCardListBean.InfoBean item) {
        helper.setText(R.id.tv_bank_name,item.getCardIssuingBank());
        // "6222021234" has ten characters, so it shows as "**** **** **** 1234"; a number of four
        // or fewer characters is shown whole after the same prefix.
        if (item.getBankAccountNo().length()>4){
            helper.setText(R.id.tv_card_number,"**** **** **** "+item.getBankAccountNo().substring(item.getBankAccountNo().length()-4));
        }else {
            helper.setText(R.id.tv_card_number,"**** **** **** "+item.getBankAccountNo());
        }
    }
}
