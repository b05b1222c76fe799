/*
 * Binds the same live-room items as ShopLiveListAdapter but fills a grid card instead: background
 * image, viewer count and room title. It does not build the nested goods list that the parent
 * builds.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.LiveListData;

public class ShopLiveGridAdapter extends ShopLiveListAdapter {
    public ShopLiveGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListData.InfoBean.ListBean item) {
        Glide.with(mContext).
                load(item.live_background)
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_bg));
        // Appending "" turns online_num and title into strings, so setText always gets text. A
        // null value shows as "null".
        helper.setText(R.id.tv_num, item.online_num + "")
                .setText(R.id.tv_shop_name, item.title + "");
    }
}
