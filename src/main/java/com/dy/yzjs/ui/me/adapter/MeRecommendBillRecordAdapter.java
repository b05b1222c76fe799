/*
 * Renders referral order records: goods image, name, purchase quantity, price with a ￥ prefix, pay
 * time and order number. The order status label's background is chosen by matching the status text
 * itself, not a numeric code.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.InviteBillReocrdData;

/**
 * <pre>
 *     desc   : 我的 - 邀请 推荐订单record适配器
 * </pre>
 */
public class MeRecommendBillRecordAdapter extends BaseQuickAdapter<InviteBillReocrdData.InfoBean.ListBean, BaseViewHolder> {

    public MeRecommendBillRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteBillReocrdData.InfoBean.ListBean item) {
        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_goods_name, item.goodsName);
        helper.setText(R.id.tv_goods_num, "购买数量" + item.goodsNum);
        helper.setText(R.id.tv_price, "￥" + item.goodsPrice);
        helper.setText(R.id.tv_time, item.payTime);
        helper.setText(R.id.tv_order_no, "订单编号：" + item.orderNo);

        helper.setText(R.id.tv_order_type, item.orderStatus);
        // Any status text containing 取消 gets the grey shape_color_ccc background, and all other
        // text gets the main-colour pill. Because this is a substring match, both "已取消" and "取消中"
        // turn grey. A null orderStatus throws here.
        if (!item.orderStatus.contains("取消"))
            helper.getView(R.id.tv_order_type).setBackground(mContext.getDrawable(R.drawable.shape_main_color_15));
        else
            helper.getView(R.id.tv_order_type).setBackground(mContext.getDrawable(R.drawable.shape_color_ccc));
    }
}
