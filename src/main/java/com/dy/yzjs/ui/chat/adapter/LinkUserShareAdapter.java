/*
 * Lists contacts for sharing. Each row shows a nickname, an avatar and a tick icon that reflects
 * the item's isSelect flag.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.ContactBookData;

import java.util.List;

public class LinkUserShareAdapter extends BaseQuickAdapter<ContactBookData.InfoBean.ListBean, BaseViewHolder> {


    public LinkUserShareAdapter(List<ContactBookData.InfoBean.ListBean> data) {
        super(R.layout.item_link_user_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBookData.InfoBean.ListBean item) {
        helper.setText(R.id.tv_name, item.nickName);
        Glide.with(mContext).load(item.userPhoto)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
        // The icon is chosen from isSelect at bind time only. After toggling the flag, the caller
        // must notify the adapter before the row updates.
        helper.setImageResource(R.id.iv_status, item.isSelect ? R.mipmap.icon_select : R.mipmap.icon_selectn);
    }
}
