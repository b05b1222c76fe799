/*
 * Binds each like on a post to a row showing the liker's name, the like time formatted by
 * TimeTools.getFriendCircleTime, and a circle-cropped avatar that falls back to the default head
 * image when loading fails.
 */
package com.dy.yzjs.ui.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.enity.SquareGoodData;
import com.dy.yzjs.utils.TimeTools;

public class SquareGoodAdapter extends BaseQuickAdapter<SquareGoodData.InfoBean.ListBean, BaseViewHolder> {

    public SquareGoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareGoodData.InfoBean.ListBean listBean) {
        helper.setText(R.id.tv_name, listBean.userName)
                .setText(R.id.tv_time, TimeTools.getFriendCircleTime(listBean.ass_add_time));
        Glide.with(mContext).load(listBean.userPhoto).circleCrop()
                .error(R.mipmap.default_head).into((ImageView) helper.getView(R.id.iv_head));
    }
}
