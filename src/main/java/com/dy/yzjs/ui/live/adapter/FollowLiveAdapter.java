/*
 * Binds a followed live item as an avatar and nickname. The avatar falls back to the default head
 * image when it fails to load.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.VideoDetailData;

public class FollowLiveAdapter extends BaseQuickAdapter<VideoDetailData.LiveInfo, BaseViewHolder> {
    public FollowLiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailData.LiveInfo item) {

        Glide.with(mContext)
                .load(item.userPhoto)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_user));

        helper.setText(R.id.tv_nick, item.userName);
    }
}
