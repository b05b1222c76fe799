/*
 * Fills each row of a goods list with name, shop name, a price computed from cents after the
 * coupon, and a picture.
 */
package com.dy.yzjs.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.PinDuoDuoGoodsData;

import java.math.BigDecimal;

public class PinDuoduoGoodsListAdapter extends BaseQuickAdapter<PinDuoDuoGoodsData.InfoBean.ListBean, BaseViewHolder> {

    public PinDuoduoGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinDuoDuoGoodsData.InfoBean.ListBean item) {

        helper.setText(R.id.tv_good_name, "" + item.goods_name);//商品名称
        helper.setText(R.id.tv_shop_name, "" + item.mall_name)//品牌名称
                .setText(R.id.tv_good_price, "" + changeF2Y(item.min_group_price, item.coupon_discount));//最新价格

        // The thumbnail is preferred; the full image URL is used when the thumbnail is null or
        // empty.
        String imgUrl = TextUtils.isEmpty(item.goods_thumbnail_url) ? item.goods_image_url : item.goods_thumbnail_url;
        //商品主图
        Glide.with(mContext)
                .load("" + imgUrl)
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_goods));
    }

    /**
     * 分转元：BigDecimal
     *
     * @return 最低价减去优惠券后的金额（元）
     */
    private String changeF2Y(String minPrice, String coupon) {
        // Both inputs are whole-cent integer strings, and dividing a whole number by 100 at scale
        // 2 is always exact, so ROUND_UNNECESSARY never has to round. For example, "1990" and
        // "500" give 19.90 - 5.00 = 14.90. Long.parseLong needs a digit string.
        BigDecimal decimalA = BigDecimal.valueOf(Long.parseLong(minPrice)).divide(new BigDecimal(100),
                2, BigDecimal.ROUND_UNNECESSARY);
        BigDecimal decimalB = BigDecimal.valueOf(Long.parseLong(coupon)).divide(new BigDecimal(100),
                2, BigDecimal.ROUND_UNNECESSARY);
        BigDecimal result = decimalA.subtract(decimalB);
        // Logs the inputs and the result at error level on every bind.
        LogUtils.e("decimalMinPrice=" + decimalA + "    decimalCoupon=" + decimalB + "  result=" + result.toString());

        return result.toString();
    }
}
