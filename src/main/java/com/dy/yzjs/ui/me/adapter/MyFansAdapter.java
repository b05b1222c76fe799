/*
 * Shows one followed streamer per row with a centre-cropped head image, nickname and fan count;
 * the enter-room text and the live icon appear only while is_live is "1".
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.MyFansData;

public class MyFansAdapter extends BaseQuickAdapter<MyFansData.InfoBean.ListBean, BaseViewHolder> {
    public MyFansAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansData.InfoBean.ListBean item) {
        Glide.with(mContext).load(item.live_head).apply(new RequestOptions().centerCrop()).into((ImageView) helper.getView(R.id.iv_image));
        // Because "1".equals is used, a null is_live counts as not live. setGone with true shows
        // the icon, so it is hidden on rows that are not live.
        helper.setText(R.id.tv_enter, "1".equals(item.is_live) ? "进入直播间" : "")
                .setText(R.id.tv_shop_name, item.live_nick)
                .setText(R.id.tv_num, "粉丝 " + item.follow_sum)
                .setGone(R.id.iv_live, "1".equals(item.is_live));
    }
}
