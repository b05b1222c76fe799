/*
 * Lists a shop's coupons with their amount, minimum order and validity period. Each row has a
 * claim button whose look depends on whether the coupon was already claimed. The button is
 * registered as a child click, so claiming is handled by the screen that owns the adapter.
 */
package com.dy.yzjs.ui.buycar.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.example.mybase.utils.DrawableUtil;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter<MerchantShopCouponData.InfoBean, BaseViewHolder> {

    private Context context;

    public ShopCouponAdapter(int layoutResId, List<MerchantShopCouponData.InfoBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantShopCouponData.InfoBean item) {

        helper.setText(R.id.tv_coupon_price,item.getCouponMoney());//优惠金额

        helper.setText(R.id.tv_coupon_moneylimit,"订单满"+item.getMinOrderMoney()+"元使用");//优惠券限制

        helper.setText(R.id.tv_coupon_timelimit,"使用期限："+item.getStartDate()+"-"+item.getEndDate());//使用期限

        TextView textView = helper.getView(R.id.tv_coupon_get);

        // getStatusX must be non-null. Only "0" gives the outlined main-colour 领取 (claim) button;
        // any other status gives the grey 已领取 (claimed) state.
        if(item.getStatusX().equals("0")){
            //未领取
            DrawableUtil.setTextStrokeTheme(textView,1,2, ContextCompat.getColor(mContext,R.color.main_color));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
            textView.setText("领取");
        }else{
            DrawableUtil.setTextStrokeTheme(textView,1,2, ContextCompat.getColor(mContext,R.color.grey_999999));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.grey_999999));
            textView.setText("已领取");
        }

        // The button is registered in both states, so the click handler also receives taps on
        // coupons that were already claimed.
        helper.addOnClickListener(R.id.tv_coupon_get);
    }

}
