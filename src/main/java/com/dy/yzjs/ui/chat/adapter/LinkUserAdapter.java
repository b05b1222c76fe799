/*
 * Shows a contact-book friend as a nickname and a circular avatar, using the fixed item_link_user
 * layout.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.ContactBookData;

import java.util.List;

public class LinkUserAdapter extends BaseQuickAdapter<ContactBookData.InfoBean.ListBean, BaseViewHolder> {


    /**
     * The list passed in becomes the adapter's data. It is the list the caller later edits before
     * refreshing.
     */
    public LinkUserAdapter(List<ContactBookData.InfoBean.ListBean> data) {
        super(R.layout.item_link_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBookData.InfoBean.ListBean item) {
        helper.setText(R.id.tv_name, item.nickName);
        // circleCrop rounds the photo into a circle. There is no error image, so a failed load
        // leaves the view empty.
        Glide.with(mContext).load(item.userPhoto)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
