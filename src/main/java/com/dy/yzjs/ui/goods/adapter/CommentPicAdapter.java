/*
 * Shows review photos, loading each URL with Glide and sizing each image as a square one fifth of
 * the screen width.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;

public class CommentPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CommentPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        Glide.with(mContext).load(s + "").into((ImageView) helper.getView(R.id.iv_comment));

        // Replaces the view's params with fresh LinearLayout params of screen width / 5 per side
        // (216px on a 1080px screen). Any margins from the layout file are dropped.
        helper.getView(R.id.iv_comment).post(() -> {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.width = ScreenUtils.getScreenWidth() / 5;
            layoutParams.height = ScreenUtils.getScreenWidth() / 5;
            helper.getView(R.id.iv_comment).setLayoutParams(layoutParams);
        });
    }
}
