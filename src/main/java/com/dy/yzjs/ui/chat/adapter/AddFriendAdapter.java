/*
 * Binds each row of a user list: the name goes into the text view, and the photo loads through
 * Glide, falling back to the default head image when loading fails.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.AddFriendData;

public class AddFriendAdapter extends BaseQuickAdapter<AddFriendData.InfoBean.ListBean, BaseViewHolder> {


    public AddFriendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddFriendData.InfoBean.ListBean observerData) {
        // Joining with "" turns a null name into the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.tv_name, "" + observerData.userName);
        // A null photo becomes the string "null" here, so its load fails and the default head is
        // shown.
        Glide.with(mContext).load("" + observerData.userPhoto).error(R.mipmap.default_head).into((ImageView) helper.getView(R.id.iv_head));
    }
}
