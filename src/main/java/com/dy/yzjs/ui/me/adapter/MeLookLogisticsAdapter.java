package com.dy.yzjs.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ExpressListBean;

public class MeLookLogisticsAdapter extends BaseQuickAdapter<ExpressListBean.InfoBean.TracesBean, BaseViewHolder> {
    public MeLookLogisticsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressListBean.InfoBean.TracesBean item) {

        // The first row gets a distinct status icon; other rows show none.
        // The list has no header, so the last row is at size - 1; only it hides the connector.
        helper.setGone(R.id.view_1, helper.getAdapterPosition() != getData().size() - 1);
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_status, R.mipmap.ic_lookwuliu);
        } else {
            // A reused first row drops its icon.
            helper.setImageResource(R.id.iv_status, 0);
        }

        // Prefixing "" turns any value type into text; a null shows as "null".
        helper.setText(R.id.tv_time, "" + item.AcceptTime)
                .setText(R.id.tv_content, "" + item.AcceptStation);
    }
}
