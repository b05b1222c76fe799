/*
 * Shows one invite record per row: the invited user's photo, name and ID, the time of the record
 * and the invite score it earned.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.InviteBillData;

public class MeRecommendBillAdapter extends BaseQuickAdapter<InviteBillData.ListBean, BaseViewHolder> {

    public MeRecommendBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteBillData.ListBean item) {

        Glide.with(mContext).load(item.userPhoto).into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_record_time, item.createTime);
        helper.setText(R.id.tv_user_name, item.userName);
        // Only the ID gets a label, with a full-width colon; the score and time are shown as raw
        // strings.
        helper.setText(R.id.tv_user_id, "ID：" + item.ID);
        helper.setText(R.id.tv_score, item.inviteScore);
    }
}
