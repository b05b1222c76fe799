/*
 * Renders each saved address as name and phone, then the city joined to the street address, plus a
 * default badge. The edit and delete buttons are reported as child clicks.
 */
package com.dy.yzjs.ui.me.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.AddressListData;
import com.example.mybase.utils.DrawableUtil;

/**
 * 地址
 *
 */
public class AddressAdapter extends BaseQuickAdapter<AddressListData.ListBean, BaseViewHolder> {
    public AddressAdapter(int layoutId, Context context) {
        super(layoutId);
        this.context = context;
    }

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, AddressListData.ListBean item) {

        helper.setText(R.id.tv_user_info, item.userName + "     " + item.userPhone);
        helper.setText(R.id.tv_add_info, item.city + item.userAddress);
        // Only "1" marks the default address. Hiding the badge in the other branch matters because
        // a recycled row may still show it from an earlier address.
        if (item.isDefault.equals("1")) {
            helper.setVisible(R.id.tv_default, true);
            DrawableUtil.setTextSolidTheme(helper.getView(R.id.tv_default), 0, 3, ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            helper.setVisible(R.id.tv_default, false);
        }
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);

    }
}
