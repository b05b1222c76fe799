/*
 * One row of the given layout per string; convert leaves each row's views exactly as inflated.
 */
package com.dy.yzjs.ui.equity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 实体会员-权益
 */
public class EntityEquityListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EntityEquityListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
