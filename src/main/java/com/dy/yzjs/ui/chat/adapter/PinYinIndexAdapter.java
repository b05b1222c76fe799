/*
 * Binds each index string unchanged into tv_index, one per row.
 */
package com.dy.yzjs.ui.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;

public class PinYinIndexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PinYinIndexAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_index, item);
    }
}
