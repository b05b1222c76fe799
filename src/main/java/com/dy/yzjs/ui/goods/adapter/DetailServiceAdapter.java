/*
 * Binds each service guarantee's name, description and icon into a row, loading the icon with
 * Glide.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.ServiceAccredsBean;

public class DetailServiceAdapter extends BaseQuickAdapter<ServiceAccredsBean, BaseViewHolder> {

    public DetailServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAccredsBean s) {
        helper.setText(R.id.tv_service, s.accredName)
                .setText(R.id.tv_detail, s.accredDesc);

        // The URL is passed without a "" suffix, so a null accredImg reaches Glide as null.
        Glide.with(mContext).load(s.accredImg).into((ImageView) helper.getView(R.id.iv_service));
    }
}
