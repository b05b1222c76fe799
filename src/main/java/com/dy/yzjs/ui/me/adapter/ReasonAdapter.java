/*
 * Renders address entries: the recipient and phone on one line, then city plus street address. It
 * also shows a badge for the default address and reports edit and delete taps as child clicks.
 */
package com.dy.yzjs.ui.me.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.AddressListData;
import com.example.mybase.utils.DrawableUtil;

public class ReasonAdapter extends BaseQuickAdapter<AddressListData.ListBean, BaseViewHolder> {

    private Context context;

    public ReasonAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListData.ListBean item) {
        // Name and phone are separated by five spaces, and the city and address are joined with no
        // separator.
        helper.setText(R.id.tv_user_info, item.userName + "     " + item.userPhone);
        helper.setText(R.id.tv_add_info, item.city + item.userAddress);

        // Only "1" marks the default address. The badge is filled with a rounded solid colour, and
        // otherwise it is made invisible but still takes up its space.
        if (item.isDefault.equals("1")) {
            helper.setVisible(R.id.tv_default, true);
            DrawableUtil.setTextSolidTheme(helper.getView(R.id.tv_default), 0,
                    3, ContextCompat.getColor(mContext, R.color._e07a3e));
        } else {
            helper.setVisible(R.id.tv_default, false);
        }

        // The caller's child click listener tells edit from delete by view id.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);
    }
}
