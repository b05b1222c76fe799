/*
 * Lists shop categories as checkable rows. The name is shown with an empty-string concat, which
 * turns a null catName into "null". The check icon mirrors isSelect, which this adapter never
 * changes.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ShopTypeData;

public class ShopCateAdapter extends BaseQuickAdapter<ShopTypeData, BaseViewHolder> {

    public ShopCateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeData item) {

        helper.setText(R.id.tv_name, "" + item.catName);

        ImageView iv_sel = helper.getView(R.id.iv_sel);
        if (item.isSelect) {
            iv_sel.setImageResource(R.mipmap.icon_goods_sel);
        } else {
            iv_sel.setImageResource(R.mipmap.icon_goods_sel_no);
        }
    }
}
