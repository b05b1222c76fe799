/*
 * Builds each group-buy order row: order number and total, one inflated goods view per item, a
 * status line and up to two action buttons in lin_more_button. Status text comes from two
 * code-to-label tables filled in the constructor, one for order states and one for refund states.
 * grouponsStatus picks the branch and orderStatus picks the buttons. Afterwards a non-empty
 * refundId overrides the status and hides the button bar. Taps on either button are reported as
 * child clicks, so the hosting list decides what they do.
 */
package com.dy.yzjs.ui.me.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.AssembleListData;
import com.example.mybase.utils.DrawableUtil;

import java.util.HashMap;

/**
 * 拼团列表adapter
 */
public class AssembleListAdapter extends BaseQuickAdapter<AssembleListData.DataBean, BaseViewHolder> {
    /**
     * The map fields below are initialised after super() and before this body runs, so they exist
     * here. Any code missing from a map, or null, returns null, which leaves the status text
     * empty.
     */
    public AssembleListAdapter(int layoutId) {
        super(layoutId);
        hmStatus.put("-3", "已退货");
        hmStatus.put("-2", "待付款");
        hmStatus.put("-1", "已取消");
        hmStatus.put("0", "待发货");
        hmStatus.put("1", "待收货");
        hmStatus.put("2", "已收货");
        hmBackStatus.put("-1", "退款被驳回");
        hmBackStatus.put("0", "退款审核中");
        // Refund codes 1 and 2 both map to the same closed-deal label.
        hmBackStatus.put("1", "交易关闭");
        hmBackStatus.put("2", "交易关闭");
    }

    private HashMap<String, String> hmStatus = new HashMap<>();
    private HashMap<String, String> hmBackStatus = new HashMap<>();
    @Override
    protected void convert(BaseViewHolder helper, AssembleListData.DataBean item) {
        helper.setText(R.id.tv_order_no, "订单编号：" + item.orderNo)
                .setText(R.id.tv_order_money, "¥ " + item.realTotalMoney);
        LinearLayout layoutLinearLayout = helper.getView(R.id.lin_order_goods);
        // Rows are recycled, so previous goods views are removed first; without this a reused row
        // would also list an older order's goods.
        layoutLinearLayout.removeAllViews();
        for (int i = 0; i < item.list.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_confirmorder_goods, null);
            ImageView ivGoodsImage = view.findViewById(R.id.iv_good_image);//商品图片
            TextView tvGoodsName = view.findViewById(R.id.tv_good_name);//商品名称
            TextView tvGoodsAttribute = view.findViewById(R.id.tv_good_attribute);//商品属性
            TextView tvGoodsPrice = view.findViewById(R.id.tv_good_price);//商品价格
            TextView tvGoodsNumber = view.findViewById(R.id.tv_good_number);//商品数量
            Glide.with(mContext).load(item.list.get(i).goodsImg).into(ivGoodsImage);
            tvGoodsName.setText(item.list.get(i).goodsName);
            tvGoodsAttribute.setText(item.list.get(i).goodsSpecNames);
            tvGoodsPrice.setText(item.list.get(i).goodsPrice);
            // Quantity gets a × prefix, e.g. goodsNum "2" shows as ×2.
            tvGoodsNumber.setText("×" + item.list.get(i).goodsNum);
            layoutLinearLayout.addView(view);
        }

        TextView tvOne = helper.getView(R.id.tv_btn_1);
        TextView tvTwo = helper.getView(R.id.tv_btn_2);

        // Both buttons are registered on every bind; which of them is visible is settled below.
        helper.addOnClickListener(R.id.tv_btn_1);
        helper.addOnClickListener(R.id.tv_btn_2);

        // grouponsStatus "0" is in progress, "1" succeeded and "2" failed. Any other value skips
        // all three branches, leaving status and buttons as the recycled row had them, except for
        // the checks at the end.
        if (item.grouponsStatus.equals("0")) {//拼团中
            helper.setGone(R.id.lin_more_button, true);

            if (item.orderStatus.equals("0")) {
                // With order state "0" the line counts the missing members, e.g. grouponUserNum
                // "2" gives 拼团中，还差2人, and only tv_btn_1 is shown, as the cancel button.
                helper.setText(R.id.tv_status, "拼团中，还差" + item.grouponUserNum + "人")
                        .setGone(R.id.lin_more_button, true)
                        .setGone(R.id.tv_btn_1, true)
                        .setGone(R.id.tv_btn_2, false)
                        .setText(R.id.tv_btn_1, "取消订单")
                        .setTextColor(R.id.tv_btn_1, ContextCompat.getColor(mContext, R.color.main_color));

                DrawableUtil.setTextStrokeTheme(tvOne, 1, 3, ContextCompat.getColor(mContext, R.color.font_ff66));

            } else if (item.orderStatus.equals("-1")) {//取消
                helper.setText(R.id.tv_status, hmStatus.get(item.orderStatus))
                        .setGone(R.id.lin_more_button, false);
            } else {
                // Other order states while grouping show the refund label for refundStatus and
                // hide the buttons.
                helper.setText(R.id.tv_status, hmBackStatus.get(item.refundStatus))
                        .setGone(R.id.lin_more_button, false);

            }

        } else if (item.grouponsStatus.equals("2")) {
            helper.setText(R.id.tv_status, "拼团失败")
                    .setGone(R.id.lin_more_button, false);
        } else if (item.grouponsStatus.equals("1")) {//拼团成功
            helper.setGone(R.id.lin_more_button, true);
            // The success text appends the order-state label, e.g. orderStatus "1" gives 拼团成功，待收货.
            // For "2" it is replaced below once the review state is known.
            helper.setText(R.id.tv_status, "拼团成功，" + hmStatus.get(item.orderStatus));
            if (item.orderStatus.equals("0")) {
                helper.setGone(R.id.lin_more_button, true)
                        .setGone(R.id.tv_btn_1, true)
                        .setGone(R.id.tv_btn_2, false)
                        .setText(R.id.tv_btn_1, "取消订单")
                        .setTextColor(R.id.tv_btn_1, ContextCompat.getColor(mContext, R.color.main_color));
                DrawableUtil.setTextStrokeTheme(tvOne, 1, 3, ContextCompat.getColor(mContext, R.color.font_ff66));
            } else if (item.orderStatus.equals("1")) {
                helper.setGone(R.id.lin_more_button, true)
                        .setGone(R.id.tv_btn_2, true)
                        .setText(R.id.tv_btn_2, "确认收货")
                        .setTextColor(R.id.tv_btn_2, ContextCompat.getColor(mContext, R.color.white))
                        .setText(R.id.tv_btn_1, "查看物流")
                        .setGone(R.id.tv_btn_1, true);
                DrawableUtil.setTextStrokeTheme(tvOne, 1, 3, ContextCompat.getColor(mContext, R.color.font_ff66));
                DrawableUtil.setTextSolidTheme(tvTwo, 0, 3, ContextCompat.getColor(mContext, R.color.main_color));
                // This replaces the visibility set a few lines up: the logistics button stays only
                // when hasExpress is "1".
                helper.setGone(R.id.tv_btn_1, TextUtils.equals("1", item.hasExpress));
            } else if (item.orderStatus.equals("2")) {
                helper.setText(R.id.tv_btn_1, "查看物流")
                        .setGone(R.id.tv_btn_1, true);
                DrawableUtil.setTextStrokeTheme(tvOne, 1, 3, ContextCompat.getColor(mContext, R.color.font_ff66));
                // An appraised order shows the completed text with no second button; otherwise
                // tv_btn_2 becomes the review button.
                if (item.isAppraise.equals("1")) {//已评价
                    helper.setText(R.id.tv_status, "交易完成")
                            .setGone(R.id.tv_btn_2, false);
                } else {
                    helper.setGone(R.id.lin_more_button, true)
                            .setText(R.id.tv_status, "待评价")
                            .setGone(R.id.tv_btn_2, true)
                            .setText(R.id.tv_btn_2, "立即评价");
                    DrawableUtil.setTextSolidTheme(tvTwo, 0, 3, ContextCompat.getColor(mContext, R.color.main_color));
                }
                helper.setGone(R.id.tv_btn_1, TextUtils.equals("1", item.hasExpress));
            } else {
                // Order states without buttons, such as "-1" or "-3", hide the bar.
                helper.setGone(R.id.lin_more_button, false);
            }
        }

        // A refund wins in any group state: e.g. refundStatus "0" shows 退款审核中 and the button bar
        // is hidden.
        if (!TextUtils.isEmpty(item.refundId)) {
            helper.setGone(R.id.lin_more_button, false);
            helper.setText(R.id.tv_status, hmBackStatus.get(item.refundStatus));
        }
        // This last call decides tv_btn_1 for every row: it shows when hasExpress is "1", or when
        // orderStatus is "0" so the cancel button stays, whatever the branches above set.
        helper.setGone(R.id.tv_btn_1, TextUtils.equals("1", item.hasExpress) || "0".equals(item.orderStatus));

    }
}
