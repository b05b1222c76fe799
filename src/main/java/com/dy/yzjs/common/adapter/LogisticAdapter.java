/*
 * Binds each logistics company into a list row, using the row layout id passed by the caller.
 */
package com.dy.yzjs.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.common.LogisticData;

import java.util.List;

public class LogisticAdapter extends BaseQuickAdapter<LogisticData.InfoBean,BaseViewHolder> {

    public LogisticAdapter(int layoutResId, List<LogisticData.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticData.InfoBean item) {
        // The express name is the only field bound, so the row layout needs just tv_logistic_name.
        helper.setText(R.id.tv_logistic_name, item.getExpressName());
    }
}
