/*
 * Binds one message-list entry: sender avatar, the related video cover, sender name, time, message
 * text and a verification badge. Taps on the avatar are reported through the adapter's child-click
 * listener.
 */
package com.dy.yzjs.ui.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.VideoMsgListData;

public class MsgAdapter extends BaseQuickAdapter<VideoMsgListData.InfoBean.ListBean, BaseViewHolder> {

    public MsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMsgListData.InfoBean.ListBean item) {

        Glide.with(mContext).load(item.userPhoto)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_user));

        Glide.with(mContext).load(item.coverURL)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_video));

        // A null or empty content falls back to the text meaning "liked your video", so entries
        // without text read as likes.
        String msg = item.content;
        if(TextUtils.isEmpty(msg)){
            msg="赞了你的视频";
        }
        helper.setText(R.id.tv_nick, item.userName + "")
                .setText(R.id.tv_time, item.svatime + "");

        // The text goes through LiveChatAdapter.setSpanned together with the tv_content view
        // instead of a plain setText.
        LiveChatAdapter.setSpanned(msg,((TextView) helper.getView(R.id.tv_content)));

        // The badge visibility is set in both branches because a recycled row keeps whatever
        // visibility it had before.
        if(item.realnameStatus==1){
            helper.getView(R.id.iv_auth).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_auth).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_user);




    }

}
