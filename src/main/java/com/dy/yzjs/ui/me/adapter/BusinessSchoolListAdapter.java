/*
 * Binds business-school articles into rows with title, visitor count and creation time, and a
 * cover image cropped to fill its view.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.BusinessSchoolListData;

/**
 * 商业大学列表
 */
public class BusinessSchoolListAdapter extends BaseQuickAdapter<BusinessSchoolListData.ListBean, BaseViewHolder> {
    public BusinessSchoolListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessSchoolListData.ListBean item) {
        helper.setText(R.id.tv_title, item.articleTitle)
                .setText(R.id.tv_visitor_num, item.visitorNum)
                .setText(R.id.tv_time, item.createTime);
        // centerCrop scales the cover to fill the whole view and trims the overflow, so covers of
        // any aspect ratio keep the row's shape.
        Glide.with(mContext).load(item.coverImg).apply(new RequestOptions().centerCrop())
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
