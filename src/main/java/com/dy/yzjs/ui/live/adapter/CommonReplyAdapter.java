/*
 * Binds one reply row inside a comment's nested list: avatar, nickname, time and spanned content.
 * The `tv_action` delete control is shown only when the reply belongs to the logged-in user. Its
 * click is handled by the listener that `CommonListAdapter` attaches.
 */
package com.dy.yzjs.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.VideoCommonData;
import com.dy.yzjs.utils.AppDiskCache;

public class CommonReplyAdapter extends BaseQuickAdapter<VideoCommonData.InfoBean.ListBean, BaseViewHolder> {
    public CommonReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommonData.InfoBean.ListBean item) {
        Glide.with(mContext)
                .load(item.userPhoto)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_nick, item.userName)
                .setText(R.id.tv_time, item.svatime)
                .setText(R.id.tv_common, item.content);
        TextView tv = helper.getView(R.id.tv_common);
        LiveChatAdapter.setSpanned(item.content,tv);
        TextView tv_action = helper.getView(R.id.tv_action);
        // The click is registered for every row, but on another user's reply the view is GONE and
        // cannot be tapped. `userId` must be non-null.
        if(item.userId.equals(AppDiskCache.getLogin().ID)){
            tv_action.setVisibility(View.VISIBLE);
        }else {
            tv_action.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_action);
    }
}
