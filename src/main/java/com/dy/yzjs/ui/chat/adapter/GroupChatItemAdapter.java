/*
 * Draws one avatar tile in a group-chat section. It shows the nickname and loads the image URL
 * cropped to a circle.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.GroupChatListData;

import java.util.List;

public class GroupChatItemAdapter extends BaseQuickAdapter<GroupChatListData.InfoBean.ListBean, BaseViewHolder> {


    /**
     * The layout is fixed to item_group_chat. The list passed in is the section's own member list,
     * which the parent row supplies.
     */
    public GroupChatItemAdapter(List<GroupChatListData.InfoBean.ListBean> data) {
        super(R.layout.item_group_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupChatListData.InfoBean.ListBean item) {
        helper.setText(R.id.tv_name, item.nickName);
        Glide.with(mContext).load(item.image)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
