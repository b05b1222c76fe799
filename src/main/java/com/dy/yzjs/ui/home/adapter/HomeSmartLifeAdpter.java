/*
 * Shows each smart-life entry on the home page as a single picture, loading adFile into
 * iv_good_picture with Glide. The list and the Context used for loading are both supplied to the
 * constructor. No text is bound for these rows.
 */
package com.dy.yzjs.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.HomeData;

import java.util.List;

/**
 * 注释：首页  智慧生活 适配器
 */
public class HomeSmartLifeAdpter extends BaseQuickAdapter<HomeData.InfoBean.LifeBean, BaseViewHolder> {

    private Context context;

    public HomeSmartLifeAdpter(int layoutResId, List<HomeData.InfoBean.LifeBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeData.InfoBean.LifeBean lifeBean) {
        Glide.with(context).load(lifeBean.adFile).into((ImageView) holder.getView(R.id.iv_good_picture));
    }
}
