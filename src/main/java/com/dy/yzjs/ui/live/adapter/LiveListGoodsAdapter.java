/*
 * Shows a live room's goods as thumbnails with a price tag. ShopLiveListAdapter uses it as the
 * nested list inside each of its rows.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.LiveListData;

public class LiveListGoodsAdapter extends BaseQuickAdapter<LiveListData.InfoBean.ListBean.GoodsListBean, BaseViewHolder> {
    public LiveListGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListData.InfoBean.ListBean.GoodsListBean item) {
        // RoundedCorners takes its radius in pixels, so 5 means 5 px, not dp. The corner looks
        // smaller on dense screens.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5))
                .error(R.drawable.pic_default_gray);
        Glide.with(mContext).load(item.goodsImg).apply(options).into((ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_price,"￥"+item.shopPrice);
    }
}
