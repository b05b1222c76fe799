/*
 * Binds each live room to a row with its background image, shop name, total sales and a nested
 * list of its goods.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.LiveListData;

public class ShopLiveListAdapter extends BaseQuickAdapter<LiveListData.InfoBean.ListBean, BaseViewHolder> {
    public ShopLiveListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListData.InfoBean.ListBean item) {
        Glide.with(mContext).
                load(item.live_background)
                .error(R.drawable.pic_default_gray)
                .into((ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_shop_name, item.shopName)
                .setText(R.id.tv_sale_num, "总销量" + item.sum);
        // A fresh LiveListGoodsAdapter is created on every bind and replaces the one on the
        // recycled inner RecyclerView. Goods from the room the view showed before therefore never
        // remain.
        RecyclerView rv = helper.getView(R.id.recycler_view);
        LiveListGoodsAdapter liveListGoodsAdapter = new LiveListGoodsAdapter(R.layout.item_live_goods);
        rv.setAdapter(liveListGoodsAdapter);
        // BaseQuickAdapter treats a null list as empty, so a room without goodsList shows an empty
        // inner list.
        liveListGoodsAdapter.setNewData(item.goodsList);
    }
}
