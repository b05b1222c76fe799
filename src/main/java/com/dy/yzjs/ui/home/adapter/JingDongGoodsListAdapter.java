/*
 * Binds goods rows from JingDongGoodsData. Each row shows the sku name, with an icon in front when
 * the item is marked hot, plus a shop label, the price and the first picture from the item's image
 * list.
 */
package com.dy.yzjs.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.JingDongGoodsData;

public class JingDongGoodsListAdapter extends BaseQuickAdapter<JingDongGoodsData.InfoBean.ListBean, BaseViewHolder> {

    public JingDongGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, JingDongGoodsData.InfoBean.ListBean item) {

        // For hot items, SpanUtils writes the type_hot icon, a 2-unit space and then skuName
        // straight into the TextView. Other items get plain text.
        if (TextUtils.equals(item.isHot, "1")) {
            TextView textView = helper.getView(R.id.tv_good_name);
            SpanUtils.with(textView)
                    .appendImage(R.mipmap.type_hot)
                    .appendSpace(2)
                    .append(item.skuName)
                    .create();

        } else {
            helper.setText(R.id.tv_good_name, item.skuName + "");
        }
        // A shopId of "0" shows a fixed store label instead of shopName.
        helper.setText(R.id.tv_shop_name,
                TextUtils.equals(item.shopInfo.shopId, "0") ? "京东自营" : item.shopInfo.shopName + "")
                .setText(R.id.tv_good_price, item.priceInfo.price + "");

        // Only the first entry of imageList is loaded, and a gray placeholder is shown on error.
        Glide.with(mContext).load(item.imageInfo.imageList.get(0).url + "")
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_goods));

    }

}
