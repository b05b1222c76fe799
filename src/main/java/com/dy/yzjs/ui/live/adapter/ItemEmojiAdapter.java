/*
 * Renders each emoji entry as a circle-cropped image loaded from its image field, falling back to
 * a grey placeholder when the load fails. No child view is registered for clicks, so taps only
 * reach the adapter's item-click listener.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.EmojiData;

public class ItemEmojiAdapter extends BaseQuickAdapter<EmojiData, BaseViewHolder> {
    public ItemEmojiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiData item) {
        Glide.with(mContext).load(item.image)
                .apply(new RequestOptions().error(R.drawable.pic_default_gray).circleCrop())
                .into((ImageView) helper.getView(R.id.iv_emoji));
    }
}
