/*
 * Shows group-buy members' avatars in round image views and tags the member whose isCommander is
 * "1". The tag's fill and stroke are restyled on every bind.
 */
package com.dy.yzjs.ui.me.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.dy.yzjs.ui.me.entity.AssembleInfoData;
import com.example.mybase.utils.DrawableUtil;

import java.util.List;

/**
 * 拼团头像adapter
 */
public class AssembleHeadAdapter extends BaseQuickAdapter<AssembleInfoData.ListBean, BaseViewHolder> {
    public AssembleHeadAdapter(int layoutId, List<AssembleInfoData.ListBean> dataList) {
        super(layoutId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssembleInfoData.ListBean item) {

        // Any other isCommander value, or null, hides the tag, which also clears it from recycled
        // rows.
        helper.getView(R.id.tv_tag).setVisibility("1".equals(item.isCommander) ? View.VISIBLE : View.GONE);
        DrawableUtil.setTextStrokeTheme(helper.getView(R.id.tv_tag), 0, ConvertUtils.dp2px(7), ContextCompat.getColor(mContext, R.color.white),
                ContextCompat.getColor(mContext, R.color._e07a3e));
        // error() sets the image for a failed load. With no fallback set, Glide also shows it when
        // userPhoto is null.
        RequestOptions request = new RequestOptions().error(R.mipmap.ic_wurencj);
        Glide.with(mContext).load(item.userPhoto).apply(request).into((CircleImageView) helper.getView(R.id.iv_head));
    }
}
