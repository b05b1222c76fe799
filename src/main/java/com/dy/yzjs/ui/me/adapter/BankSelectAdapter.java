/*
 * Lists banks to pick from, each row showing the bank name and its logo loaded with Glide.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.BankListData;

import java.util.List;

/**
 * 选择银行卡列表
 */
public class BankSelectAdapter extends BaseQuickAdapter<BankListData.ListBean, BaseViewHolder> {
    public BankSelectAdapter(int layoutId, List<BankListData.ListBean> dataList) {
        super(layoutId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListData.ListBean item) {
        helper.setText(R.id.tv_bank_name, item.bankName);
        // Glide ties the request to the image view, so a recycled row's earlier logo load is
        // cancelled and replaced.
        Glide.with(mContext).load(item.bankLogo).into((ImageView) helper.getView(R.id.iv_bank_logo));
    }
}
