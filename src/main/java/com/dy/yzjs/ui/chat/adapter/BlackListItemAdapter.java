/*
 * Binds one blocked user's row: the nickname, a circle-cropped photo, and the remove button
 * registered as a child click for the owning adapter to handle.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.BlackListData;

public class BlackListItemAdapter extends BaseQuickAdapter<BlackListData.InfoBean.ListBean,BaseViewHolder> {

    public BlackListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListData.InfoBean.ListBean item) {
        // addOnClickListener on tv_remove is what lets BlackListAdapter's
        // setOnItemChildClickListener receive taps on that button.
        helper.setText(R.id.tv_name, item.nickName)
                .addOnClickListener(R.id.tv_remove);
        // No error image is set, so a failed load leaves the image view as it was.
        Glide.with(mContext).load(item.userPhoto).circleCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
