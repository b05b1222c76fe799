/*
 * Binds one-yuan raffle items with image, progress, name, price and remaining slots. A status tag
 * shows "ended" once the end time has passed, "full" when no slots remain, and is hidden
 * otherwise.
 */
package com.dy.yzjs.ui.home.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.OneYuanDrawData;
import com.example.mybase.utils.DateUtils;

import java.util.List;

public class OneYuanDrawAdapter extends BaseQuickAdapter<OneYuanDrawData.InfoBean.ListBean, BaseViewHolder> {

    public OneYuanDrawAdapter(int layoutResId, List<OneYuanDrawData.InfoBean.ListBean> data) {
        super(layoutResId,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanDrawData.InfoBean.ListBean item) {
        Glide.with(mContext).load(item.getGoodsImg())
                .into((ImageView) helper.getView(R.id.iv_good_picture));
        ProgressBar progressBar = helper.getView(R.id.pb_good_progress);
        // rate is parsed as a whole number and used directly as the progress value. The bar's
        // maximum comes from the layout.
        progressBar.setProgress(Integer.parseInt(item.getRate()));
        helper.setText(R.id.tv_good_describe, item.getGoodsName());
        helper.setText(R.id.tv_good_price, item.getRafflePrice());
        helper.setText(R.id.tv_remain_num, "剩"+item.getResidualNum()+"个名额");
        //已过期，显示已结束
        if(System.currentTimeMillis() > DateUtils.getStringToDate(item.getEndTime())){
            helper.setVisible(R.id.tv_has_full,true);
            helper.setText(R.id.tv_has_full, "已结束");
        }else {//未过期，判断名额是否已满
            // A remaining count of 0 or less counts as full.
            if (Integer.parseInt(item.getResidualNum()) < 1) {//名额已满
                helper.setVisible(R.id.tv_has_full,true);
                helper.setText(R.id.tv_has_full, "已满员");
            } else {//未满
                // Hidden explicitly so that a recycled row does not keep a previous item's tag.
                helper.setVisible(R.id.tv_has_full,false);
            }
        }

    }



}
