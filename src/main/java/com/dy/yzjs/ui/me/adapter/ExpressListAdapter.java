/*
 * Binds one row per shipment of an order: the carrier name and tracking number on one line, plus
 * the name and image of the first goods entry. The list passed to the constructor is marked
 * nullable.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.OrderListData;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<OrderListData.InfoBean.DataBean.ExpressBean, BaseViewHolder> {

    public ExpressListAdapter(int layoutResId, @Nullable List<OrderListData.InfoBean.DataBean.ExpressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListData.InfoBean.DataBean.ExpressBean item) {

        helper.setText(R.id.tv_express, item.expressName + ": " + item.expressNo);
        // Only the first goods entry is shown. With a null or empty list, the name is cleared and
        // the image falls back to the gray placeholder.
        if (item.express_goods != null && item.express_goods.size() > 0) {
            // The empty-string prefix makes a null goodsName or goodsImg become the text "null"
            // rather than passing null on.
            helper.setText(R.id.tv_goods_name, "" + item.express_goods.get(0).goodsName);

            Glide.with(mContext).load("" + item.express_goods.get(0).goodsImg)
                    .error(R.drawable.pic_default_gray)
                    .into((ImageView) helper.getView(R.id.iv_goods));
        } else {
            helper.setText(R.id.tv_goods_name, "");
            // Loading a null model still goes through Glide. This clears any image a recycled view
            // was showing, and the error drawable is displayed in its place.
            Glide.with(mContext).load((String) null)
                    .error(R.drawable.pic_default_gray)
                    .into((ImageView) helper.getView(R.id.iv_goods));
        }
    }

}
