/*
 * Lists incoming friend requests with the requester's name, message and avatar. It also has a
 * status button tv_look whose text and style follow isUse.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.NewFriendListData;

public class NewFriendListAdapter extends BaseQuickAdapter<NewFriendListData.InfoBean.ListBean, BaseViewHolder> {


    public NewFriendListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFriendListData.InfoBean.ListBean item) {
        // tv_look is registered for child clicks on every row, whatever its status, so the click
        // handler has to check isUse itself.
        helper.setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_content, item.content)
                .addOnClickListener(R.id.tv_look);
        // If the photo fails to load, the default head image is shown.
        Glide.with(mContext).load(item.userPhoto)
                .error(R.mipmap.default_head)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.iv_photo));
        switch (item.isUse) {
            // isUse "0" and "2" share a plain style: grey text on white, with different labels.
            // Only "1" gets the white-on-filled-shape actionable look.
            case "0":
                helper.setText(R.id.tv_look, "已拒绝")
                        .setTextColor(R.id.tv_look, ContextCompat.getColor(mContext, R.color.font_ff66))
                        .setBackgroundColor(R.id.tv_look, ContextCompat.getColor(mContext, R.color.white));
                break;
            case "1":
                helper.setText(R.id.tv_look, "查看")
                        .setTextColor(R.id.tv_look, ContextCompat.getColor(mContext, R.color.white))
                        .setBackgroundRes(R.id.tv_look, R.drawable.shape_5pt_cc_ed6d49);
                break;
            case "2":
                helper.setText(R.id.tv_look, "已添加")
                        .setTextColor(R.id.tv_look, ContextCompat.getColor(mContext, R.color.font_ff66))
                        .setBackgroundColor(R.id.tv_look, ContextCompat.getColor(mContext, R.color.white));
                break;
        }
    }
}
