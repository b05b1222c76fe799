/*
 * Binds a flash-sale goods card with a rounded image, name, sale price and struck-through original
 * shop price. It also shows a sold percentage as both text and a progress bar, derived from
 * orderNum divided by seckillNum.
 */
package com.dy.yzjs.ui.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.HomeData;

import java.text.NumberFormat;

public class HomeSecondKillAdapter extends BaseQuickAdapter<HomeData.InfoBean.ActBean.GoodsBean, BaseViewHolder> {

    public HomeSecondKillAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeData.InfoBean.ActBean.GoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.goodsImg + "").apply(getOptions()).into(imageView);
        NumberFormat numberFormat = NumberFormat.getInstance();
        // With no fraction digits, the already-integer percentage is formatted as a whole number.
        numberFormat.setMaximumFractionDigits(0);
        // Empty counts default to "0" so that Integer.parseInt is never given an empty string.
        item.orderNum=TextUtils.isEmpty(item.orderNum)?"0":item.orderNum;
        item.seckillNum=TextUtils.isEmpty(item.seckillNum)?"0":item.seckillNum;
        int seckillNum = Integer.parseInt(item.seckillNum);
        // 已售百分比，秒杀总数为0时按0处理
        String progress = numberFormat.format(seckillNum == 0 ? 0 : Integer.parseInt(item.orderNum) * 100 / seckillNum);
        helper.setText(R.id.tv_goods_name, item.goodsName + "")
                .setText(R.id.tv_kill_price, item.seckillPrice + "")
                .setText(R.id.tv_progress, "已售" + progress + "%");
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // The bar receives the same number shown in the text, parsed back from the formatted
        // string.
        progressBar.setProgress(Integer.parseInt(progress));
        TextView oldPrice = helper.getView(R.id.tv_shop_price);
        oldPrice.setText("¥" + item.shopPrice);
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线

    }

    /**
     * Rounds all four corners by 8dp and falls back to a gray placeholder when loading fails.
     */
    private BaseRequestOptions getOptions() {
        int radius = ConvertUtils.dp2px(8);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .error(R.drawable.pic_default_gray);
        return options;
    }
}
