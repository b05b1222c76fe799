/*
 * Renders report reasons as selectable chips. Each chip shows the item's detail text, in a yellow
 * colour and outline when isSelect is true and in a white style otherwise.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.ReportData;
import com.dy.yzjs.ui.live.fragment.ReportFragment;

public class ReportAdapter extends BaseQuickAdapter<ReportData.InfoBean, BaseViewHolder> {

    public ReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    ReportFragment fragment;

    public void setFragment(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportData.InfoBean item) {

        TextView tvInfo = helper.getView(R.id.tv_info);
        tvInfo.setText(item.detail);
        // Selection is read only from item.isSelect, so whatever changes that flag must refresh
        // the item for the style to follow. Both branches set the colour and background so a
        // recycled view never keeps a stale style.
        if (item.isSelect) {
            tvInfo.setTextColor(mContext.getResources().getColor(R.color.color_ffff00));
            tvInfo.setBackground(mContext.getResources().getDrawable(R.drawable.shape_4_ffff00));

        } else {
            tvInfo.setTextColor(mContext.getResources().getColor(R.color.white));
            tvInfo.setBackground(mContext.getResources().getDrawable(R.drawable.shape_4_60_white));
        }


    }


}
