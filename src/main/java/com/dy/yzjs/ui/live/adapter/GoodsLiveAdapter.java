/*
 * Binds commerce goods rows that can be selected in one of two ways. With type 3 a text button is
 * shown, and with any other type a checkbox icon is shown. Both reflect `item.isSelect`. Only the
 * visible control's click is registered, so the owner's listener sees `tv_select` or `iv_sel`
 * depending on the type.
 */
package com.dy.yzjs.ui.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.GoodsCommerceData;

public class GoodsLiveAdapter extends BaseQuickAdapter<GoodsCommerceData.InfoBean.ListBean, BaseViewHolder> {
    public GoodsLiveAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type=type;
    }

    private int type;

    @Override
    protected void convert(final BaseViewHolder helper, GoodsCommerceData.InfoBean.ListBean item) {
        Glide.with(mContext)
                .load(item.goodsImg)
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_goods));
        String sale = "";
        // An empty or null `orderNum` shows "已售0件" (0 sold).
        if (!TextUtils.isEmpty(item.orderNum)) {
            sale = "已售" + item.orderNum + "件";
        } else {
            sale = "已售" + "0" + "件";
        }
        helper.setText(R.id.tv_goods_name, ""+item.goodsName)
                .setText(R.id.tv_money, "￥" + item.scalePrice)
                .setText(R.id.tv_price, ""+item.commercePrice)
                .setText(R.id.tv_sale, sale);

        TextView tv = helper.getView(R.id.tv_select);

        ImageView iv_sel = helper.getView(R.id.iv_sel);
        // In this library `setGone(id, true)` makes the view VISIBLE and `false` makes it GONE, so
        // exactly one control shows. The button reads "已添加" (added) with the cancel style, or "添加"
        // (add) with the red style.
        if (type == 3) {
            helper.setGone(R.id.tv_select, true)
                    .setGone(R.id.iv_sel, false);
            if (item.isSelect) {
                tv.setText("已添加");
                tv.setBackgroundResource(R.drawable.shape_bg_cancal);
            } else {
                tv.setText("添加");
                tv.setBackgroundResource(R.drawable.shape_24pt_fe3838);
            }
            helper.addOnClickListener(R.id.tv_select);
        } else  {
            helper.setGone(R.id.tv_select, false)
                    .setGone(R.id.iv_sel, true);
            if (item.isSelect) {
                iv_sel.setImageResource(R.mipmap.icon_goods_sel);
            } else {
                iv_sel.setImageResource(R.mipmap.icon_goods_sel_no);
            }
            helper.addOnClickListener(R.id.iv_sel);
        }
    }
}
