/*
 * Binds each complaint reason into a list row, showing its name in tv_cancle_info and its selected
 * state as an icon in iv_cancle_select.
 */
package com.dy.yzjs.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.common.ReasonData;

import java.util.List;

public class ComplaintAdapter extends BaseQuickAdapter<ReasonData.InfoBean.ComplaintBean,BaseViewHolder> {

    public ComplaintAdapter(int layoutResId, List<ReasonData.InfoBean.ComplaintBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonData.InfoBean.ComplaintBean item) {
        // A selected item shows icon_yixz and any other shows icon_weixz, so a changed flag
        // appears only once the row is bound again.
        helper.setText(R.id.tv_cancle_info,item.getDataName())
                .setImageResource(R.id.iv_cancle_select,item.isSelected()?R.mipmap.icon_yixz:R.mipmap.icon_weixz);
    }
}
