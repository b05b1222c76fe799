/*
 * Renders refund orders. Each row shows the shop, a refund status and a service type looked up
 * from two code-to-label maps, the order's goods inflated fresh into a container, and a styled
 * action button reported through the adapter's child-click listener. The maps are filled once in
 * the constructor and are only read in convert.
 */
package com.dy.yzjs.ui.me.adapter;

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
import com.example.mybase.utils.DrawableUtil;

import java.util.HashMap;

public class MeOrderRefundAdapter extends BaseQuickAdapter<OrderListData.InfoBean.DataBean, BaseViewHolder> {

    /**
     * Maps a refund status code to its label; for a code that is not in the map, get returns null.
     */
    private HashMap<String, String> hmBackStatus = new HashMap<>();
    /**
     * Maps the isGoods flag to a service type: "0" is refund only and "1" is refund with return of
     * goods.
     */
    private HashMap<String, String> hmBackType = new HashMap<>();

    public MeOrderRefundAdapter(int layoutResId) {
        super(layoutResId);

        //设置退货状态
        hmBackStatus.put("-1", "退款被驳回");
        hmBackStatus.put("0", "退款审核中");
        hmBackStatus.put("1", "店家同意退款");
        hmBackStatus.put("2", "已退款");
        //设置退货类型
        hmBackType.put("0", "仅退款");
        hmBackType.put("1", "退款退货");
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListData.InfoBean.DataBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());

        helper.setText(R.id.tv_status, hmBackStatus.get(item.getRefundStatus()))
                .setText(R.id.tv_order_no, "退款单号：" + item.getRefundId())
                .setText(R.id.tv_order_type, "服务类型：" + hmBackType.get(item.getIsGoods()));

        // In this holder, setGone with true makes the view visible, so the refund section shows on
        // every row.
        helper.setGone(R.id.rl_refund, true);

        Glide.with(mContext).load(item.getShopImg()).into((ImageView) helper.getView(R.id.iv_image));

        //商品
        LinearLayout linGoods = helper.getView(R.id.lin_order_goods);
        // The container is emptied before adding so a recycled row does not pile up the previous
        // order's goods; one view is inflated per goods item on every bind.
        linGoods.removeAllViews();

        for (int i = 0; i < item.getList().size(); i++) {
            View view = View.inflate(mContext, R.layout.item_confirmorder_goods, null);

            ImageView ivGoodImage = view.findViewById(R.id.iv_good_image);
            TextView tvGoodName = view.findViewById(R.id.tv_good_name);
            TextView tvGoodAttribute = view.findViewById(R.id.tv_good_attribute);
            TextView tvGoodPrice = view.findViewById(R.id.tv_good_price);
            TextView tvGoodNumber = view.findViewById(R.id.tv_good_number);

            Glide.with(mContext).load(item.getList().get(i).getGoodsImg()).into(ivGoodImage);
            tvGoodName.setText(item.getList().get(i).getGoodsName());
            tvGoodAttribute.setText(item.getList().get(i).getGoodsSpecNames());
            tvGoodPrice.setText(item.getList().get(i).getGoodsPrice());
            // The quantity is shown after a multiplication sign, so 2 reads "×2".
            tvGoodNumber.setText("×" + item.getList().get(i).getGoodsNum());

            linGoods.addView(view);
        }

        // Text colour and outline are reapplied on each bind, and a tap on the button goes to the
        // adapter's item-child click listener.
        TextView tvBtn2 = helper.getView(R.id.tv_btn_2);
        helper.setTextColor(R.id.tv_btn_2, ContextCompat.getColor(mContext, R.color.font_ff66));
        DrawableUtil.setTextStrokeTheme(tvBtn2, 1, 3, ContextCompat.getColor(mContext, R.color._adadad));
        helper.addOnClickListener(R.id.tv_btn_2);
    }
}
