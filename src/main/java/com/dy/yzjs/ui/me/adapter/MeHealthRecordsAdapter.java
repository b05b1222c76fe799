/*
 * Shows one health-package purchase per row: its title, order number, purchase time and cover, a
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
import com.dy.yzjs.ui.me.entity.HealthyListData;

public class MeHealthRecordsAdapter extends BaseQuickAdapter<HealthyListData.ListBean, BaseViewHolder> {

    public MeHealthRecordsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyListData.ListBean item) {
        helper.setText(R.id.tv_goods_name, item.healthyTitle)
                .setText(R.id.tv_order_no, "订单编号：" + item.orderNo)
                .setText(R.id.tv_time, "购买时间：" + item.createTime);

        Glide.with(mContext).load(item.coverImg).into((ImageView) helper.getView(R.id.iv_image));

        // The code text is cleared first so a recycled row never keeps an old redemption code;
        // only status "2" writes one back.
        helper.setText(R.id.tv_use_code, "");
        // Codes "0", "1" and "2" each get their own label, and any other value falls through to
        // the expired-unpaid label. status must be non-null, since equals is called on it.
        if (item.status.equals("0")) {
            helper.setText(R.id.tv_status, "待支付");
        } else if (item.status.equals("1")) {
            helper.setText(R.id.tv_status, "待发码");
        } else if (item.status.equals("2")) {
            helper.setText(R.id.tv_status, "已发码");
            helper.setText(R.id.tv_use_code, "兑换码：" + item.code);
        } else {
            helper.setText(R.id.tv_status, "过期未支付");
        }

        String price = "¥" + item.shopPrice;
        SpannableString spanText = new SpannableString(price);
        // Only the range 0 to 1, the yuan sign, is set to 12 dp (true means density-independent
        // units); the number keeps the view's own size.
        spanText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_money, spanText);
    }
}
