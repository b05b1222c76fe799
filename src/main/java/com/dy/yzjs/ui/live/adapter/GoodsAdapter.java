/*
 * Binds product rows for a goods list: image, name, price, the `bringPrice` field, and a
 * sold-count label. The `tv_select` click is registered for the owner's child-click listener.
 */
package com.dy.yzjs.ui.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.activity.GoodsListActivity;
import com.dy.yzjs.ui.live.data.GoodsBringData;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBringData.InfoBean.GoodsListBean, BaseViewHolder> {
    public GoodsAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type=type;
    }

    private int type;
    GoodsListActivity activity;

    public void setActivity(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsBringData.InfoBean.GoodsListBean item) {
        Glide.with(mContext)
                .load(item.goodsImg)
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_goods));
        String sale = "";
        // For example, `orderNum` "12" gives "已售12件" (12 sold). A null or empty value gives "已售0件"
        // instead of printing "null".
        if (!TextUtils.isEmpty(item.orderNum)) {
            sale = "已售" + item.orderNum + "件";
        } else {
            sale = "已售" + "0" + "件";
        }
        helper.setText(R.id.tv_goods_name, ""+item.goodsName)
                .setText(R.id.tv_money, "￥" + item.scalePrice)
                .setText(R.id.tv_price, ""+item.bringPrice)
                .setText(R.id.tv_sale, sale);

        helper.addOnClickListener(R.id.tv_select);
    }
}
