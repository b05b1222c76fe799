/*
 * Binds one row per invited downline user. Glide loads the avatar, and the record time, user name,
 * ID with an ID： prefix, rank name and sales amount with a ¥ prefix are written straight from the
 * bean, with no formatting or checks.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.InviteBillData;

/**
 * <pre>
 *     desc   : 我的 - 下级
 * </pre>
 */
public class MeRecommendBillNextAdapter extends BaseQuickAdapter<InviteBillData.ListBean, BaseViewHolder> {

    public MeRecommendBillNextAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteBillData.ListBean item) {
        // Glide ties this image request to the lifecycle of mContext and loads it asynchronously
        // into the row's image view.
        Glide.with(mContext).load(item.userPhoto).into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_record_time, item.createTime);
        helper.setText(R.id.tv_user_name, item.userName);
        helper.setText(R.id.tv_user_id, "ID：" + item.ID);
        helper.setText(R.id.tv_member_name,item.rankName);
        helper.setText(R.id.tv_money, "¥" + item.saleMoney);
    }
}
