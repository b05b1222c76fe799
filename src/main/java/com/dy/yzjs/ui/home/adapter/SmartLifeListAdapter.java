/*
 * Fills each row of a smart-life brand list with the brand name and its icon, loaded through Glide
 * with the context given at construction.
 */
package com.dy.yzjs.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.SmartLifeData;

import java.util.List;

/**
 * Description:智慧生活列表
 */
public class SmartLifeListAdapter extends BaseQuickAdapter<SmartLifeData.InfoBean.BrandsListBean, BaseViewHolder> {

    /**
     * Held for Glide; it comes from the constructor rather than the base class's mContext.
     */
    private Context context;

    /**
     * Receives the initial data list as well as the context.
     */
    public SmartLifeListAdapter(int layout, List<SmartLifeData.InfoBean.BrandsListBean> data, Context context) {
        super(layout, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartLifeData.InfoBean.BrandsListBean item) {
        helper.setText(R.id.tv_smartlife_shop, item.getBrandName());

        //店铺icon
        Glide.with(context).load(item.getBrandImg())
                .into((ImageView) helper.getView(R.id.riv_smartlife_shop));
    }
}
