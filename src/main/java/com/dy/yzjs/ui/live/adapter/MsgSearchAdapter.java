/*
 * Binds a user search result: avatar, name, fan count and ID number. It also sets up a follow
 * button whose label and background follow item.status. Taps on the button and on the avatar are
 * both reported as child clicks.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.utils.ViewUtils;

public class MsgSearchAdapter extends BaseQuickAdapter<VideoDetailData, BaseViewHolder> {

    public MsgSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailData item) {

        Glide.with(mContext).load(item.userPhoto)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_user));

        helper

                .setText(R.id.tv_nick, item.userName + "")
                .setText(R.id.tv_content, "粉丝："+ViewUtils.getText2(item.fansNum) )
                .setText(R.id.tv_time, "ID号："+item.UID);

        TextView tv_action = (TextView) helper.getView(R.id.tv_action);

        helper.addOnClickListener(R.id.tv_action);
        // Status 2 shows "mutual follow" and status 1 shows "unfollow", both with the muted
        // background. Any other value, such as 0, shows "follow" with the standard background.
        if (item.status == 2) {
            tv_action.setText("互相关注");
            tv_action.setBackground(mContext.getDrawable(R.drawable.shape_bg_btn_4_no));
        } else if (item.status == 1) {
            tv_action.setText("取消关注");
            tv_action.setBackground(mContext.getDrawable(R.drawable.shape_bg_btn_4_no));
        } else {
            tv_action.setText("关注");
            tv_action.setBackground(mContext.getDrawable(R.drawable.shape_bg_btn_4));
        }


        // Registering both views lets the item-child-click listener tell avatar taps from button
        // taps by view id.
        helper.addOnClickListener(R.id.iv_user);

    }
}
