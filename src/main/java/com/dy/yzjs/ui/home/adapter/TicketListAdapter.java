/*
 * Binds each ticket goods item into one row of a quick-adapter list. It loads the cover image with
 * Glide, fills in the title and current price, and prints the official price struck through. The
 * row background and a check mark follow the item's own selected flag. A caller that flips
 * isSelected must refresh the adapter before the row changes.
 */
package com.dy.yzjs.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.TicketListData;

import java.util.List;

public class TicketListAdapter extends BaseQuickAdapter<TicketListData.InfoBean.GoodsListBean, BaseViewHolder> {
    /**
     * Glide.with uses this context for image loading, and the adapter holds it for its whole
     * lifetime.
     */
    private Context context;
    public TicketListAdapter(int layoutResId, @Nullable List<TicketListData.InfoBean.GoodsListBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketListData.InfoBean.GoodsListBean item) {
        //封面图
        Glide.with(context).load(item.getCoverImg()).into((ImageView) helper.getView(R.id.iv_ticket_picture));
        //标题描述
        helper.setText(R.id.tv_ticket_describe, item.getTitle());
        //现价
        helper.setText(R.id.tv_ticket_price, item.getShopPrice());
        //官方价,加删除线
        TextView tv_goods_oldprice= helper.getView(R.id.tv_ticket_oldprice);
        tv_goods_oldprice.setText("官方价¥"+item.getMarketPrice());
        // ORs the strike-through bit into the current paint flags so that flags already set on the
        // paint are kept, and setting the bit again on a recycled view changes nothing.
        tv_goods_oldprice.getPaint().setFlags(tv_goods_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayout lin_item= helper.getView(R.id.lin_shop_ticket);
        // Both branches set the check mark and the background because recycled rows keep the
        // previous item's state; if one branch were dropped, a selected look could leak onto
        // unselected items.
        if (item.isSelected()) {
            helper.setVisible(R.id.iv_selected_state, true);
            lin_item.setBackgroundResource(R.mipmap.shenghuojm_xzbg);
        } else {
            helper.setVisible(R.id.iv_selected_state, false);
            lin_item.setBackgroundResource(R.mipmap.shenghuo_wbg);
        }

    }
}
