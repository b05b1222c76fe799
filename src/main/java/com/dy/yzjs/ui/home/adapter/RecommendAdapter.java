/*
 * Fills each tile of a recommended-goods grid: a square picture with rounded top corners, name,
 * price, sold count, a struck-through market price, and two badges whose visibility follows flags
 * in the cached app config.
 */
package com.dy.yzjs.ui.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.HomeData;
import com.dy.yzjs.utils.AppDiskCache;

/**
 * 猜你喜欢
 */
public class RecommendAdapter extends BaseQuickAdapter<HomeData.InfoBean.LikeGoodsBean, BaseViewHolder> {
    public RecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.InfoBean.LikeGoodsBean item) {
        ImageView iv_good = helper.getView(R.id.iv_good_picture);

        // The side length is half the screen width after 20dp; at 1080px and density 3 that is
        // (1080 - 60) / 2 = 510px.
        int height = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(20)) / 2;
        ViewGroup.LayoutParams imgCategroy = iv_good.getLayoutParams();
        imgCategroy.height = height;
        imgCategroy.width = height;
        iv_good.setLayoutParams(imgCategroy);


        Glide.with(mContext).load("" + item.goodsImg)
                .apply(getOptions())
                .into(iv_good);

        // Writes "0" back into the item when the sold count is null or empty, so the bound data
        // itself is changed.
        item.saleNum = TextUtils.isEmpty(item.saleNum) ? "0" : item.saleNum;
        helper.setText(R.id.tv_good_describe, "" + item.goodsName)
                .setText(R.id.tv_good_price, "" + item.shopPrice)
                .setText(R.id.tv_sale_num, "热销" + item.saleNum + "件");

        //原价
        TextView tv = helper.getView(R.id.tv_good_oldprice);
        tv.setText("¥" + item.marketPrice);
        // ORs the strike-through bit into the existing flags, keeping anti-aliasing and any other
        // bits already set.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Each badge shows only when its config flag equals "1"; null or any other value hides it.
        helper.getView(R.id.tv_cash).setVisibility("1".equals(AppDiskCache.getConfig().isOrderScore) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_coin).setVisibility("1".equals(AppDiskCache.getConfig().isOpenScorePay) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds fresh options on every call, with an 8dp radius on the top-left and top-right
     * corners, square bottom corners, and the white placeholder on error.
     */
    private BaseRequestOptions getOptions() {
        int round = ConvertUtils.dp2px(8);
        return RequestOptions.bitmapTransform(new GranularRoundedCorners(round, round, 0, 0))
                .error(R.drawable.pic_default_white);
    }
}
