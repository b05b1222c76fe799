/*
 * Shows one university course purchase per row: title, order number, purchase time, cover, a
 * status label picked from the status code, and the price with a smaller currency sign.
 */
package com.dy.yzjs.ui.me.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.UniversityListData;

public class MeUniversityRecordsAdapter extends BaseQuickAdapter<UniversityListData.InfoBean.ListBean, BaseViewHolder> {

    public MeUniversityRecordsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UniversityListData.InfoBean.ListBean item) {
        helper.setText(R.id.tv_order_title, item.getUniversityTitle())
                .setText(R.id.tv_order_no, "订单编号：" + item.getOrderNo())
                .setText(R.id.tv_buy_time, "购买时间" + item.getCreateTime());

        Glide.with(mContext).load(item.getCoverImg()).into((ImageView) helper.getView(R.id.iv_image));

        // The code text is cleared first so a recycled row keeps no old redemption code; only
        // status "2" writes one back.
        helper.setText(R.id.tv_use_code, "");
        // Codes "0", "1" and "2" each get their own label, and any other value falls through to
        // the expired-unpaid label; getStatusX() must not return null.
        if (item.getStatusX().equals("0")) {
            helper.setText(R.id.tv_order_status, "待支付");
        } else if (item.getStatusX().equals("1")) {
            helper.setText(R.id.tv_order_status, "待发码");
        } else if (item.getStatusX().equals("2")) {
            helper.setText(R.id.tv_order_status, "已发码");
            helper.setText(R.id.tv_use_code, "兑换码：" + item.getCode());
        } else {
            helper.setText(R.id.tv_order_status, "过期未支付");
        }

        String price = "¥" + item.getShopPrice();
        SpannableString spanText = new SpannableString(price);
        // Only the first character, the yuan sign, is shrunk to 12 dp, and the digits keep the
        // view's size.
        spanText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_order_price, spanText);
    }
}
