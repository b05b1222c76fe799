/*
 * Lists points-redemption records with product image, name and cost. Each record is marked
 * shipped, with courier and tracking number, or marked as awaiting shipment.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ScoreConvertBillData;

public class PigMoneyExchangeAdapter extends BaseQuickAdapter<ScoreConvertBillData.ListBean, BaseViewHolder> {

    public PigMoneyExchangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreConvertBillData.ListBean item) {
        Glide.with(mContext).load(item.image)
                .apply(new RequestOptions().centerCrop())
                .into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_money, item.pigMoney);

        // Only status "1" is treated as shipped. Any other value hides the courier line, which a
        // recycled row may still be showing.
        if (item.status.equals("1")) {
            helper.setText(R.id.tv_status, "已发货");
            helper.setGone(R.id.tv_express_name, true);
            helper.setText(R.id.tv_express_name, "物流公司：" + item.expressName + "    物流单号：" + item.expressNo);
        } else {
            helper.setGone(R.id.tv_express_name, false);
            helper.setText(R.id.tv_status, "待发货");
        }
    }
}
