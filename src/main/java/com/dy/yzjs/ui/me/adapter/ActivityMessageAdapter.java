/*
 * Fills each activity-message row with its time, title, text and image, and reports taps on the
 * view-detail link to the adapter's child-click listener.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ActivityListData;

public class ActivityMessageAdapter extends BaseQuickAdapter<ActivityListData.ListBean, BaseViewHolder> {
    public ActivityMessageAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListData.ListBean item) {
        helper.setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_title, item.msgTitle)
                .setText(R.id.tv_detail, item.msgContent)
                .addOnClickListener(R.id.tv_look_activity_detail);

        Glide.with(mContext).load(item.msgImage).into((ImageView) helper.getView(R.id.iv_image));
        View viewById = helper.getView(R.id.iv_read_status);
        // The unread dot shows only when msgStatus is exactly "0"; any other value, null included,
        // hides it, which also resets recycled rows.
        viewById.setVisibility("0".equals(item.msgStatus) ? View.VISIBLE : View.GONE);
        //显示已读未读
    }
}
