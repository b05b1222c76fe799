package com.dy.yzjs.ui.me.adapter;

import android.content.Context;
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
import com.dy.yzjs.ui.me.entity.OrderListData;
import com.example.mybase.utils.DateUtils;
import com.example.mybase.utils.DrawableUtil;

import java.util.HashMap;

/**
 * Renders one order per row: a status label, the shop, the total and an inline list of its goods.
 * Below these sits a pair of action buttons chosen by the order's state. A refund in progress
 * takes precedence over the order status. Otherwise the status code picks which buttons show,
 * their text and style, and, for unpaid orders, a remaining-time countdown. Button taps are only
 * registered here as child clicks, so the screen owning the adapter decides what each labelled
 * button does.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListData.InfoBean.DataBean, BaseViewHolder> {
    /**
     * This context is used to inflate the goods rows and load their images, while other lookups
     * use the base adapter's own context.
     */
    private Context context;
    /**
     * Maps order status codes to labels. An unmapped code yields null for the status text.
     */
    private HashMap<String, String> hmStatus = new HashMap<>();
    /**
     * Maps refund status codes to labels, and codes "1" and "2" share the same label.
     */
    private HashMap<String, String> hmBackStatus = new HashMap<>();

//订单状态：-3已退货，-2待付款，-1已取消，0待发货，1待收货，2已收货

    public OrderListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        hmStatus.put("-3", "已退货");
        hmStatus.put("-2", "待付款");
        hmStatus.put("-1", "已取消");
        hmStatus.put("0", "待发货");
        hmStatus.put("1", "待收货");
        hmStatus.put("2", "已收货");


        hmBackStatus.put("-1", "退款被驳回");
        hmBackStatus.put("0", "退款审核中");
        hmBackStatus.put("1", "交易关闭");
        hmBackStatus.put("2", "交易关闭");


    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListData.InfoBean.DataBean item) {
        // The status text set here may be replaced below by the refund label, "交易完成" or "待评价".
        helper.setText(R.id.tv_status, hmStatus.get(item.getOrderStatus()))
                .setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_order_money, "¥ " + item.getRealTotalMoney());

        Glide.with(mContext).load(item.getShopImg()).into((ImageView) helper.getView(R.id.iv_image));

        LinearLayout lin_order_goods = helper.getView(R.id.lin_order_goods);
        // Rows are recycled, so goods views from a previous order must be cleared before adding
        // this order's goods.
        lin_order_goods.removeAllViews();

        for (int i = 0; i < item.getList().size(); i++) {
            // Each goods line is inflated with no parent and attached by addView, one per entry of
            // the order's goods list.
            View inflate = View.inflate(context, R.layout.item_confirmorder_goods, null);

            ImageView iv_good_image = inflate.findViewById(R.id.iv_good_image);
            TextView tv_good_name = inflate.findViewById(R.id.tv_good_name);
            TextView tv_good_attribute = inflate.findViewById(R.id.tv_good_attribute);
            TextView tv_good_price = inflate.findViewById(R.id.tv_good_price);
            TextView tv_good_number = inflate.findViewById(R.id.tv_good_number);

            Glide.with(context).load(item.getList().get(i).getGoodsImg()).into(iv_good_image);
            tv_good_name.setText(item.getList().get(i).getGoodsName());
            tv_good_attribute.setText(item.getList().get(i).getGoodsSpecNames());
            tv_good_price.setText(item.getList().get(i).getGoodsPrice());
            tv_good_number.setText("×" + item.getList().get(i).getGoodsNum());
            lin_order_goods.addView(inflate);
        }

        TextView tv_btn_1 = helper.getView(R.id.tv_btn_1);
        TextView tv_btn_2 = helper.getView(R.id.tv_btn_2);

        // Both buttons report through the adapter's child click listener. The caller can tell them
        // apart by view id and read the current label to know the action.
        helper.addOnClickListener(R.id.tv_btn_1);
        helper.addOnClickListener(R.id.tv_btn_2);


        // Hidden by default on every bind, because only unpaid orders show the countdown and a
        // recycled row could still show it.
        helper.setVisible(R.id.tv_pay_time, false);

        // A non-empty refund id means a refund exists. The whole button row is hidden and the
        // status label comes from the refund map, whatever the order status is.
        if (!TextUtils.isEmpty(item.getRefundId())) {
            helper.setGone(R.id.lin_more_button, false);
            helper.setText(R.id.tv_status, hmBackStatus.get(item.getRefundStatus()));
        } else if (item.getOrderStatus().equals("-2")) {
            helper.setGone(R.id.lin_more_button, true);
            helper.setGone(R.id.tv_btn_1, true);
            helper.setGone(R.id.tv_btn_2, true);
            helper.setText(R.id.tv_btn_1, "取消订单");
            helper.setText(R.id.tv_btn_2, "立即付款");
            helper.setTextColor(R.id.tv_btn_1, ContextCompat.getColor(mContext, R.color.font_ff66));
            helper.setTextColor(R.id.tv_btn_2, ContextCompat.getColor(mContext, R.color.white));
            DrawableUtil.setTextStrokeTheme(tv_btn_1, 1, 3, ContextCompat.getColor(mContext, R.color._adadad));
            DrawableUtil.setTextSolidTheme(tv_btn_2, 0, 3, ContextCompat.getColor(mContext, R.color.main_color));

            // The end time is treated as epoch milliseconds. The difference is divided by 1000 to
            // give seconds, so an end time 90,000 ms away gives betweenTime 90.
            long currentTimeMillis = System.currentTimeMillis();
            long betweenTime = (DateUtils.getStringToDate(item.getEndPayTime()) - currentTimeMillis) / 1000;
            // At zero or below the deadline has passed. The text is reset to zeros but the label
            // stays hidden.
            if (betweenTime > 0) {
                helper.setVisible(R.id.tv_pay_time, true);
                helper.setText(R.id.tv_pay_time, "还剩 " + DateUtils.TimeStamp2HMS(betweenTime));
            } else {
                helper.setVisible(R.id.tv_pay_time, false);
                helper.setText(R.id.tv_pay_time, "还剩 " + "00:00:00");
            }
        } else if (item.getOrderStatus().equals("-1")) {
            // Cancelled orders show no action buttons.
            helper.setGone(R.id.lin_more_button, false);
        } else if (item.getOrderStatus().equals("0")) {
            // Awaiting shipment offers only the cancel button, and the second button is hidden.
            helper.setGone(R.id.lin_more_button, true);
            helper.setGone(R.id.tv_btn_1, true);
            helper.setGone(R.id.tv_btn_2, false);
            helper.setText(R.id.tv_btn_1, "取消订单");
            helper.setTextColor(R.id.tv_btn_1, ContextCompat.getColor(mContext, R.color.font_ff66));
            DrawableUtil.setTextStrokeTheme(tv_btn_1, 1, 3, ContextCompat.getColor(mContext, R.color._adadad));
        } else if (item.getOrderStatus().equals("1")) {
            // Awaiting receipt offers confirm receipt and view logistics. The logistics button is
            // then re-decided below.
            helper.setGone(R.id.lin_more_button, true).setGone(R.id.tv_btn_2, true)
                    .setText(R.id.tv_btn_2, "确认收货")
                    .setText(R.id.tv_btn_1, "查看物流")
                    .setGone(R.id.tv_btn_1, true);
            helper.setTextColor(R.id.tv_btn_2, ContextCompat.getColor(mContext, R.color.white));
            DrawableUtil.setTextSolidTheme(tv_btn_2, 0, 3, ContextCompat.getColor(mContext, R.color.main_color));
            DrawableUtil.setTextStrokeTheme(tv_btn_1, 1, 3, ContextCompat.getColor(mContext, R.color.font_ff66));
            // The logistics button is visible only when hasExpress is exactly "1".
            // TextUtils.equals also accepts a null value.
            helper.setGone(R.id.tv_btn_1, TextUtils.equals("1", item.getHasExpress()));
        } else if (item.getOrderStatus().equals("2")) {
            // A received order always gets the logistics label, and its visibility is settled by
            // hasExpress at the end of this branch.
            helper.setText(R.id.tv_btn_1, "查看物流").setGone(R.id.tv_btn_1, true);
            DrawableUtil.setTextStrokeTheme(tv_btn_1, 1, 3, ContextCompat.getColor(mContext, R.color.font_ff66));
            // "1" means already reviewed. The row then reads "交易完成" with no buttons, and otherwise
            // offers "立即评价".
            if (item.getIsAppraise().equals("1")) {
                helper.setText(R.id.tv_status, "交易完成");
                helper.setGone(R.id.lin_more_button, false);
            } else {
                helper.setGone(R.id.lin_more_button, true);
                helper.setText(R.id.tv_status, "待评价");
                helper.setGone(R.id.tv_btn_2, true);
                helper.setText(R.id.tv_btn_2, "立即评价");
                DrawableUtil.setTextSolidTheme(tv_btn_2, 0, 3, ContextCompat.getColor(mContext, R.color.main_color));
            }
            helper.setGone(R.id.tv_btn_1, TextUtils.equals("1", item.getHasExpress()));
        }

    }
}
