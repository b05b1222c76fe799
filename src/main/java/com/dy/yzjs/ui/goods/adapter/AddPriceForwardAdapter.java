/*
 * Shows a list of price-markup options as "+N元" chips, keeps one selected position and reports the
 * markup at that position. The host calls restStatus with a tapped position, which redraws every
 * row so convert can restyle the selected chip; getPrice then reads the option stored at that
 * position.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;

public class AddPriceForwardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Selected position; it starts at 0, so the first option is highlighted before any call to
     * restStatus.
     */
    private int index;

    public AddPriceForwardAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void restStatus(int newIndex) {
        index = newIndex;
        notifyDataSetChanged();
    }

    public String getPrice() {

        // The label 不加价 maps to "0", and any other option text is returned unchanged. This throws
        // if the data has no element at index.
        if ("不加价".equals(getData().get(index))) {
            return "0";
        } else {
            return getData().get(index);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        if (index == helper.getAdapterPosition()) {
            ((TextView) helper.getView(R.id.tv_price)).setTextColor(ContextCompat.getColor(mContext, R.color._e07a3e));
            helper.getView(R.id.tv_price).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_11_color_e07a3e));
        } else {
            ((TextView) helper.getView(R.id.tv_price)).setTextColor(ContextCompat.getColor(mContext, R.color._2b2c2e));
            helper.getView(R.id.tv_price).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_11pt_cc_white));
        }


        helper.setText(R.id.tv_price, "+" + s + "元");
    }


}
