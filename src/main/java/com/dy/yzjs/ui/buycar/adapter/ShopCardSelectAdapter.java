/*
 * Lists stored-value cards with their face value, their balance and the amount each could take off
 * the order. The selected card is marked with a check icon and the main colour.
 */
package com.dy.yzjs.ui.buycar.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.buycar.data.ConfirmOrderData;

import java.util.List;

public class ShopCardSelectAdapter extends BaseQuickAdapter<ConfirmOrderData.InfoBean.ShopCardListBean, BaseViewHolder> {

    /**
     * Should be set before the first bind. It is parsed as a decimal for every row; while it is
     * null, the card balance is shown as the deductible amount.
     */
    private String giftMoney;

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }


    public ShopCardSelectAdapter(int layoutResId, List<ConfirmOrderData.InfoBean.ShopCardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderData.InfoBean.ShopCardListBean item) {

        String money;
        // surplus_money must parse as a double. The row shows the smaller of the balance and
        // giftMoney: a balance of 30 with giftMoney 50 gives 30, and a balance of 80 gives 50. On
        // a tie the giftMoney string is used.
        double surplusValue = Double.parseDouble(item.surplus_money);
        // Double.MAX_VALUE means any finite balance wins while giftMoney is unset.
        double giftValue = giftMoney == null ? Double.MAX_VALUE : Double.parseDouble(giftMoney);
        if (surplusValue < giftValue){
            money = item.surplus_money;
        }else{
            money = giftMoney;
        }
        String msg = "总金额" + item.card_money + "元,剩余" + item.surplus_money + "元"+"(可减"+money+"元)";

        helper.setText(R.id.tv_select_info, msg)
                .setVisible(R.id.iv_selected, item.isSelect)
                .setTextColor(R.id.tv_select_info, ContextCompat.getColor(mContext, item.isSelect ? R.color.main_color : R.color.grey_66666));
    }
}
