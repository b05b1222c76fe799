/*
 * Binds each stored-value card entry to a list row, showing its face value, its remaining balance,
 * its name and its validity period.
 */
package com.dy.yzjs.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ShopCardListData;

public class MyShopCardAdapter extends BaseQuickAdapter<ShopCardListData.InfoBean.ListBean, BaseViewHolder> {

    public MyShopCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardListData.InfoBean.ListBean item) {
        // Fields are joined as strings, so a balance of 50 reads "剩余50元可用", and a null field would
        // print as "null".
        helper.setText(R.id.tv_money, item.card_money)
                .setText(R.id.tv_money_all, "剩余" + item.surplus_money + "元可用")
                .setText(R.id.tv_card_name, item.card_name)
                .setText(R.id.tv_card_time, "使用期限：" + item.use_start_time + "-" + item.use_end_time);

    }
}
