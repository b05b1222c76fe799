/*
 * Binds horizontally scrolled hot goods with name, yuan price and image. Each row's width is
 * forced to a fraction of the screen so a fixed number of items fit.
 */
package com.dy.yzjs.ui.goods.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.entity.TailClearnceDetailData;

public class TailCleanHotAdapter extends BaseQuickAdapter<TailClearnceDetailData.InfoBean.HotGoodsBean, BaseViewHolder> {

    public TailCleanHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TailClearnceDetailData.InfoBean.HotGoodsBean item) {
        helper.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_price, "¥" + item.shopPrice);

        ViewGroup.LayoutParams layoutParams = helper.getConvertView().getLayoutParams();
        // Width is screen width divided by 3.5, truncated. On a 1080-pixel screen, 1080 / 3.5 =
        // 308.57, so each item becomes 308 pixels and three and a half items show at once. The
        // row's existing layout params must be non-null.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() / 3.5);
        helper.getConvertView().setLayoutParams(layoutParams);

        Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods));
    }
}
