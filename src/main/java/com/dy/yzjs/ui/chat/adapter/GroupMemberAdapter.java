/*
 * Shows group members as a circular avatar with the nickname under it. The avatar comes from each
 * member's userPhoto URL.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.GroupMemberListData;

/**
 * Shares the member item type with GroupMemberListAdapter, but this one always shows the name and
 * never draws action icons.
 */
public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberListData.InfoBean.UserListBean, BaseViewHolder> {

    public GroupMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberListData.InfoBean.UserListBean item) {
        Glide.with(mContext).load(item.userPhoto)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.nickName);
    }
}
