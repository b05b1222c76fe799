/*
 * Binds the rows of the news list. Each ListBean supplies a title, a formatted time and a cover
 * image, which Glide loads into a rounded image view.
 */
package com.dy.yzjs.ui.welfare.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.welfare.entity.WelfareNewData;
import com.makeramen.roundedimageview.RoundedImageView;

public class WelfareNewsAdapter extends BaseQuickAdapter<WelfareNewData.InfoBean.ListBean, BaseViewHolder> {

    public WelfareNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareNewData.InfoBean.ListBean item) {
        // Appending "" turns each value into a String for setText.
        helper.setText(R.id.tv_title, item.title + "")
                .setText(R.id.tv_time, getTime(item.add_time) + "")
        ;
        // Glide crops the image to fill the view, and shows the default drawable if loading fails.
        Glide.with(mContext)
                .load(item.image)
                .centerCrop()
                .error(R.drawable.pic_default_white)
                .into((RoundedImageView) helper.getView(R.id.iv_bg));
    }

    /**
     * add_time holds seconds, so "5" becomes 5000 ms before TimeUtils formats it. Input that is
     * null or not a number makes parseLong throw.
     */
    private String getTime(String add_time) {
        return TimeUtils.millis2String(Long.parseLong(add_time) * 1000L);
    }
}
