/*
 * Binds complaint rows: goods name, spec, status text and a center-cropped goods image. The price
 * is built as a spannable string, so the currency sign can be sized apart from the digits.
 */
package com.dy.yzjs.ui.me.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ComplaintListData;

public class MeComplaintAdapter extends BaseQuickAdapter<ComplaintListData.DataBean, BaseViewHolder> {

    public MeComplaintAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintListData.DataBean item) {


        String priceText="¥"+item.goodsPrice;
        SpannableString ssb = new SpannableString(priceText);
        int defaultSize = 12;
        // The span from 0 to 1 covers only the leading ¥ and sets it to 12 dip because of the true
        // flag, so the number keeps the TextView's own size. Exclusive bounds stop the span from
        // growing when text is inserted at its edges.
        ssb.setSpan(new AbsoluteSizeSpan(defaultSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_name,item.goodsName)
                .setText(R.id.tv_spec_name,item.goodsSpecNames)
                .setText(R.id.tv_status,item.complainStatus)
                .setText(R.id.tv_money,ssb);
        Glide.with(mContext).load(item.goodsImg).apply(new RequestOptions().centerCrop()).into((ImageView) helper.getView(R.id.iv_image));


    }
}
