/*
 * Draws a grid of member avatars only, with no names. When the owner flag is set, the last two
 * entries of the data are drawn as an add icon and a remove icon instead of photos.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.GroupMemberListData;

public class GroupMemberListAdapter extends BaseQuickAdapter<GroupMemberListData.InfoBean.UserListBean, BaseViewHolder> {
    /**
     * The flag is read only inside convert. After calling setGroupOwer, rows that are already
     * bound keep their old look until they are bound again.
     */
    private boolean isGroupOwer;

    public GroupMemberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setGroupOwer(boolean groupOwer) {
        isGroupOwer = groupOwer;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberListData.InfoBean.UserListBean item) {
        if (isGroupOwer) {
            // Worked case with 5 entries: position 4 gets the remove icon and position 3 gets the
            // add icon, whatever those two items hold. Positions 0 to 2 show photos.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_minusmember)
                        .into((ImageView) helper.getView(R.id.iv_head));
            } else if (helper.getAdapterPosition() == getData().size() - 2) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_addmember)
                        .into((ImageView) helper.getView(R.id.iv_head));
            } else {
                Glide.with(mContext)
                        .load(item.userPhoto)
                        .into((ImageView) helper.getView(R.id.iv_head));
            }
        } else {
            // Without owner rights, every entry, the last two included, is drawn from its
            // userPhoto URL.
            Glide.with(mContext)
                    .load(item.userPhoto)
                    .into((ImageView) helper.getView(R.id.iv_head));
        }
    }
}
