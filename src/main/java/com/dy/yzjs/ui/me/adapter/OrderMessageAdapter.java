/*
 * Binds order notification messages to rows showing time, title, body and image, plus an unread
 * marker. A "view order detail" tap is reported through the adapter's child click listener.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.OrderMessageData;

public class OrderMessageAdapter extends BaseQuickAdapter<OrderMessageData.ListBean, BaseViewHolder> {
    public OrderMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMessageData.ListBean item) {
        helper.setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_title, item.msgTitle)
                .setText(R.id.tv_detail, item.msgContent)
                .addOnClickListener(R.id.tv_look_order_detail);

        Glide.with(mContext).load(item.image)
                .into((ImageView) helper.getView(R.id.iv_image));
        // The unread dot shows only when msgStatus is "0". Any other value, including null, hides
        // it.
        helper.getView(R.id.iv_read_status).setVisibility(("0".equals(item.msgStatus)) ? View.VISIBLE : View.GONE);
    }
}
