/*
 * Binds followed-shop rows: convert loads the shop image center-cropped, then writes the shop name
 * and one combined stats line.
 */
package com.dy.yzjs.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.FollowData;

public class CollectionShopAdapter extends BaseQuickAdapter<FollowData.ListBean, BaseViewHolder> {

    public CollectionShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowData.ListBean item) {

        Glide.with(mContext).load(item.shopImg).apply(new RequestOptions().centerCrop()).into((ImageView) helper.getView(R.id.iv_image));
        // Sales and fan counts share one TextView, joined by a spaced bar, so both numbers are
        // always redrawn together; string concatenation prints a null field as "null".
        helper.setText(R.id.tv_shop_name, item.shopName)
                .setText(R.id.tv_num, "总销量 " + item.goodsNum + "   |   粉丝 " + item.followNum);

    }

}
