/*
 * Lists red packets as threshold-and-amount lines. The selected packet is shown with a check icon
 * and the main colour.
 */
package com.dy.yzjs.ui.buycar.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.buycar.data.ConfirmOrderData;

import java.util.List;

public class RedPacketSelectAdapter extends BaseQuickAdapter<ConfirmOrderData.InfoBean.RedmoneyBean, BaseViewHolder> {
    public RedPacketSelectAdapter(int layoutResId, List<ConfirmOrderData.InfoBean.RedmoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderData.InfoBean.RedmoneyBean item) {
        // An empty or null limit is shown as 0.00, so a packet with no limit reads as usable on
        // any order. When the packet is unselected, the icon becomes INVISIBLE rather than GONE.
        helper.setText(R.id.tv_select_info,"满"+(TextUtils.isEmpty(item.getRedMoney_limit())?"0.00":item.getRedMoney_limit())+"元减"+item.getMoney()+"元红包")
        .setVisible(R.id.iv_selected,item.isSelect())
                .setTextColor(R.id.tv_select_info, ContextCompat.getColor(mContext,item.isSelect()?R.color.main_color:R.color.grey_66666));
    }
}
