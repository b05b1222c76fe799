/*
 * Lists sent-gift notices. Each row shows the sender's avatar and the gift's picture, both loaded
 * from URLs with their own fallback images, and the sender's name above a line that puts the
 * "sent" verb in front of the gift name. No child views are registered for clicks.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.SendGiftBean;

public class LiveGiftAdapter extends BaseQuickAdapter<SendGiftBean, BaseViewHolder> {
    public LiveGiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendGiftBean item) {
        Glide.with(mContext).load(item.getUserPhoto())
                .apply(new RequestOptions().error(R.mipmap.default_head))
                .into((ImageView) helper.getView(R.id.user_avatar));
        Glide.with(mContext).load(item.getGiftImageName())
                .apply(new RequestOptions().error(R.drawable.pic_default_gray))
                .into((ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_gift_name, "送出" + item.getGiftName());
    }
}
