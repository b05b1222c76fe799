/*
 * Renders one confirm-order card per shop cart: shop header, a nested list of goods, a coupon
 * line, shipping cost, a note field and the shop total. The goods views are inflated by hand into
 * lin_order_goods on every bind. The type field, set through setType, decides whether the coupon
 * line can appear. Typed notes are written straight back into the bound CartsBean, so the owning
 * screen can read them from its data list.
 */
package com.dy.yzjs.ui.buycar.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.buycar.data.ConfirmOrderData;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderData.InfoBean.CartsBean, BaseViewHolder> {

    /**
     * With zero, the coupon line appears for carts that carry coupons. Any other value hides it on
     * every row.
     */
    private int type;

    public ConfirmOrderAdapter(int layoutResId, List<ConfirmOrderData.InfoBean.CartsBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        this.type = type;
        // Redraws all rows so the new type also takes effect on cards already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderData.InfoBean.CartsBean item) {
        Glide.with(mContext).load(item.getShopImg()).into((ImageView) helper.getView(R.id.iv_shop_image));
        helper.setText(R.id.tv_shop_name, item.getShopName());

        LinearLayout linGoods = helper.getView(R.id.lin_order_goods);
        // A recycled card still holds the previous shop's goods views, so they are cleared before
        // new ones are added.
        linGoods.removeAllViews();

        for (int i = 0; i < item.getGoods().size(); i++) {
            View itemView = View.inflate(mContext, R.layout.item_confirmorder_goods, null);

            ImageView ivGoodImage = itemView.findViewById(R.id.iv_good_image);
            TextView tvGoodName = itemView.findViewById(R.id.tv_good_name);
            TextView tvGoodAttribute = itemView.findViewById(R.id.tv_good_attribute);
            TextView tvGoodPrice = itemView.findViewById(R.id.tv_good_price);
            TextView tvGoodNumber = itemView.findViewById(R.id.tv_good_number);

            Glide.with(mContext).load(item.getGoods().get(i).getGoodsImg()).into(ivGoodImage);
            tvGoodName.setText(item.getGoods().get(i).getGoodsName());
            tvGoodAttribute.setText(item.getGoods().get(i).getSpecNamesVal());
            tvGoodPrice.setText(item.getGoods().get(i).getSpecPrice());
            tvGoodNumber.setText("×" + item.getGoods().get(i).getCartNum());

            linGoods.addView(itemView);
        }

        //店铺优惠券
        float totalMoney = Float.parseFloat(item.getTotalMoney());
        // getTotalMoney must parse as a number. The coupon text comes from the first coupon whose
        // threshold is strictly below the total. With a total of 100 and thresholds 120 then 80,
        // the second coupon qualifies; a threshold of exactly 100 would not. The line then shows
        // the chosen value or a prompt to pick one.
        helper.setGone(R.id.lin_use_coupon, false);
        if (item.getCoupon() != null && item.getCoupon().size() > 0) {
            for (int i = 0; i < item.getCoupon().size(); i++) {
                float couponOrderMoney = Float.parseFloat(item.getCoupon().get(i).getOrderMoney());
                if (totalMoney > couponOrderMoney) {
                    //可以使用优惠券
                    if(TextUtils.isEmpty(item.getCouponValue())){
                        helper.setText(R.id.tv_use_coupon,"请选择优惠券");
                    }else {
                        helper.setText(R.id.tv_use_coupon,"- ¥ "+item.getCouponValue());
                    }
                    helper.setGone(R.id.lin_use_coupon, true);
                    break;
                }
            }
        }
        // The visibility set above is replaced here. With type 0 the line shows whenever the cart
        // has at least one coupon, whatever the thresholds; with any other type it is hidden. The
        // text chosen above stays.
        if (type == 0) {
            if (item.getCoupon() == null) {
                helper.setGone(R.id.lin_use_coupon, false);
            } else {
                if (item.getCoupon().size() == 0) {
                    helper.setGone(R.id.lin_use_coupon, false);
                } else {
                    helper.setGone(R.id.lin_use_coupon, true);
                }
            }
        } else {
            helper.setGone(R.id.lin_use_coupon, false);
        }


        // getIsFreeShipping must be non-null. "1" shows the free-shipping label; any other value
        // shows the delivery fee.
        if (item.getIsFreeShipping().equals("1")) {
            helper.setText(R.id.tv_carriage, "包邮");
        } else {
            helper.setText(R.id.tv_carriage, "¥ " + item.getDeliverMoney());
        }

        EditText etSayToShop = helper.getView(R.id.et_say_toshop);
        // The watcher from an earlier bind of this recycled field is kept in a view tag. It is
        // removed before setText; otherwise setText would fire it, copy this row's note into the
        // earlier item, and watchers would pile up with each bind.
        Object oldWatcher = etSayToShop.getTag(R.id.et_say_toshop);
        if (oldWatcher instanceof TextWatcher) {
            etSayToShop.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etSayToShop.setText(item.getSayToShop());
        helper.setText(R.id.tv_shop_total, "¥ " + item.getTotalMoney());


        helper.addOnClickListener(R.id.lin_use_coupon);

        TextWatcher sayWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                item.setSayToShop(etSayToShop.getText().toString().trim());
            }
        };
        etSayToShop.addTextChangedListener(sayWatcher);
        etSayToShop.setTag(R.id.et_say_toshop, sayWatcher);

    }

}
