/*
 * Binds each followed streamer row: convert loads the head image center-cropped, fills in the
 * nickname and follower count, and adds live cues taken from is_live.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.FollowLiveData;

public class CollectionLiveAdapter extends BaseQuickAdapter<FollowLiveData.ListBean, BaseViewHolder> {

    public CollectionLiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowLiveData.ListBean item) {

        Glide.with(mContext).load(item.live_head).apply(new RequestOptions().centerCrop()).into((ImageView) helper.getView(R.id.iv_image));
        // Only an is_live equal to "1" counts as live, and calling equals on the literal makes a
        // null flag count as not live. setGone with true shows the live badge and with false hides
        // it, while the enter-room label is cleared to an empty string.
        helper.setText(R.id.tv_enter, "1".equals(item.is_live) ? "进入直播间" : "")
                .setText(R.id.tv_shop_name, item.live_nick)
                .setText(R.id.tv_num, "粉丝 " + item.follow_sum)
                .setGone(R.id.iv_live, "1".equals(item.is_live));
    }

}
