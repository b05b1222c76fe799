/*
 * Binds one group member per row into a member-avatar list, showing a leader tag on some rows and
 * the member's photo in a round image. The list is passed in at construction and each row is
 * filled only from its own item.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.goods.entity.GroupMemberData;
import com.example.mybase.utils.DrawableUtil;

import java.util.List;

public class GroupMemberHeadAdapter extends BaseQuickAdapter<GroupMemberData.InfoBean.ListBean, BaseViewHolder> {

    public GroupMemberHeadAdapter(int layoutResId, @Nullable List<GroupMemberData.InfoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberData.InfoBean.ListBean item) {
        // The tag shows only when isCommander is exactly "1". A null or any other value hides it,
        // and comparing from the literal keeps a null flag from throwing.
        helper.getView(R.id.tv_tag).setVisibility("1".equals(item.isCommander) ? View.VISIBLE : View.GONE);
        DrawableUtil.setTextStrokeTheme(helper.getView(R.id.tv_tag), 0, ConvertUtils.dp2px(7),
                ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color._e07a3e));
        // A failed or null photo falls back to the ic_wurencj image.
        Glide.with(mContext).load(item.userPhoto)
                .apply(new RequestOptions().error(R.mipmap.ic_wurencj)).into((CircleImageView) helper.getView(R.id.iv_head));
    }
}
