/*
 * Fills each row of a goods list with shop name, title, a price after the coupon, and a picture.
 * Some fields arrive as either a string or a list, and getContent reduces both to one string.
 */
package com.dy.yzjs.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.TaoBaoGoodsData;

import java.util.ArrayList;

public class TaoBaoGoodsListAdapter extends BaseQuickAdapter<TaoBaoGoodsData.InfoBean.ListBean, BaseViewHolder> {
    public TaoBaoGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaoBaoGoodsData.InfoBean.ListBean item) {

        double zkFinalPrice = Double.parseDouble(item.zk_final_price);
        // An empty coupon amount is written back into the item as "0", which changes the bound
        // data, so the parse below gets a number.
        if (TextUtils.isEmpty(item.coupon_amount)) item.coupon_amount = "0";
        double couponMoney = Double.parseDouble(item.coupon_amount);//优惠券金额
        // For example, "29.9" minus "5" gives 24.9, shown as "24.90" after two-decimal formatting.
        double result = zkFinalPrice - couponMoney;
        LogUtils.e("zk_final_price=" + zkFinalPrice + "    coupon_amount=" + couponMoney + "    result=" + String.format("%.2f", result));

        //店铺名称
        String shopName = getContent(item.shop_title);
        // The shop name view is hidden when the name resolves to an empty string.
        helper.setText(R.id.tv_shop_name, shopName)
                .setGone(R.id.tv_shop_name, !TextUtils.isEmpty(shopName));
        helper.setText(R.id.tv_good_name, item.title);
        helper.setText(R.id.tv_good_price, "" + String.format("%.2f", result));
        //商品主图
        Glide.with(mContext).load(getContent(item.pict_url))
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_goods));
    }

    /**
     * A string comes back as it is, a list gives its first element's text or "" when empty, and
     * anything else gives its toString.
     */
    private String getContent(Object content) {
        if (content instanceof String) {
            return (String) content;
        } else if (content instanceof ArrayList) {
            ArrayList list = (ArrayList) content;
            if (list.size() == 0) return "";
            return list.get(0).toString();
        } else {
            return content.toString();
        }
    }
}
