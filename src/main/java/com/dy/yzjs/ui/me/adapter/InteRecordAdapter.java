/*
 * Lists points-exchange records. Each row loads the product image center-cropped with Glide and
 * shows the name, the point price and a status line. Status "1" counts as shipped and also shows
 * the courier name and tracking number; any other status shows pending and hides that line.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.ScoreConvertBillData;

public class InteRecordAdapter extends BaseQuickAdapter<ScoreConvertBillData.ListBean, BaseViewHolder> {

    public InteRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreConvertBillData.ListBean item) {

        Glide.with(mContext).load(item.image).apply(new RequestOptions().centerCrop()).into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_name,item.name)
                .setText(R.id.tv_money, item.pigMoney);
        // In this library's BaseViewHolder, setGone(id, true) makes the view visible and false
        // hides it. A null status throws on equals.
        if (item.status.equals("1")) {
            helper.setText(R.id.tv_status,"已发货");
            helper.setGone(R.id.tv_express_name,true);
            helper.setText(R.id.tv_express_name,"物流公司："+item.expressName+"    物流单号："+item.expressNo);
        } else {
            helper.setGone(R.id.tv_express_name,false);
            helper.setText(R.id.tv_status,"待发货");
        }
    }
}
