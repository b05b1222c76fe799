/*
 * Lists a shop's coupons as threshold-and-discount lines. The selected coupon gets a check icon
 * and accent text colour; every other row gets a hidden check and grey text.
 */
package com.dy.yzjs.ui.buycar.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.buycar.data.ConfirmOrderData;

import java.util.List;

public class CouponSelectAdapter extends BaseQuickAdapter<ConfirmOrderData.InfoBean.CartsBean.CouponsBean, BaseViewHolder> {

    private Context context;

    public CouponSelectAdapter(int layoutResId, List<ConfirmOrderData.InfoBean.CartsBean.CouponsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderData.InfoBean.CartsBean.CouponsBean item) {

        // For orderMoney 100 and money 10, the line reads 满100元减10元, meaning 10 off an order of
        // 100.
        helper.setText(R.id.tv_select_info,"满"+item.getOrderMoney()+"元减"+item.getMoney()+"元");

        if(item.isSelected()){
            helper.setVisible(R.id.iv_selected,true);
            helper.setTextColor(R.id.tv_select_info, ContextCompat.getColor(mContext,R.color._e07a3e));
        }else {
            // setVisible(false) leaves the icon INVISIBLE, so the text stays aligned across rows.
            helper.setVisible(R.id.iv_selected,false);
            helper.setTextColor(R.id.tv_select_info, ContextCompat.getColor(mContext,R.color.grey_66666));
        }
    }

}
