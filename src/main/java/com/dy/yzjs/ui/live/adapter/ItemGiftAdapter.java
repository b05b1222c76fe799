/*
 * Draws the gift picker. Each cell shows the gift's picture, name and price in coins in one of two
 * layouts, which swap according to the item's select flag. Taps on tv_give go to the child-click
 * listener.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.GiftData;

public class ItemGiftAdapter extends BaseQuickAdapter<GiftData, BaseViewHolder> {
    public ItemGiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftData item) {
        Glide.with(mContext).load(item.getImage())
                .apply(new RequestOptions().error(R.drawable.pic_default_gray))
                .into((ImageView) helper.getView(R.id.iv_gift));
        // ll_select and ll_normal get opposite flags, so exactly one is visible. A caller that
        // changes isSelect must refresh the row for the swap to show. The price is set twice
        // because each layout has its own price text.
        helper.setGone(R.id.ll_select, item.isSelect())
                .setGone(R.id.ll_normal, !item.isSelect())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_money, item.getMoney() + "宇宙币")
                //所需宇宙币
                .setText(R.id.tv_money_hide, item.getMoney() + "宇宙币")
                .addOnClickListener(R.id.tv_give);
    }
}
