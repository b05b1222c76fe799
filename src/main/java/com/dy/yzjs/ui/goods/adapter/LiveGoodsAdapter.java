/*
 * Binds live-commerce goods to rows. It shows the image, the name, the commerce price and a
 * sold-count label, always hides the cashback tag and tints the status label with the app's main
 * color.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.GoodsCommerceData;
import com.example.mybase.utils.DrawableUtil;

public class LiveGoodsAdapter extends BaseQuickAdapter<GoodsCommerceData.InfoBean.ListBean, BaseViewHolder> {

    public LiveGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommerceData.InfoBean.ListBean item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.goodsImg).into(iv_goods);

        // Falls back to "已售0件" when saleNum is null or empty. For example, saleNum "12" gives
        // "已售12件".
        String saleNum="已售0件";
        if (!TextUtils.isEmpty(item.saleNum)){
            saleNum = "已售"+item.saleNum+"件";
        }

        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_shop_price, item.commercePrice)
                .setText(R.id.tv_sell,saleNum)
        ;

        // The cashback view exists in the row layout but is hidden for every item in this list.
        View  cash_return=helper.getView(R.id.tv_cash_return);
        cash_return.setVisibility(View.GONE);



        TextView mTvStatus = helper.getView(R.id.tv_status);
        // Styles the status label through DrawableUtil with 0, a 2dp value converted to pixels and
        // main_color resolved from resources.
        DrawableUtil.setTextSolidTheme(mTvStatus, 0,ConvertUtils.dp2px(2), ContextCompat.getColor(mContext,R.color.main_color));


    }
}
